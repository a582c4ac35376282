/* Stand-in for the Google Mobile Ads SDK (not served on this registry): the common part of AdView and
 * NativeExpressAdView. A request with a non-empty ad unit id "loads" a plain placeholder (a light grey box
 * marked "Ad", sized to the AdSize in dp) and reports onAdLoaded; an empty or missing ad unit id, or no ad
 * size, reports onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST). The result is delivered later on the main
 * looper, as the real SDK does; while the view is paused it waits for resume(). */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseAdView extends FrameLayout {

    private static final String TAG = "Ads";

    private static final int PLACEHOLDER_COLOR = 0xFFDDDDDD;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private AdSize adSize;

    private String adUnitId;

    private AdListener adListener;

    /** The load waiting on the main looper or, while paused, for resume(), if any. */
    private Runnable pendingLoad;

    private boolean paused;

    BaseAdView(Context context) {
        super(context);
    }

    BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Takes the size and unit id as they are now; a newer request replaces one still waiting.
     * A failed load keeps the placeholder of an earlier successful one.
     */
    public void loadAd(AdRequest adRequest) {
        if (pendingLoad != null) {
            handler.removeCallbacks(pendingLoad);
        }
        final AdSize size = adSize;
        final String unitId = adUnitId;
        pendingLoad = new Runnable() {
            @Override
            public void run() {
                if (paused) {
                    return;
                }
                pendingLoad = null;
                if (unitId == null || unitId.isEmpty() || size == null) {
                    Log.d(TAG, "load failed: unit id=\"" + unitId + "\", size=" + size);
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    }
                    return;
                }
                showPlaceholder(size);
                Log.d(TAG, "loaded: unit id=\"" + unitId + "\", size=" + size);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        };
        handler.post(pendingLoad);
    }

    /** Holds back the result of a load until resume(). */
    public void pause() {
        paused = true;
    }

    /** Delivers a load result held back while paused. */
    public void resume() {
        paused = false;
        if (pendingLoad != null) {
            handler.removeCallbacks(pendingLoad);
            handler.post(pendingLoad);
        }
    }

    /** Drops a waiting load, the placeholder and the listener. */
    public void destroy() {
        if (pendingLoad != null) {
            handler.removeCallbacks(pendingLoad);
            pendingLoad = null;
        }
        removeAllViews();
        adListener = null;
    }

    private void showPlaceholder(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        int widthPx = size.width == AdSize.FULL_WIDTH
                ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(size.width * density);
        int heightPx = Math.round(size.height * density);

        TextView box = new TextView(getContext());
        box.setText("Ad");
        box.setTextColor(Color.DKGRAY);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(PLACEHOLDER_COLOR);

        removeAllViews();
        addView(box, new FrameLayout.LayoutParams(widthPx, heightPx, Gravity.CENTER));
    }
}
