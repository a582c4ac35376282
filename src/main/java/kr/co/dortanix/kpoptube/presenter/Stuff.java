/*
 * Declares an empty presenter class that has no fields or methods.
 */
package kr.co.dortanix.kpoptube.presenter;

public class Stuff {
}
