/*
 * Declares an empty public class with no fields or methods.
 */
package kr.co.dortanix.adlib.control;

public class AdControl {

}
