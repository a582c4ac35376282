package kr.co.dortanix.neobase.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Timers that run their callback on the main thread.
 */
public class UTimer {

    private UTimer() { }

    /**
     * A one-shot timer of sec seconds, started by forStart_autoClose.
     */
    public static WTimerOnce withOnce(int sec) {
        return new WTimerOnce(sec);
    }//end fun

    public static class WTimerOnce {
        public interface Callback {
            void onEnd();
        }

        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final long mDelayMillis;
        private Runnable mRunnable;

        private WTimerOnce(int sec) {
            mDelayMillis = sec * 1000L;
        }

        /**
         * Calls onEnd once after the delay, unless forClose runs first; the timer is closed after
         * it fires. Starting again replaces a pending start.
         */
        public WTimerOnce forStart_autoClose(final Callback callback) {
            forClose();
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    mRunnable = null;
                    if (callback != null) {
                        callback.onEnd();
                    }
                }
            };
            mHandler.postDelayed(mRunnable, mDelayMillis);
            return this;
        }//end fun

        /**
         * Cancels a pending onEnd; does nothing when none is pending.
         */
        public void forClose() {
            if (mRunnable != null) {
                mHandler.removeCallbacks(mRunnable);
                mRunnable = null;
            }
        }//end fun
    }
}
