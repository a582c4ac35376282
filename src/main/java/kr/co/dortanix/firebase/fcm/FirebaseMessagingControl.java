/*
 * Holds one FirebaseMessagingEntitiy and passes each received RemoteMessage to it. When the entity
 * reports a successful mapping, it notifies the registered callback, which is how the service
 * learns it should show the notification. The callback must be set before setNotificationEntitiy,
 * because it is only checked during that call.
 */
package kr.co.dortanix.firebase.fcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import kr.co.dortanix.firebase.data.FirebaseMessagingEntitiy;

/**
 * FCM 수신 메시지 컨트롤러
 */
public class FirebaseMessagingControl {
    public static final String TAG = "FirebaseMessagingControl";

    /**
     * Protected, and also read directly by the service in the same package to get the mapped
     * Intent and fields.
     */
    protected FirebaseMessagingEntitiy mFirebaseMessagingEntitiy;

    public Callback_FirebaseMessagingControl mCallback_firebaseMessagingControl;

    public interface Callback_FirebaseMessagingControl {
        void onRemoteMessageBinded();
    }

    public void setCallback(Callback_FirebaseMessagingControl cb) {
        this.mCallback_firebaseMessagingControl = cb;
    }

    public FirebaseMessagingControl(FirebaseMessagingEntitiy entity) {
        this.mFirebaseMessagingEntitiy = entity;
    }

    /**
     * If the mapping fails or no callback is set, the call has no visible effect.
     */
    public void setNotificationEntitiy(Context context, RemoteMessage remoteMessage) {
        // data 와 NotificationEntitiy를 매핑
        boolean isMapping = mFirebaseMessagingEntitiy.setNotificationEntitiy(context, remoteMessage);

        if(isMapping == true){
            if(mCallback_firebaseMessagingControl != null){
                mCallback_firebaseMessagingControl.onRemoteMessageBinded();
            }
        }
    }
}
