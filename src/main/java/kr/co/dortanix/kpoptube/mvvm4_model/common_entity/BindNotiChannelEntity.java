package kr.co.dortanix.kpoptube.mvvm4_model.common_entity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import kr.co.dortanix.kpoptube.R;
import kr.co.dortanix.neobase.data.NotiChannelEntity;

/**
 * The two notification channels: seq 1 for push messages (the channel FCM notifications are
 * posted to) and seq 2 for a service's ongoing notification.
 */
public class BindNotiChannelEntity {
    public static final String CHANNEL_ID_FCM = "kpoptube_fcm";
    public static final String CHANNEL_ID_SERVICE = "kpoptube_service";

    public NotiChannelEntity mNotiChannelEntity_forFCM;
    public NotiChannelEntity mNotiChannelEntity_forService;

    /**
     * Push messages alert the user: high importance, vibration and light, shown on the lock
     * screen.
     */
    public void setNotiChannelEntity_forFCM(Context cx) {
        NotiChannelEntity c = new NotiChannelEntity();
        c.seq = 1;
        c.channelId = CHANNEL_ID_FCM;
        c.channelName = cx.getString(R.string.noti_channel_fcm_name);
        c.channelDesc = cx.getString(R.string.noti_channel_fcm_desc);
        c.importance = NotificationManager.IMPORTANCE_HIGH;
        c.visibility = Notification.VISIBILITY_PUBLIC;
        c.isEnableVib = true;
        c.isEnableLights = true;
        mNotiChannelEntity_forFCM = c;
    }

    /**
     * A service's notification stays quiet: low importance, no vibration or light.
     */
    public void setNotiChannelEntity_forService(Context cx) {
        NotiChannelEntity c = new NotiChannelEntity();
        c.seq = 2;
        c.channelId = CHANNEL_ID_SERVICE;
        c.channelName = cx.getString(R.string.noti_channel_service_name);
        c.channelDesc = cx.getString(R.string.noti_channel_service_desc);
        c.importance = NotificationManager.IMPORTANCE_LOW;
        c.visibility = Notification.VISIBILITY_PRIVATE;
        c.isEnableVib = false;
        c.isEnableLights = false;
        mNotiChannelEntity_forService = c;
    }
}
