package kr.co.dortanix.neobase.util.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Display(Ui) helpers.
 */
public class SUi {

    /**
     * Sets the launcher icon badge through the common launcher broadcast. activityPath is the
     * launcher activity's full class name.
     */
    public static void setBadgeCount(Context context, int count, String activityPath) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", activityPath);
        context.sendBroadcast(intent);
    }//end fun

    /**
     * Hides the navigation bar; it comes back for a moment on a swipe from the edge.
     */
    @SuppressWarnings("deprecation")
    public static void hideBottomNavigation(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }//end fun

    /**
     * The view's laid-out width less its left and right padding, in px.
     */
    public static int getWidthPxWithoutPadding(Context context, View view) {
        return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
    }//end fun

    /**
     * Converts pixels to density-independent pixels, rounding to nearest.
     */
    public static int pxToDp(Context context, int px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }//end fun
}
