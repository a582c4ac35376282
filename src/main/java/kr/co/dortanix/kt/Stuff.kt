/*
 * Declares an empty class with no members or behavior.
 */
package kr.co.dortanix.kt

class Stuff {

}
