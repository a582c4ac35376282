/*
 * Declares an empty class with no fields, constructors or methods.
 */
package kr.co.dortanix.adlib.view.common;

public class CommonNotification {

}
