/*
 * Forwards a Context to a BindSubAdsEntity's setAdsEntity and then calls an optional callback, so
 * the callback must be registered through setCallback beforehand to hear about the update.
 */
package kr.co.dortanix.kpoptube.presenter.common_control;

import android.content.Context;

import kr.co.dortanix.kpoptube.mvvm4_model.common_entity.BindSubAdsEntity;

public class PSubAdControl {

    // mBindSubAdEntity(바인딩된 데이터)의 메소드 접근용으로 한번 사용됨.
    public BindSubAdsEntity mBindSubAdEntity;

    public PSubAdControl(BindSubAdsEntity subAdsEntity) {
        mBindSubAdEntity = subAdsEntity;
    }

    public void setCallback(Callback_PSubAdControl callback) {
        mCallback_pSubAdControl = callback;
    }

    public void setAdsDataEntity(Context cx) {
        mBindSubAdEntity.setAdsEntity(cx);

        // The callback runs on the caller's thread after setAdsEntity returns; a null callback
        // skips it.
        if (mCallback_pSubAdControl != null) {
            mCallback_pSubAdControl.onSetAdsDataEntity();
        }
    }

    public interface Callback_PSubAdControl {
        void onSetAdsDataEntity();
    }

    // 콜백 전달 및 리턴 끝
    public Callback_PSubAdControl mCallback_pSubAdControl;
}
