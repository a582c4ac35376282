/*
 * Opens an app's store listing, trying the market scheme first and, if that launch throws,
 * retrying the web URL restricted to the Play Store package.
 */
package kr.co.dortanix.kt.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics

class UStore {

    companion object {

        fun startPlayStore(context: Context, pkgNm: String) {

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id="+pkgNm)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {

                // Each failed attempt is reported to Crashlytics and printed, never rethrown, so a
                // device without any handler simply does nothing.
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()

                intent.data = Uri.parse("https://play.google.com/store/apps/details?id="+pkgNm)
                intent.setPackage("com.android.vending")
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }
        }
    }
}
