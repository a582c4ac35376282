package kr.co.dortanix.view.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import kr.co.dortanix.adlib.R;

/**
 * Display(Ui) helpers of the view package; the badge and navigation-bar helpers are those of
 * neobase.util.view.SUi.
 */
public class SUi {

    public static void setBadgeCount(Context context, int count, String activityPath) {
        kr.co.dortanix.neobase.util.view.SUi.setBadgeCount(context, count, activityPath);
    }//end fun

    public static void hideBottomNavigation(Activity activity) {
        kr.co.dortanix.neobase.util.view.SUi.hideBottomNavigation(activity);
    }//end fun

    /**
     * Converts density-independent pixels to pixels with the system display density, rounding to
     * nearest.
     */
    public static int dpToPx(int dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }//end fun

    /**
     * Offers the image at imageUri to the apps that take an image, through the system chooser.
     */
    public static void shareImageUriWithChooser(Activity activity, Uri imageUri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_image_chooser_title)));
    }//end fun
}
