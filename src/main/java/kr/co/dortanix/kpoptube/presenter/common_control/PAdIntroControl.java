/*
 * Passes a Context to a BindIntroAdsEntity's setAdsEntity and then reports completion through an
 * optional callback, which has to be registered beforehand with setCallback.
 */
package kr.co.dortanix.kpoptube.presenter.common_control;

import android.content.Context;

import kr.co.dortanix.kpoptube.mvvm4_model.common_entity.BindIntroAdsEntity;

public class PAdIntroControl {

    public BindIntroAdsEntity mBindIntroAdsEntity;

    public PAdIntroControl(BindIntroAdsEntity introAdsEntity) {
        mBindIntroAdsEntity = introAdsEntity;
    }

    public void setCallback(Callback_PAdIntroControl callback) {
        mCallback_pAdIntroControl = callback;
    }

    public void setAdsDataEntity(Context cx) {
        mBindIntroAdsEntity.setAdsEntity(cx);

        // Runs only after setAdsEntity returns; with no callback registered, the entity update
        // still happens but nobody is told.
        if (mCallback_pAdIntroControl != null) {
            mCallback_pAdIntroControl.onSetAdsDataEntity();
        }
    }

    public interface Callback_PAdIntroControl {
        void onSetAdsDataEntity();
    }

    // 콜백 전달 및 리턴 끝
    public Callback_PAdIntroControl mCallback_pAdIntroControl;
}
