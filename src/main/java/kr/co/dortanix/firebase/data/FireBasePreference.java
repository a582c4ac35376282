/*
 * Keeps firebase-related string values in a BaseCiperPrefer store named "FireBasePreference",
 * using fixed key names. getInstance lazily creates one shared instance. Each getter falls back to
 * an empty string when its key has never been written. The service and FirebaseMessagingEntitiy
 * read channel 1 from here to choose the notification channel.
 */
package kr.co.dortanix.firebase.data;

import android.content.Context;

import kr.co.dortanix.neobase.BaseCiperPrefer;

/**
 * firebase 클래스의 preferences를 관리한다.
 */
public class FireBasePreference extends BaseCiperPrefer {

    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static FireBasePreference mInstance;
    private static final String preferName = "FireBasePreference";

    private String KEY_MAIN_ACT_PATH_NM = "KEY_MAIN_ACT_PATH_NM";
    private String KEY_FCM_TOKEN = "KEY_FCM_TOKEN";
    private String KEY_CHANNEL_ID_1 = "KEY_CHANNEL_ID_1";
    private String KEY_CHANNEL_ID_2 = "KEY_CHANNEL_ID_2";
    private String KEY_CHANNEL_ID_3 = "KEY_CHANNEL_ID_3";
    private String KEY_CHANNEL_ID_4 = "KEY_CHANNEL_ID_4";

    /**
     * Public, so instances backed by a preference file other than the singleton's can also be
     * made.
     */
    public FireBasePreference(Context context, String preferenceName) {
        super(context, preferenceName);
    }

    /**
     * Only the first caller's context is used, and later contexts are ignored; the callers shown
     * pass the application context so no activity is held.
     */
    public static FireBasePreference getInstance(Context context) {
        if (mInstance == null){
            mInstance = new FireBasePreference(context, preferName);
        }
        return mInstance;
    }

    public String getMainActPathNm() {
        return read(KEY_MAIN_ACT_PATH_NM, "");
    }

    public void setMainActPathNm(String value) {
        write(KEY_MAIN_ACT_PATH_NM, value);
    }

    public String getFcmToken() {
        return read(KEY_FCM_TOKEN, "");
    }

    public void setFcmToken(String value) {
        write(KEY_FCM_TOKEN, value);
    }

    /**
     * Read by both notification paths to decide which channel a push notification is posted to.
     */
    public String getChannelId1() {
        return read(KEY_CHANNEL_ID_1, "");
    }

    public void setChannelId1(String channelId) {
        write(KEY_CHANNEL_ID_1, channelId);
    }

    public String getChannelId2() {
        return read(KEY_CHANNEL_ID_2, "");
    }

    public void setChannelId2(String channelId) {
        write(KEY_CHANNEL_ID_2, channelId);
    }

}
