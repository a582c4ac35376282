/*
 * Checks one runtime permission and reports the result to a Callback synchronously, without ever
 * requesting the permission. Results always arrive as two calls in a fixed order:
 * onCheckPermissionGranted, then onCheckPermissionRationale.
 */
package kr.co.dortanix.neobase.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class SPermission {
    public interface Callback {
        void onCheckPermissionGranted(boolean isGranted);
        void onCheckPermissionRationale(boolean isRationale);
    }

    /**
     * Lives on the shared singleton and is overwritten by every checkPermission call, so only the
     * latest callback is held.
     */
    private Callback mCallback;
    private static volatile SPermission mInstance = null;

    private SPermission() { }

    public static SPermission with() {
        if (mInstance == null) {
            synchronized (SPermission.class) {
                if (mInstance == null) {
                    mInstance = new SPermission();
                }
            }
        }
        return mInstance;
    }

    public void checkPermission(Callback callback, Context context, String permission) {
        mCallback = callback;
        // When the permission is not granted, context must be an Activity, because it is cast for
        // the rationale check; a plain Context throws ClassCastException. A granted permission
        // always reports rationale as false.
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            boolean isRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);

            if (mCallback != null) {
                mCallback.onCheckPermissionGranted(false);
                mCallback.onCheckPermissionRationale(isRationale);
            }
        } else {
            if (mCallback != null) {
                mCallback.onCheckPermissionGranted(true);
                mCallback.onCheckPermissionRationale(false);
            }
        }
    }
}
