/* Stand-in for the Google Mobile Ads SDK (not served on this registry): hands out the one rewarded video ad
 * of the process. A request with a non-empty ad unit id loads (onRewardedVideoAdLoaded), an empty or
 * missing one fails (onRewardedVideoAdFailedToLoad with ERROR_CODE_INVALID_REQUEST); show() of a loaded
 * video uses it up and reports opened, started, the reward, completed and closed. Nothing plays. Every
 * event is delivered later on the main looper, as the real SDK does. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class MobileAds {

    private static RewardedVideoAd rewardedVideoAd;

    private MobileAds() {
    }

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new PlaceholderRewardedVideoAd();
        }
        return rewardedVideoAd;
    }

    private static final class PlaceholderRewardedVideoAd implements RewardedVideoAd {

        private static final String TAG = "Ads";

        /** The reward every video of this stand-in grants (an ad unit's reward setting). */
        private static final String REWARD_TYPE = "reward";

        private static final int REWARD_AMOUNT = 1;

        private final Handler handler = new Handler(Looper.getMainLooper());

        private RewardedVideoAdListener listener;

        private boolean loaded;

        /** The load waiting on the main looper, if any. */
        private Runnable pendingLoad;

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd(final String adUnitId, AdRequest adRequest) {
            if (pendingLoad != null) {
                handler.removeCallbacks(pendingLoad);
            }
            loaded = false;
            pendingLoad = new Runnable() {
                @Override
                public void run() {
                    pendingLoad = null;
                    if (adUnitId == null || adUnitId.isEmpty()) {
                        Log.d(TAG, "rewarded video load failed: unit id=\"" + adUnitId + "\"");
                        if (listener != null) {
                            listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                        }
                        return;
                    }
                    loaded = true;
                    Log.d(TAG, "rewarded video loaded: unit id=\"" + adUnitId + "\"");
                    if (listener != null) {
                        listener.onRewardedVideoAdLoaded();
                    }
                }
            };
            handler.post(pendingLoad);
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        /** Does nothing unless a video is loaded; a shown video is used up. */
        @Override
        public void show() {
            if (!loaded) {
                Log.w(TAG, "rewarded video not shown: no video is loaded");
                return;
            }
            loaded = false;
            final RewardItem reward = new RewardItem() {
                @Override
                public String getType() {
                    return REWARD_TYPE;
                }

                @Override
                public int getAmount() {
                    return REWARD_AMOUNT;
                }
            };
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRewardedVideoAdOpened();
                    }
                }
            });
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRewardedVideoStarted();
                    }
                }
            });
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRewarded(reward);
                    }
                }
            });
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRewardedVideoCompleted();
                    }
                }
            });
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRewardedVideoAdClosed();
                    }
                }
            });
        }

        /** Nothing plays between show() and close, so there is nothing to stop. */
        @Override
        public void pause(Context context) {
        }

        /** Nothing plays between show() and close, so there is nothing to restart. */
        @Override
        public void resume(Context context) {
        }

        /** Drops the listener (and with it the activity it belongs to) and any loaded or pending video. */
        @Override
        public void destroy(Context context) {
            if (pendingLoad != null) {
                handler.removeCallbacks(pendingLoad);
                pendingLoad = null;
            }
            loaded = false;
            listener = null;
        }
    }
}
