/*
 * Checks the camera permission, asks for it when it is missing, and reports to the caller through
 * a Callback. A single shared instance, created by double-checked locking on a volatile field,
 * stores the latest context and callback, so each call replaces the previous caller's.
 */
package kr.co.dortanix.neobase.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class UPermission {
    private Callback mCallback;
    private Context mCon;

    private static volatile UPermission mInstance;

    public static UPermission with() {
        if (mInstance == null) {
            synchronized (UPermission.class) {
                if (mInstance == null)
                    mInstance = new UPermission();
            }
        }
        return mInstance;
    }

    private UPermission() {
    }

    public interface Callback {
        public void onCheckPermission(boolean isPermission);

        public void onShouldShowRequestPermissionRationale(boolean isPermission);
    }

    public void checkPermission_CAMERA(Context con, Callback callback, int permissionsRequestCode) {
        // con must be an Activity, because requestPermission casts it.
        mCon = con;
        mCallback = callback;

        if (ContextCompat.checkSelfPermission(con, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {

            if (mCallback != null) {
                // false is reported before the request dialog appears. The user's answer does not
                // come to this Callback; it goes to the activity's onRequestPermissionsResult with
                // permissionsRequestCode.
                mCallback.onCheckPermission(false);
            }
            requestPermission(Manifest.permission.CAMERA, permissionsRequestCode);
        } else {
            if (mCallback != null) {
                mCallback.onCheckPermission(true);
            }
        }
    }

    private void requestPermission(String permission, int requestCode) {
        // The rationale is reported only as true, and the permission request is made either way.
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mCon, permission)) {
            if (mCallback != null) {
                mCallback.onShouldShowRequestPermissionRationale(true);
            }
        }
        ActivityCompat.requestPermissions((Activity) mCon, new String[]{permission}, requestCode);
    }

}
