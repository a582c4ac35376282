/*
 * Creates a full-window overlay holding an indeterminate spinner, which show and hide toggle. The
 * constructor attaches the overlay once to the activity's root view and leaves it hidden, so
 * callers only change its visibility afterwards. The context must be an Activity, or the cast in
 * setProgress throws ClassCastException.
 */
package kr.co.dortanix.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class CommonProgress {
    public static final int COLOR_PROGRESS_BG_DEFAULT = 0;

    private ProgressBar mProgressBar;
    private RelativeLayout mRl;
    private Context mContext;


    public CommonProgress(Context context) {
        // #88000000 is black at about half opacity, so the screen stays visible behind the
        // spinner.
        setProgress(context, Color.parseColor("#88000000"));
    }

    private void setProgress(Context context, int colorBg) {
        mContext = context;

        Activity act = (Activity) context;
        // getRootView climbs to the topmost view of the window, so the overlay covers the whole
        // window and not only the content area.
        ViewGroup rootContainer = (ViewGroup) act.findViewById(android.R.id.content).getRootView();

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleInverse);
        mProgressBar.setIndeterminate(true);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        mRl = new RelativeLayout(context);
        // Because the overlay is clickable, it consumes taps while visible and blocks the views
        // underneath.
        mRl.setClickable(true);
        mRl.setBackgroundColor(colorBg);
        mRl.setGravity(Gravity.CENTER);
        mRl.addView(mProgressBar);

        rootContainer.addView(mRl, lp);

        hide();
    }

    /**
     * Moves the spinner to the bottom with a 500 px bottom margin and applies the new background.
     * removeAllViews runs first because adding mProgressBar while it still has a parent would
     * throw IllegalStateException.
     */
    public void setProgressBackgroundColor(int colorBg){
        LinearLayout rootlayoutBtnBottom = new LinearLayout(mContext);
        rootlayoutBtnBottom.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams layoutParamsBtnBottom = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsBtnBottom.setMargins(0,0,0,500);
        mRl.removeAllViews();
        mRl.setGravity(Gravity.BOTTOM);
        mRl.addView(mProgressBar, layoutParamsBtnBottom);
        mRl.setBackgroundColor(colorBg);
    }

    public void show() {
        mRl.setVisibility(View.VISIBLE);
    }
    public void hide() {
        mRl.setVisibility(View.GONE);
    }
}
