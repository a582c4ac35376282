/*
 * Static helpers that turn Google Play services and games sign-in problems into dialogs for the
 * user. resolveConnectionFailure either launches the resolution attached to a failed connection
 * result or shows the services error dialog, and falls back to a plain alert from showAlert.
 * verifySampleSetup checks the package name and the given string resources, then reports any
 * problems the same way. showActivityResultError maps an activity result code to a message dialog
 * built by makeSimpleDialog, or to the services error dialog. No method keeps state, so they can
 * be called in any order.
 */
package kr.co.dortanix.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kr.co.dortanix.adlib.R;

public class BaseGameUtils {
    static public void showAlert(Activity act, String msg_str){
        new AlertDialog.Builder(act).setMessage(msg_str)
                .setNeutralButton(android.R.string.ok, null).create().show();
    }

    /**
     * Returns true only when a resolution activity was launched, and its outcome arrives in
     * onActivityResult under requestCode. Every other path shows a dialog or retries the
     * connection, then returns false.
     */
    static public boolean resolveConnectionFailure(Activity activity,
                                                   GoogleApiClient client, ConnectionResult result, int requestCode,
                                                   String fallbackErrorMessage) {

        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(activity, requestCode);
                return true;
            } catch (IntentSender.SendIntentException e) {
                // When the resolution intent cannot be sent, the exception is recorded and the
                // client connects again, which can produce a fresh failure to resolve.
                FirebaseCrashlytics.getInstance().recordException(e);
                client.connect();
            }
        } else {
            int errorCode = result.getErrorCode();
            // getErrorDialog returns null for codes with no standard dialog, so the caller's
            // fallback message covers that case.
            Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(
                    activity, errorCode, requestCode);
            if (errorDialog != null) {
                errorDialog.show();
            } else {
                showAlert(activity, fallbackErrorMessage);
            }
        }

        return false;
    }

    /**
     * Returns true when nothing is wrong; otherwise one alert lists every problem found and the
     * method returns false. With no resource IDs passed, only the package-name check runs.
     */
    public static boolean verifySampleSetup(final Activity activity,
                                            int... stringResourceIds) {
        boolean didPrintAnything = false;
        StringBuilder builder = new StringBuilder();
        builder.append("The following set up problems were found:\n\n");

        String packageName = activity.getPackageName();
        if (packageName.startsWith("com.google.example.games")) {
            builder.append("- Package name cannot be com.google.*. You need to change the sample's package name to your own package.");
            builder.append("\n");
            didPrintAnything = true;
        }


        for (int resId : stringResourceIds) {
            // The match ignores case, and the loop stops at the first hit, so this line appears at
            // most once however many IDs hold the placeholder.
            if (activity.getString(resId).toLowerCase().contains("replaceme")) {
                builder.append("- You must replace all placeholder IDs in the ids.xml file by your project's IDs.");
                builder.append("\n");
                didPrintAnything = true;
                break;
            }
        }

        if (!didPrintAnything) {
            return true;
        }

        builder.append("\n\nThese problems may prevent the app from working properly.");

        showAlert(activity, builder.toString());

        return false;
    }

    /**
     * errorDescription is a string resource ID, read only when no standard services dialog exists.
     */
    static public void showActivityResultError(Activity act, int requestCode,
                                               int actResp, int errorDescription){
        Dialog errDia;
        if(null == act){
            Log.e("BaseGameUtils", "*** No Activity. Can't show failure dialog!");
            return;
        }
        // Three specific codes get fixed messages; any other code is checked against current Play
        // services availability instead.
        switch(actResp){
            case 10004:
                errDia = makeSimpleDialog(act, act.getString(R.string.app_misconfigured));
                break;
            case 10003:
                errDia = makeSimpleDialog(act, act.getString(R.string.license_failed));
                break;
            case 10002:
                errDia = makeSimpleDialog(act, act.getString(R.string.sign_in_failed));
                break;
            default:
                GoogleApiAvailability gaPi = GoogleApiAvailability.getInstance();
                int errNum = gaPi.isGooglePlayServicesAvailable(act);
                errDia = gaPi.getErrorDialog(act, errNum, requestCode, null);

                // The fallback ensures errDia is never null when show() runs below.
                if(null==errDia){
                    Log.e("BaseGamesUtils", "No standard error dialog available. Making fallback dialog.");
                    errDia = makeSimpleDialog(act, act.getString(errorDescription));
                }
        }
        errDia.show();
    }

    /**
     * Unlike showAlert, this returns the dialog without showing it, so the caller decides when to
     * show it.
     */
    static public Dialog makeSimpleDialog(Activity act, String msg_str){
        return (new AlertDialog.Builder(act)).setMessage(msg_str)
                .setNeutralButton(android.R.string.ok, null).create();
    }

    /**
     * Same as the two-argument form, with a title added.
     */
    static public Dialog makeSimpleDialog(Activity act, String title_str, String msg_str){
        return (new AlertDialog.Builder(act)).setTitle(title_str).setMessage(msg_str)
                .setNeutralButton(android.R.string.ok, null).create();
    }

}
