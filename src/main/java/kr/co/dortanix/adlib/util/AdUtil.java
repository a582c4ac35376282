/*
 * Sets up Google Mobile Ads views and reports their lifecycle events to Firebase Analytics. Banner
 * setters size an AdView from a type or flag, set the unit id, add it to a LinearLayout filling
 * the parent and load a plain AdRequest; of these, only the int-type variant attaches the logging
 * listener from setAdListener. Native ads take a different path: bindNativeAdview waits for the
 * anchor view's first layout so its width is known, sizes the ad to that width in dp, attaches its
 * own copy of the logging listener, adds the ad to the anchor and loads it. Locale helpers and a
 * random number helper stand alongside.
 */
package kr.co.dortanix.adlib.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import kr.co.dortanix.neobase.util.ULog;
import kr.co.dortanix.neobase.util.view.SUi;

public class AdUtil {
    /**
     * Selectors for the int-type setBannerAdview: 1 chooses smart banner and 2 medium rectangle,
     * while 3, like any other value, falls through to large banner.
     */
    public static final int TYPE_SMART_BANNER = 1;
    public static final int TYPE_RECT_BANNER = 2;
    public static final int TYPE_LARGE_BANNER = 3;

    /**
     * Reads the primary locale, from API 24 the first entry of the locale list and before that the
     * single Configuration.locale field; true only when its language code is exactly "ko".
     */
    public static boolean isKorean(Context $context) {
        Locale mLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mLocale = $context.getResources().getConfiguration().getLocales().get(0);
        } else {
            mLocale = $context.getResources().getConfiguration().locale;
        }

        if (mLocale.getLanguage().equals("ko")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same locale choice as isKorean, but returns the bare language code, such as "ko" or "en",
     * without any region part.
     */
    public static String getLanguage(Context $context) {
        Locale mLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mLocale = $context.getResources().getConfiguration().getLocales().get(0);
        } else {
            mLocale = $context.getResources().getConfiguration().locale;
        }

        return mLocale.getLanguage();
    }

    /**
     * Math.random() lies in [0, 1) and the cast truncates toward zero, so a positive n gives 0 to
     * n-1; for n = 3 the result is 0, 1 or 2, and n = 0 always gives 0.
     */
    public static int ranNum(int $ranNum) {
        return (int) (Math.random() * $ranNum);
    }

    /**
     * Anchors on the given view; the -1 id is only read by bindNativeAdview if $anchorView is
     * null.
     */
    public static void setNativeAdview(final Context $context, View $anchorView,
                                       NativeExpressAdView $naAdview, final String $adUnitId, int $adnaView_height) {
        int mViewId = -1;
        AdUtil.bindNativeAdview($context, mViewId, $anchorView, $naAdview, $adUnitId, $adnaView_height);
    }

    /**
     * Passes no anchor, so bindNativeAdview looks $viewId up in the Activity; $context must
     * therefore be an Activity or the cast fails.
     */
    public static void setNativeAdview(final Context $context, int $viewId,
                                       NativeExpressAdView $naAdview, final String $adUnitId, int $adnaView_height) {
        View mAnchorView = null;
        AdUtil.bindNativeAdview($context, $viewId, mAnchorView, $naAdview, $adUnitId, $adnaView_height);
    }

    /**
     * When no anchor view is found nothing is scheduled and no ad loads; otherwise all setup waits
     * for the anchor's next global layout, when its width has been measured.
     */
    private static void bindNativeAdview(final Context $context, int $viewId, View $anchorView,
                                         final NativeExpressAdView $naAdView, final String $adUnitId, final int $adnaView_height) {
        final View mView = $anchorView == null ? ((Activity) $context).findViewById($viewId) : $anchorView;

        if (mView != null) {
            ViewTreeObserver mObserver = mView.getViewTreeObserver();
            mObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so the ad is sized, added and loaded once
                    // rather than on every later layout pass; the removal method was renamed in
                    // API 16, hence the version branch.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    // The anchor's width without padding, converted to dp, becomes the ad width;
                    // the height arrives as $adnaView_height, and AdSize reads both values as dp.
                    int adWidthPx = SUi.getWidthPxWithoutPadding($context, mView);
                    int adWidthDp = SUi.pxToDp($context, adWidthPx);
                    ULog.d("adWidthPx=" + adWidthPx, "adWidthDp=" + adWidthDp);
                    AdSize mSize = new AdSize(adWidthDp, $adnaView_height);
                    // Size and unit id are both set before loadAd, which the Mobile Ads SDK
                    // requires.
                    $naAdView.setAdSize(mSize);
                    $naAdView.setAdUnitId($adUnitId);
                    // Reports the same events as setAdListener, which accepts only an AdView and
                    // so cannot take this NativeExpressAdView.
                    $naAdView.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            ULog.e("AdListener", "onAdClosed");
                            FirebaseAnalytics.getInstance($context)
                                    .logEvent("AdClose", new Bundle());
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            ULog.e("AdListener", "onAdFailedToLoad=" + errorCode);
                            FirebaseAnalytics.getInstance($context)
                                    .logEvent("AdFail_" + errorCode, new Bundle());
                        }

                        @Override
                        public void onAdLeftApplication() {
                            super.onAdLeftApplication();
                            ULog.e("AdListener", "onAdLeftApplication");
                            FirebaseAnalytics.getInstance($context)
                                    .logEvent("AdLeftApp", new Bundle());
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                            ULog.e("AdListener", "onAdOpened");
                            FirebaseAnalytics.getInstance($context)
                                    .logEvent("AdOpen", new Bundle());
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            ULog.e("AdListener", "onAdLoaded");
                            FirebaseAnalytics.getInstance($context)
                                    .logEvent("AdLoad", new Bundle());
                        }
                    });
                    // The ad is attached before loading; if the anchor is neither a CardView nor a
                    // LinearLayout, addView skips it and the ad stays detached while it loads.
                    AdUtil.addView(mView, $naAdView);
                    AdRequest mAdRequest = new AdRequest.Builder().build();
                    $naAdView.loadAd(mAdRequest);
                }
            });
        }
    }

    /**
     * Adds the ad as a child only for CardView or LinearLayout anchors; any other view, or null,
     * leaves the hierarchy unchanged.
     */
    public static void addView(View $anchorView, NativeExpressAdView $naAdview) {
        ViewGroup mContent = null;

        if ($anchorView instanceof CardView) {
            mContent = (ViewGroup) $anchorView;
            mContent.addView($naAdview);
        } else if ($anchorView instanceof LinearLayout) {
            mContent = (ViewGroup) $anchorView;
            mContent.addView($naAdview);
        }
    }

    /**
     * Only this banner overload wires setAdListener, so among banners only ads set up here report
     * events to Firebase.
     */
    public static void setBannerAdview(final Context $context, LinearLayout $layout_adview, AdView $adview,
                                       final String $adUnitId, int $type) {
        if ($type == TYPE_SMART_BANNER) {
            $adview.setAdSize(AdSize.SMART_BANNER);
        } else if ($type == TYPE_RECT_BANNER) {
            $adview.setAdSize(AdSize.MEDIUM_RECTANGLE);
        } else {
            $adview.setAdSize(AdSize.LARGE_BANNER);
        }
        $adview.setAdUnitId($adUnitId);

        AdUtil.setAdListener($context, $adview);

        // MATCH_PARENT in both directions lets the ad fill $layout_adview.
        $layout_adview.addView($adview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdRequest mAdRequest = new AdRequest.Builder().build();
        $adview.loadAd(mAdRequest);
    }

    /**
     * Always a large banner, with no Firebase listener attached.
     */
    public static void setBannerAdview(final Context $context, LinearLayout $layout_adview, AdView $adview,
                                       final String $adUnitId) {
        $adview.setAdSize(AdSize.LARGE_BANNER);
        $adview.setAdUnitId($adUnitId);

        $layout_adview.addView($adview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdRequest mAdRequest = new AdRequest.Builder().build();
        $adview.loadAd(mAdRequest);
    }

    /**
     * Always a medium rectangle, with no Firebase listener attached.
     */
    public static void setRectBannerAdview(final Context $context, LinearLayout $layout_adview, AdView $adview,
                                           final String $adUnitId) {
        $adview.setAdSize(AdSize.MEDIUM_RECTANGLE);
        $adview.setAdUnitId($adUnitId);

        $layout_adview.addView($adview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdRequest mAdRequest = new AdRequest.Builder().build();
        $adview.loadAd(mAdRequest);
    }

    /**
     * true picks smart banner and false large banner; like the two fixed-size variants it attaches
     * no listener.
     */
    public static void setBannerAdview(final Context $context, LinearLayout $layout_adview, AdView $adview,
                                       final String $adUnitId, boolean $isSmartAd) {
        if ($isSmartAd) {
            $adview.setAdSize(AdSize.SMART_BANNER);
        } else {
            $adview.setAdSize(AdSize.LARGE_BANNER);
        }
        $adview.setAdUnitId($adUnitId);

        $layout_adview.addView($adview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdRequest mAdRequest = new AdRequest.Builder().build();
        $adview.loadAd(mAdRequest);
    }

    /**
     * Each callback logs, then sends an event with an empty parameter bundle; a load failure's
     * event name carries the error code, so code 3 is sent as "AdFail_3".
     */
    public static void setAdListener(final Context $context, final AdView $adview) {
        $adview.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                ULog.e("AdListener", "onAdClosed");
                FirebaseAnalytics.getInstance($context)
                        .logEvent("AdClose", new Bundle());
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                ULog.e("AdListener", "onAdFailedToLoad=" + errorCode);
                FirebaseAnalytics.getInstance($context)
                        .logEvent("AdFail_" + errorCode, new Bundle());
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                ULog.e("AdListener", "onAdLeftApplication");
                FirebaseAnalytics.getInstance($context)
                        .logEvent("AdLeftApp", new Bundle());
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                ULog.e("AdListener", "onAdOpened");
                FirebaseAnalytics.getInstance($context)
                        .logEvent("AdOpen", new Bundle());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                ULog.e("AdListener", "onAdLoaded");
                FirebaseAnalytics.getInstance($context)
                        .logEvent("AdLoad", new Bundle());
            }
        });
    }
}
