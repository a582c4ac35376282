/*
 * Holds a BindNotiChannelEntity, passes it a Context through setNotiChannelEntity_forService on
 * request, then notifies an optional callback. Registration via setCallback has to happen first,
 * since the callback field is read only when that call runs.
 */
package kr.co.dortanix.kpoptube.presenter.common_control;

import android.content.Context;

import kr.co.dortanix.kpoptube.mvvm4_model.common_entity.BindNotiChannelEntity;

public class PNotiForServiceControl {
    public BindNotiChannelEntity mBindNotiChannelEntity;

    public PNotiForServiceControl(BindNotiChannelEntity channelEntity) {
        mBindNotiChannelEntity = channelEntity;
    }

    public void setCallback(Callback_PNotiForServiceControl callback) {
        mCallback_pNotiForServiceControl = callback;
    }

    public void setNotiChannelEntity_forService(Context cx) {
        mBindNotiChannelEntity.setNotiChannelEntity_forService(cx);

        // Skipped when no callback is registered.
        if (mCallback_pNotiForServiceControl != null) {
            mCallback_pNotiForServiceControl.onSetNotiChannelEntitiy_forService();
        }
    }

    public interface Callback_PNotiForServiceControl {
        void onSetNotiChannelEntitiy_forService();
    }

    // 콜백 전달 및 리턴 끝
    public Callback_PNotiForServiceControl mCallback_pNotiForServiceControl;
}
