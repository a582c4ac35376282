/*
 * Declares a class that has no fields or methods.
 */
package kr.co.dortanix.firebase.fcm;

public class FirebaseInstanceIDService {
}
