/*
 * Declares InterstitialAdUtil as a public class with no members.
 */
package kr.co.dortanix.adlib.util;

public class InterstitialAdUtil {
}
