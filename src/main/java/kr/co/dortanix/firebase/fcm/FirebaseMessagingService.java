/*
 * Receives FCM messages and turns them into system notifications through SNotification. Each
 * incoming message gets a new control and entity pair. The control's callback runs synchronously
 * inside setNotificationEntitiy and shows the notification with the entity's tap Intent and id.
 * onNewToken only logs the new token. The second notiShow overload builds the Intent and
 * NotificationEntitiy from separate arguments, with the same link, launcher-activity and channel
 * rules as the entity.
 */
package kr.co.dortanix.firebase.fcm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.RemoteMessage;

import kr.co.dortanix.adlib.R;
import kr.co.dortanix.firebase.data.FireBasePreference;
import kr.co.dortanix.firebase.data.FirebaseMessagingEntitiy;
import kr.co.dortanix.neobase.data.NeoPreference;
import kr.co.dortanix.neobase.data.NotificationEntitiy;
import kr.co.dortanix.neobase.util.SNotification;
import kr.co.dortanix.neobase.util.ULog;
import kr.co.dortanix.neobase.util.UString;

/**
 * Fcm receive service
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    /**
     * 로그 태그
     */
    private static final String TAG = "FirebaseMsgService";

    /**
     * Chanel ID
     */
    private static final String channel_id1 = "channel_id1";

    // # Firebase
    private FirebaseMessagingControl mFirebaseMessagingControl;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // The token is only logged here and is not written to FireBasePreference.
        ULog.d("FCM", "onNewToken", token);
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {

        Log.d("remoteMessage=","" + remoteMessage.toString());

        // # Firebase Messaging Intent
        mFirebaseMessagingControl = new FirebaseMessagingControl(new FirebaseMessagingEntitiy());
        // The callback must be registered before the call below, because the control checks for it
        // only while mapping the message.
        mFirebaseMessagingControl.setCallback(new FirebaseMessagingControl.Callback_FirebaseMessagingControl() {
            @Override
            public void onRemoteMessageBinded() {
                // # Notification
                notiShow(mFirebaseMessagingControl.mFirebaseMessagingEntitiy.mNotiIntent, mFirebaseMessagingControl.mFirebaseMessagingEntitiy);
            }
        });

        // The application context is passed so that the preference singletons created downstream
        // never hold this service.
        mFirebaseMessagingControl.setNotificationEntitiy(getApplicationContext(), remoteMessage);
    }

    /**
     * Builds the notification from the mapped entity and posts it under the entity's id, which is
     * derived from the message hash.
     */
    private void notiShow(Intent intent, FirebaseMessagingEntitiy noti) {
        NotificationCompat.Builder builder = SNotification.with(getApplicationContext())
                .getNotification(intent, noti);
        SNotification.with(getApplicationContext())
                .notify(noti.notiId, builder);
    }

    /**
     * Uses the same link rule as the entity: test must be exactly "N" and link non-empty,
     * otherwise the stored launcher activity is opened with ACTION_FCM_OPEN.
     */
    private void notiShow(String title, String msgBody, String link, String test, int notiId, String channelId) {
        Intent intent;

        if (test != null && test.equals("N") == true && link != null && link.equals("") == false) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
        } else {
            String classPathNm = NeoPreference.getInstance(getApplicationContext()).getLauncherActPath();
            if (UString.isValid(classPathNm)) {
                try {
                    intent = new Intent(this, Class.forName(classPathNm)).setAction("ACTION_FCM_OPEN");
                } catch (Exception ext) {
                    FirebaseCrashlytics.getInstance().recordException(ext);
                    ext.printStackTrace();
                    intent = null;
                }
            } else {
                intent = null;
            }
        }

        // -1 means no launcher icon id is stored, so the library's ic_logo drawable is used
        // instead.
        int notiICId = NeoPreference.getInstance(getApplicationContext()).getIcLauncherDrawableId();
        if(notiICId == -1){
            notiICId = R.drawable.ic_logo;
        }

        // With no tap Intent, only the FcmNullIntent event is logged and no notification is
        // posted.
        if (intent == null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
            firebaseAnalytics.logEvent("FcmNullIntent", new Bundle());
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // The notification always goes to the channel stored as channel 1, whatever channelId
            // was passed in.
            channelId = FireBasePreference.getInstance(getApplicationContext()).getChannelId1();

            // # Notification
            NotificationEntitiy noti = new NotificationEntitiy();
            noti.channelId = channelId;
            noti.notiId = notiId;
            noti.isCancel = true;
            noti.isOngoing = false;
            noti.isSilentMode = false;
            noti.title = title;
            noti.body = msgBody;

            NotificationCompat.Builder builder = SNotification.with(getApplicationContext())
                    .getNotification(intent, noti);
            // Posts under the caller's notiId, so a later call with the same id targets the same
            // notification slot.
            SNotification.with(getApplicationContext())
                    .notify(notiId, builder);
        }
    }
}
