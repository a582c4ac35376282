/* Stand-in for the Google Mobile Ads SDK (not served on this registry): an interstitial. A request with a
 * non-empty ad unit id loads (onAdLoaded), an empty or missing one fails (onAdFailedToLoad with
 * ERROR_CODE_INVALID_REQUEST); show() of a loaded ad uses it up and reports onAdOpened, then onAdClosed.
 * No full-screen page is drawn. Every event is delivered later on the main looper, as the real SDK does. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

    private static final String TAG = "Ads";

    private final Handler handler = new Handler(Looper.getMainLooper());

    private String adUnitId;

    private AdListener adListener;

    private boolean loading;

    private boolean loaded;

    /** The load waiting on the main looper, if any. */
    private Runnable pendingLoad;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** A newer request replaces one still waiting. */
    public void loadAd(AdRequest adRequest) {
        if (pendingLoad != null) {
            handler.removeCallbacks(pendingLoad);
        }
        final String unitId = adUnitId;
        loading = true;
        loaded = false;
        pendingLoad = new Runnable() {
            @Override
            public void run() {
                pendingLoad = null;
                loading = false;
                if (unitId == null || unitId.isEmpty()) {
                    Log.d(TAG, "interstitial load failed: unit id=\"" + unitId + "\"");
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    }
                    return;
                }
                loaded = true;
                Log.d(TAG, "interstitial loaded: unit id=\"" + unitId + "\"");
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        };
        handler.post(pendingLoad);
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Does nothing unless an ad is loaded; a shown ad is used up. */
    public void show() {
        if (!loaded) {
            Log.w(TAG, "interstitial not shown: no ad is loaded");
            return;
        }
        loaded = false;
        Log.d(TAG, "interstitial shown: unit id=\"" + adUnitId + "\"");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdOpened();
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
