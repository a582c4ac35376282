/*
 * Maps an FCM data payload onto the inherited NotificationEntitiy fields and builds the Intent a
 * notification tap will open. setNotificationEntitiy returns true only when push is enabled in
 * AdPreference, the data map is non-empty, no exception occurs, and a tap Intent could be built.
 * The caller shows a notification only on true. The method picks Korean or English text by locale
 * and logs one analytics event per language bucket. It then targets either a web link or the
 * stored launcher activity.
 */
package kr.co.dortanix.firebase.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.RemoteMessage;

import kr.co.dortanix.adlib.data.AdPreference;
import kr.co.dortanix.adlib.util.AdUtil;
import kr.co.dortanix.neobase.data.NeoPreference;
import kr.co.dortanix.neobase.data.NotificationEntitiy;
import kr.co.dortanix.neobase.util.ULog;
import kr.co.dortanix.neobase.util.UString;

/**
 * 수신한 firebase fcm 데이터를 담을 entitiy
 * <p>
 * <pre>
 * 1. 용도 : 데이터개체 용
 *
 * 2. 상세 설명 : fcm message의 데이터를 NotificationEntitiy에 매핑해주는 로직만 있다.
 * </pre>
 */
public class FirebaseMessagingEntitiy extends NotificationEntitiy {
    /**
     * Tag used for the Log.d calls in this class.
     */
    public static final String TAG = "FirebaseMessagingEntitiy";

    /**
     * FCM Data 수신으로 띄우는 Notification을 Click을 하였을 때 실행할 Intent
     */
    public Intent mNotiIntent;

    /**
     * remoteMessage 데이터를 entitiy에 세팅한다.
     * @param context
     * @param remoteMessage
     */
    public boolean setNotificationEntitiy(Context context, RemoteMessage remoteMessage) {
        // Stays false unless the final branch is reached; any exception caught below also leaves
        // it false.
        boolean isSuccess = false;

        try {
            ULog.e("FCM", "remoteMessage.getData() : " + remoteMessage.getData());

            // This flag is written by the push switch on the settings screen; when it is off, the
            // message is dropped before anything is mapped.
            if (AdPreference.getInstance(context.getApplicationContext()).getIsFcmOn_180716() == false) {
                Log.d(TAG, "FcmOn = false");
                ULog.e("FCM", "FcmOn = false");
                return false;
            }

            if (remoteMessage.getData() == null) {
                return false;
            }
            // An empty data map skips all mapping, and the method returns false.
            if (remoteMessage.getData().size() > 0) {
                ULog.e("FCM", "sendPushNotification");
                Log.d(TAG, "sendPushNotification");

                String channelId = remoteMessage.getData().get("channel_id");
                String title = remoteMessage.getData().get("title");
                String titleEn = remoteMessage.getData().get("title_en");
                String message = remoteMessage.getData().get("message");
                String messageEn = remoteMessage.getData().get("message_en");

                // Fcm에서 Web Link도 사용할 수 있도록
                String link = remoteMessage.getData().get("link");
                String test = remoteMessage.getData().get("test");

                // On a non-Korean locale the _en fields replace the defaults. If message_en is
                // absent, message becomes null, message.hashCode() below throws, the catch records
                // it, and false is returned.
                if (!AdUtil.isKorean(context.getApplicationContext())) {
                    title = titleEn;
                    message = messageEn;
                }

                // Buckets the locale by substring, checked in the order ko, ja, en, zh. For
                // example "en_US" logs FcmLn_en, and "fr_FR" matches none, so it logs FcmLn_etc.
                String language = AdUtil.getLanguage(context.getApplicationContext());
                if (language.contains("ko")) {
                    language = "ko";
                } else if (language.contains("ja")) {
                    language = "ja";
                } else if (language.contains("en")) {
                    language = "en";
                } else if (language.contains("zh")) {
                    language = "zh";
                } else {
                    language = "etc";
                }
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
                firebaseAnalytics.logEvent("FcmLn_" + language, new Bundle());
                mNotiIntent = null;
                // The link is used only when test is exactly "N" and link is non-empty. A test
                // value of "Y", or no test key at all, falls through to the launcher activity.
                if (test != null && test.equals("N") == true && link != null && link.equals("") == false) {
                    mNotiIntent = new Intent(Intent.ACTION_VIEW);
                    mNotiIntent.setData(Uri.parse(link));
                } else {
                    // The class name comes from NeoPreference; if Class.forName fails, the
                    // exception is recorded and mNotiIntent stays null.
                    String classPathNm = NeoPreference.getInstance(context.getApplicationContext()).getLauncherActPath();
                    Log.d("FCM", "classPathNm=" + classPathNm);

                    if (UString.isValid(classPathNm)) {
                        try {
                            // The custom action lets the launcher activity tell that it was opened
                            // from a push notification.
                            mNotiIntent = new Intent(context, Class.forName(classPathNm)).setAction("ACTION_FCM_OPEN");
                        } catch (Exception ext) {
                            FirebaseCrashlytics.getInstance().recordException(ext);
                            ext.printStackTrace();
                        }
                    }
                }

                // Without a tap Intent no notification is prepared; only the FcmNullIntent event
                // is logged, and false is returned.
                if (mNotiIntent == null) {
                    firebaseAnalytics.logEvent("FcmNullIntent", new Bundle());
                } else {
                    // Together these flags make the target start as the root of a fresh task,
                    // clearing any activities already in that task.
                    mNotiIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    this.channelId = FireBasePreference.getInstance(context.getApplicationContext()).getChannelId1();

                    // # Notification
                    notiId = message.hashCode();
                    isCancel = true;
                    isOngoing = false;
                    isSilentMode = false;

                    this.title = title;
                    this.body = message;
                    priority = NotificationCompat.PRIORITY_HIGH;

                    isSuccess = true;
                }
            }
        } catch (java.lang.Exception ext) {
            FirebaseCrashlytics.getInstance().recordException(ext);
            ext.printStackTrace();
        }

        return isSuccess;
    }
}
