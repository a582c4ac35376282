/*
 * Checks Android runtime permissions and opens the app's system settings page. Callers can test
 * permissions silently, or pass a callback that receives a granted flag followed by a rationale
 * flag. That callback is kept in a shared static field and replaced on each call.
 */
package kr.co.dortanix.kt.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class UPermission {

    interface OnUPermissionCallback {
        fun onCheckPermissionGranted(isPermissionGranted: Boolean)
        fun onCheckPermissionRationale(isPermissonRationale: Boolean)
    }

    companion object {

        private var mOnUPermissionCallback: OnUPermissionCallback? = null

        /**
         * True only when both location and external-storage permissions are granted; the second
         * check is skipped if the first fails.
         */
        fun checkIsNeededPermissionGranted(context: Context) = checkPermissionOnly(context, Manifest.permission.ACCESS_FINE_LOCATION) && checkPermissionOnly(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        fun checkPermissionOnly(context: Context, permissionName: String): Boolean = ActivityCompat.checkSelfPermission(context.applicationContext, permissionName) == PackageManager.PERMISSION_GRANTED

        fun checkPermissionWithCallback(callback: OnUPermissionCallback?, context: Context, permissionName: String) {

            mOnUPermissionCallback = callback

            if (ContextCompat.checkSelfPermission(context, permissionName) != PackageManager.PERMISSION_GRANTED) {
                // Casts context to Activity, so a non-Activity context throws ClassCastException
                // here whenever the permission is missing.
                val isPermissonRationale = ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, permissionName)

                mOnUPermissionCallback?.let {
                    mOnUPermissionCallback?.onCheckPermissionGranted(false)
                    mOnUPermissionCallback?.onCheckPermissionRationale(isPermissonRationale)
                }
            } else {
                // When granted, rationale is reported false because no explanation is needed.
                mOnUPermissionCallback?.let {
                    mOnUPermissionCallback?.onCheckPermissionGranted(true)
                    mOnUPermissionCallback?.onCheckPermissionRationale(false)
                }
            }
        }

        fun startAppSettingActivity(context: Context) {

            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Points the settings screen at this app's own package.
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            context.startActivity(intent)
        }
    }
}
