/*
 * Covers where KpopAct's menu and drawer entries lead. fromKpop sets up KpopAct and runs one step
 * on it. next then pops the activity that step started and sets it up from the intent's class
 * name, as the host would. The tests work on that screen's views, its saved preferences, its
 * dialogs, the system audio streams and the intents it starts in turn.
 */
package kr.co.dortanix.kpoptube.mvvm1_view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import kr.co.dortanix.adlib.AdApplication
import kr.co.dortanix.adlib.AdBaseAppCompatActivity
import kr.co.dortanix.adlib.data.AdPreference
import kr.co.dortanix.kpoptube.R
import kr.co.dortanix.kpoptube.mvvm1_view.volume.VolumeActivity
import kr.co.dortanix.view.CommonTermsWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** KpopAct's menu and drawer targets: settings, new apps, volume, privacy policy. */
@RunWith(RobolectricTestRunner::class)
class KpopMenuTargetsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Five 200 ms advances, one second of looper time.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    /** Starts the screen [act] started last, as the host would. */
    @Suppress("UNCHECKED_CAST")
    private fun next(act: Activity): Activity {
        // Pops the started intent; an implicit intent has no component and fails at the `!!`.
        val intent = shadowOf(act).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            .also { idle() }
    }

    private fun fromKpop(step: (KpopAct) -> Unit): Activity {
        val kpop = Robolectric.buildActivity(KpopAct::class.java).setup().get()
        step(kpop)
        return next(kpop)
    }

    /**
     * Throws ClassCastException if the settings entry starts another screen.
     */
    private fun settings() = fromKpop { shadowOf(it).clickMenuItem(R.id.action_settings) } as SettingKpoptubeActivity

    @Test
    fun settingsRowsDoTheirJobs() {
        val act = settings()
        act.requireViewById<View>(R.id.llSettingEmail).performClick()
        // The started intent carries the mail intent in EXTRA_INTENT, as a chooser does.
        val mail = shadowOf(act).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.data.toString().startsWith("mailto:"))

        act.requireViewById<View>(R.id.llSettingNewApp).performClick()
        assertTrue(shadowOf(act).nextStartedActivity.data.toString().startsWith("market://search?q=pub:"))

        act.requireViewById<View>(R.id.llSettingCredit).performClick()
        // The credit row answers with a toast, not a new screen.
        assertEquals("DortaNix", ShadowToast.getTextOfLatestToast())

        val licence = act.requireViewById<TextView>(R.id.tvSettingLicenseContent)
        // The licence text stays hidden until its row is tapped.
        assertFalse(licence.isShown)
        act.requireViewById<View>(R.id.llSettingLicense).performClick()
        assertTrue(licence.isShown)
        assertEquals(act.getString(R.string.license_info), licence.text.toString())
    }

    @Test
    fun pushSwitchStoresBothFlagsAndShowsThemNextTime() {
        val pref = AdPreference.getInstance(app)
        pref.keyPushCheck = true // the shared instance outlives a test
        val switch = settings().requireViewById<SwitchCompat>(R.id.switchSettingPush)
        assertTrue(switch.isChecked)
        // One tap turns off both stored flags.
        switch.performClick()
        assertFalse(pref.keyPushCheck)
        assertFalse(pref.isFcmOn_180716)
        // A new settings screen reads the stored flag, so the switch shows it off.
        assertFalse(settings().requireViewById<SwitchCompat>(R.id.switchSettingPush).isChecked)
    }

    @Test
    fun finishDialogNoStaysYesShowsTheInterstitialAndCloses() {
        val act = settings()
        act.onBackPressed()
        // The negative button leaves the screen open; only the positive one finishes it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(act.isFinishing)

        act.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(act.isFinishing)
        // The interstitial was shown: its time is recorded, so the next one waits for the gap.
        assertFalse((app as AdApplication).isInterAdTimeOn)
    }

    @Test
    fun moreAppsOnOneStoreListsTheAppsAndATapOpensItsStorePage() {
        val act = settings()
        // The field is declared on AdBaseAppCompatActivity, so it is looked up there rather than
        // on the subclass; isAccessible lifts the private check.
        AdBaseAppCompatActivity::class.java.getDeclaredField("marketWhere").apply { isAccessible = true }.setInt(act, 2)
        act.requireViewById<View>(R.id.llSettingNewApp).performClick()
        val newApps = next(act)
        assertTrue(newApps is NewAppKpoptubeActivity)
        val list = newApps.requireViewById<RecyclerView>(R.id.recycleNewApp)
        // The holder at position 1 must already be laid out, or the `!!` throws.
        list.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<View>(R.id.cardNewApp).performClick()
        val store = shadowOf(newApps).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=kr.co.dortanix.recoder", store.data.toString())
    }

    @Test
    fun volumeShowsSevenStreamsAndMovingOneSetsItsVolume() {
        // One row per stream, seven in all.
        val act = fromKpop { shadowOf(it).clickMenuItem(R.id.action_volume) } as VolumeActivity
        val rows = act.requireViewById<LinearLayout>(R.id.llVolumeContainer)
        assertEquals(7, rows.childCount)
        val media = rows.getChildAt(1)
        val bar = media.requireViewById<SeekBar>(R.id.sbVolume)
        // One DPAD_RIGHT press moves the media bar up a step. Only that stream changes: alarm
        // stays at 0, and the label shows the new level out of 15.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_ALARM))
        assertEquals("Media  1 / 15", media.requireViewById<TextView>(R.id.tvVolumeLabel).text.toString())
    }

    @Test
    fun privacyEntryOpensThePolicyPage() {
        val act = fromKpop { it.requireViewById<View>(R.id.inc_terms).performClick() } as CommonTermsWebViewActivity
        val web = act.requireViewById<WebView>(R.id.web_view)
        // The privacy screen's WebView loads the URL from the app's string resource.
        assertEquals(act.getString(R.string.privacy_policy_url), shadowOf(web).lastLoadedUrl)
    }
}
