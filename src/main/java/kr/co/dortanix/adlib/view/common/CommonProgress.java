/*
 * Builds a full-screen dimmed overlay with a centered indeterminate spinner, attaches it to the
 * activity's root view in the constructor, and then toggles it with show and hide. The constructor
 * casts the context to Activity and looks up its content view, so it needs an activity whose view
 * already exists. The overlay starts hidden.
 */
package kr.co.dortanix.adlib.view.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class CommonProgress {

    private Context mContext;
    private ProgressBar mProgressBar;
    private RelativeLayout mRl;

    public CommonProgress(Context context) {
        mContext = context;
        ViewGroup rootView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content).getRootView();

        mProgressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleLarge);
        mProgressBar.setIndeterminate(true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mRl = new RelativeLayout(mContext);

        // Being clickable, the overlay takes the touches, so views under it can't be tapped while
        // it is shown.
        mRl.setClickable(true);
        // Semi-transparent black, so the screen stays visible but dimmed behind the spinner.
        mRl.setBackgroundColor(Color.parseColor("#88000000"));

        mRl.setGravity(Gravity.CENTER);
        mRl.addView(mProgressBar);
        rootView.addView(mRl, params);

        // Starts as GONE, so the overlay takes no space and blocks nothing until show is called.
        hide();
    }

    public void show() {
        mRl.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mRl.setVisibility(View.GONE);
    }

}
