package kr.co.dortanix.adlib;

import android.app.Application;
import android.os.SystemClock;

/**
 * Process-wide ad state shared by every screen: the time the last interstitial was shown, so that
 * the minimum gap between two interstitials holds across activities.
 */
public class AdApplication extends Application {

    /**
     * Minimum gap between two interstitials, the same 60 seconds AdBaseFragActivity and
     * AdBaseActionActivity use for their local checks.
     */
    public static final long INTER_AD_MIN_GAP_MS = 60 * 1000;

    /**
     * SystemClock.elapsedRealtime() of the last shown interstitial, or -1 while none has been
     * shown in this process.
     */
    private long mLastInterAdTime = -1;

    /**
     * Records when an interstitial was shown. The value is SystemClock.elapsedRealtime(), which
     * counts from boot and ignores wall-clock changes.
     */
    public void setLastInterAdTime(long elapsedRealtime) {
        mLastInterAdTime = elapsedRealtime;
    }

    /**
     * True when no interstitial has been shown yet, or when at least INTER_AD_MIN_GAP_MS has
     * passed since the last one.
     */
    public boolean isInterAdTimeOn() {
        if (mLastInterAdTime < 0) {
            return true;
        }
        long dTime = SystemClock.elapsedRealtime() - mLastInterAdTime;
        return dTime >= INTER_AD_MIN_GAP_MS;
    }
}
