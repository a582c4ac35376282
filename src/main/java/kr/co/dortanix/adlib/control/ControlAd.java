/*
 * Gates ad requests. Each method forwards to the callback only when a callback exists and the
 * matching unit id in AdsEntity passes UString.isValid; otherwise it does nothing.
 */
package kr.co.dortanix.adlib.control;

import android.content.Context;

import kr.co.dortanix.adlib.data.AdsEntity;
import kr.co.dortanix.neobase.util.UString;

public class ControlAd {
    public interface Callback_ControlAd {
        void onLoadShowInterAd(int nBackDialog);
        void onShowRewardAd();
    }

    private Callback_ControlAd callbackControlAd;
    private Context context;
    private AdsEntity adsEntity;

    public ControlAd(Context context, AdsEntity adsEntity, Callback_ControlAd callback) {
        this.context = context;
        this.adsEntity = adsEntity;
        this.callbackControlAd = callback;
    }

    /**
     * nBackDialog is passed through unchanged, and loading and showing the ad is left entirely to
     * the callback.
     */
    public void loadShowInterAd(int nBackDialog) {
        if (callbackControlAd != null) {
            if (UString.isValid(adsEntity.unitIdInterAd)) {
                callbackControlAd.onLoadShowInterAd(nBackDialog);
            }
        }
    }

    /**
     * Checks unitIdRewardAd, not unitIdInterAd, so each ad type is gated on its own.
     */
    public void showRewardAd() {
        if (callbackControlAd != null) {
            if (UString.isValid(adsEntity.unitIdRewardAd)) {
                callbackControlAd.onShowRewardAd();
            }
        }
    }

}
