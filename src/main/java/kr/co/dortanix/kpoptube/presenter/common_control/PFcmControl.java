/*
 * Holds a BindNotiChannelEntity and, on request, passes it a Context through
 * setNotiChannelEntity_forFCM, then optionally notifies a registered callback.
 */
package kr.co.dortanix.kpoptube.presenter.common_control;

import android.content.Context;

import kr.co.dortanix.kpoptube.mvvm4_model.common_entity.BindNotiChannelEntity;

public class PFcmControl {
    public BindNotiChannelEntity mBindNotiChannelEntity_forFCM;

    public PFcmControl(BindNotiChannelEntity channelEntity) {
        mBindNotiChannelEntity_forFCM = channelEntity;
    }

    public void setCallback(Callback_PFcmControl callback) {
        mCallback_pFcmControl = callback;
    }

    /**
     * The callback fires on the calling thread right after the entity call returns, and is skipped
     * while none has been set.
     */
    public void setNotiChannelEntity_forFCM(Context cx) {
        mBindNotiChannelEntity_forFCM.setNotiChannelEntity_forFCM(cx);

        if (mCallback_pFcmControl != null) {
            mCallback_pFcmControl.onSetNotiChannelEntitiy_forFCM();
        }
    }

    public interface Callback_PFcmControl {
        void onSetNotiChannelEntitiy_forFCM();
    }

    // 콜백 전달 및 리턴 끝
    public Callback_PFcmControl mCallback_pFcmControl;
}
