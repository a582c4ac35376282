/* Stand-in for Firebase Crashlytics (not served on this registry): recordException writes the non-fatal
 * exception with its stack trace to android.util.Log (tag "FirebaseCrashlytics") instead of reporting it. */
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";

    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "non-fatal exception recorded", throwable);
    }
}
