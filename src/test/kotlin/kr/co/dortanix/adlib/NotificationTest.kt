/*
 * Robolectric tests of the app's notification paths: starting MainSelectMenuAct from its launch
 * intent, feeding data messages to FirebaseMessagingService, and a power-connected broadcast. push
 * builds a RemoteMessage from key pairs and calls onMessageReceived on a freshly created service,
 * so posted notifications can be read at once from the shadow NotificationManager. Tests set the
 * FCM switch in AdPreference before the pushes it should govern.
 */
package kr.co.dortanix.adlib

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import kr.co.dortanix.adlib.data.AdPreference
import kr.co.dortanix.firebase.fcm.FirebaseMessagingService
import kr.co.dortanix.kpoptube.mvvm1_view.KpopAct
import kr.co.dortanix.kpoptube.mvvm1_view.MainSelectMenuAct
import kr.co.dortanix.kpoptube.mvvm4_model.common_entity.BindNotiChannelEntity
import kr.co.dortanix.neobase.data.NotificationEntitiy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    /**
     * Getters, so each read asks the shadow NotificationManager again and sees notifications
     * posted since the last read.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val nm get() = app.getSystemService(NotificationManager::class.java)!!
    private val posted get() = shadowOf(nm).allNotifications

    /**
     * Uses the package manager's launch intent, so the activity starts the way the launcher would
     * start it.
     */
    private fun start() = Robolectric.buildActivity(MainSelectMenuAct::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()

    private fun push(vararg data: Pair<String, String>) = Robolectric.buildService(FirebaseMessagingService::class.java)
        .create().get().onMessageReceived(RemoteMessage.Builder("kpoptube").setData(mapOf(*data)).build())

    /**
     * The Intent saved in the notification's content PendingIntent, that is, what a tap would
     * open.
     */
    private fun opened(n: Notification) = shadowOf(n.contentIntent).savedIntent

    @Test
    fun startSetsChannelsAndTopicThenPushOpensLauncherOrLink() {
        start()
        assertNotNull(nm.getNotificationChannel(BindNotiChannelEntity.CHANNEL_ID_FCM))
        assertNotNull(nm.getNotificationChannel(BindNotiChannelEntity.CHANNEL_ID_SERVICE))
        assertTrue("kpoptube" in FirebaseMessaging.getInstance().subscribedTopics)
        AdPreference.getInstance(app).setIsFcmOn_180716(true)

        // With the switch on and _en fields present, exactly one notification is posted on the FCM
        // channel, and it opens MainSelectMenuAct.
        push("title_en" to "New", "message_en" to "A new video")
        assertEquals(MainSelectMenuAct::class.java.name, opened(posted.single()).component!!.className)
        assertEquals(BindNotiChannelEntity.CHANNEL_ID_FCM, posted.single().channelId)
        push("title_en" to "New", "message_en" to "Watch it", "link" to "https://example.com/v", "test" to "N")
        // last() because the earlier notification may still be listed; a link field makes the tap
        // open that URI.
        assertEquals(Uri.parse("https://example.com/v"), opened(posted.last()).data)
    }

    @Test
    fun pushSwitchAndLanguageDecideWhatIsPosted() {
        start()
        AdPreference.getInstance(app).setIsFcmOn_180716(false)
        push("title_en" to "New", "message_en" to "Switched off")
        AdPreference.getInstance(app).setIsFcmOn_180716(true)
        push("title" to "새 영상", "message" to "보세요")  // English locale, no _en fields
        // The zero covers both pushes: the one sent with the switch off and the one lacking _en
        // fields.
        assertEquals(0, posted.size)

        // Under the ko qualifier the plain title and message fields are used, and the title
        // reaches EXTRA_TITLE.
        RuntimeEnvironment.setQualifiers("ko")
        push("title" to "새 영상", "message" to "보세요")
        assertEquals("새 영상", posted.single().extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun powerConnectedSetsBadgeAndStartActNotiOpensItsActivity() {
        val act = start()
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        // The latest badge broadcast carries the extras that SUi.setBadgeCount puts: count 1 and
        // MainSelectMenuAct as the class name.
        val badge = shadowOf(app).broadcastIntents.last { it.action == "android.intent.action.BADGE_COUNT_UPDATE" }
        assertEquals(1, badge.getIntExtra("badge_count", -1))
        assertEquals(MainSelectMenuAct::class.java.name, badge.getStringExtra("badge_count_class_name"))

        val e = NotificationEntitiy().apply { notiId = 7; channelId = BindNotiChannelEntity.CHANNEL_ID_SERVICE; title = "Playing"; body = "K-pop" }
        // The notification is posted under the entity's notiId 7, and its content intent opens the
        // given KpopAct intent.
        act.notifyStartActNoti(Intent(act, KpopAct::class.java), e)
        assertEquals(KpopAct::class.java.name, opened(shadowOf(nm).getNotification(7)).component!!.className)
    }
}
