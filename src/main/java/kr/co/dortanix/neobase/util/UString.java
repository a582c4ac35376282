/*
 * Static string helpers for emptiness checks, truncation and char array conversion.
 */
package kr.co.dortanix.neobase.util;

public class UString {
    public static boolean isValid(String str) {
        // Whitespace counts as valid, so " " returns true.
        if (str == null || str.length() == 0) {
            return false;
        } else {
            return true;
        }
    }

    public static String setMaxLength(String str, int maxLength) {
        // Cuts to at most maxLength: ("hello", 3) gives "hel" and ("hello", 10) gives "hello".
        maxLength = (str.length() < maxLength) ? str.length() : maxLength;
        return str.substring(0, maxLength);
    }

    public static char[] stringToCharArray(String strText) {
        return strText.toCharArray();
    }

    public static String charArrayToString(char[] charValue) {
        return new String(charValue, 0, charValue.length);
    }
}
