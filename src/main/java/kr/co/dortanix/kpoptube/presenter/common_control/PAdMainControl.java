/*
 * Lets a caller run a BindMainAdsEntity's setAdsEntity with a Context and hear of it through an
 * optional callback, which must be set via setCallback before setAdsDataEntity to be invoked.
 */
package kr.co.dortanix.kpoptube.presenter.common_control;

import android.content.Context;

import kr.co.dortanix.kpoptube.mvvm4_model.common_entity.BindMainAdsEntity;

public class PAdMainControl {
    public BindMainAdsEntity mBindMainAdsEntity;

    public PAdMainControl(BindMainAdsEntity mainAdsEntity) {
        mBindMainAdsEntity = mainAdsEntity;
    }

    public void setCallback(Callback_PAdMainControl callback) {
        mCallback_pAdMainControl = callback;
    }

    /**
     * Needs the non-null entity given to the constructor; the callback is called on the same
     * thread, right after the entity call.
     */
    public void setAdsDataEntity(Context cx) {
        mBindMainAdsEntity.setAdsEntity(cx);

        if (mCallback_pAdMainControl != null) {
            mCallback_pAdMainControl.onSetAdsDataEntity();
        }
    }

    public interface Callback_PAdMainControl {
        void onSetAdsDataEntity();
    }

    // 콜백 전달 및 리턴 끝
    public Callback_PAdMainControl mCallback_pAdMainControl;
}
