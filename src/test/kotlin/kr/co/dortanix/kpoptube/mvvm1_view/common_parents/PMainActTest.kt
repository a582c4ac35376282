/*
 * Robolectric tests drive MainSelectMenuAct through launches, back presses and interstitial
 * requests, and check what its shared base screen shows: the ad placeholders, the quit dialog's
 * three buttons, the minimum gap between interstitials and the rating prompt on later launches.
 * The @Before method resets the AdPreference and AnalyticsPreference singletons so that each test
 * begins as a first launch. launch() builds the activity and then drains the main looper, so
 * posted work such as dialogs and ad loads has run before anything is asserted. Every dialog check
 * reads ShadowDialog.getLatestDialog(), so it sees only the most recently created dialog.
 */
package kr.co.dortanix.kpoptube.mvvm1_view.common_parents

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.gms.ads.AdView
import kr.co.dortanix.adlib.AdBaseAppCompatActivity
import kr.co.dortanix.adlib.data.AdPreference
import kr.co.dortanix.kpoptube.R
import kr.co.dortanix.kpoptube.adv.AdVarConstants
import kr.co.dortanix.kpoptube.mvvm1_view.MainSelectMenuAct
import kr.co.dortanix.kpoptube.mvvm1_view.SettingKpoptubeActivity
import kr.co.dortanix.neoanalytics.AnalyticsPreference
import kr.co.dortanix.neobase.util.UCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The ads, launch prompt and quit dialog of the main screen (PMainAct over AdBaseAppCompatActivity). */
@RunWith(RobolectricTestRunner::class)
class PMainActTest {
    /**
     * This is a getter rather than a stored value, so each use asks AdPreference for the instance
     * of the running test's application.
     */
    private val prefs get() = AdPreference.getInstance(RuntimeEnvironment.getApplication())

    /**
     * Runs before every test. Without it, the first-start flag, the rated flag or the stored date
     * left by an earlier test would change whether the prompt appears.
     */
    @Before
    fun firstStart() {
        // The preference singletons outlive a test, so each test starts from a first launch.
        prefs.setIsFirstStart(true)
        // The rating prompt can appear only while this flag is false; the other tests rely on it
        // starting false.
        prefs.setIsRateBefore(false)
        // An empty date lets the first launch write today's date, which the prompt test checks.
        AnalyticsPreference.getInstance(RuntimeEnvironment.getApplication()).setFirstLaunchDate("")
    }

    /**
     * With the default 0 this runs only the tasks that are due now. A larger value moves the
     * paused looper clock forward, which the interstitial test uses to step across the gap.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * setup() runs create, start and resume. The idle() afterwards runs whatever the activity
     * posted while starting.
     */
    private fun launch() = Robolectric.buildActivity(MainSelectMenuAct::class.java).setup().get().also { idle() }

    /**
     * Depth-first search that returns the text of the first AdView whose first child is a
     * TextView. It returns null if the tree has no such AdView.
     */
    private fun adText(root: View): String? = when (root) {
        is AdView -> (root.getChildAt(0) as? TextView)?.text?.toString()
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { adText(root.getChildAt(it)) }
        else -> null
    }

    /**
     * isShown is true only while the bar and all of its ancestors are visible, so a hidden overlay
     * counts as gone.
     */
    private fun progressShown(root: View): Boolean = when (root) {
        is ProgressBar -> root.isShown
        is ViewGroup -> (0 until root.childCount).any { progressShown(root.getChildAt(it)) }
        else -> false
    }

    /**
     * The quit dialog and other dialogs have no llRecommandTitle view. This filter therefore
     * returns only a showing rating prompt, and null otherwise.
     */
    private fun shownPrompt(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)
        ?.takeIf { it.isShowing && it.findViewById<View>(R.id.llRecommandTitle) != null }

    /** Later launches show the prompt when their draw comes up (one in two); 40 tries all but always meet it. */
    private fun launchUntilPrompt(): Pair<MainSelectMenuAct, AlertDialog> {
        // A launch without the prompt is simply dropped, and the next try builds a fresh activity.
        // The first hit returns both the activity and its dialog.
        repeat(40) { val act = launch(); shownPrompt()?.let { return act to it } }
        throw AssertionError("no rating prompt in 40 launches")
    }

    @Test
    fun mainScreenAdSlotsShowThePlaceholder() {
        val act = launch()
        // Under test, the main screen's ad slot holds the placeholder text "Ad".
        assertEquals("Ad", adText(act.requireViewById<View>(R.id.llAdContainer)))
        act.onBackPressed()
        idle()
        // The quit dialog that a back press opens has its own ad slot, llDestroyAds.
        assertEquals("Ad", adText(ShadowDialog.getLatestDialog().requireViewById<View>(R.id.llDestroyAds)))
    }

    @Test
    fun backOpensTheQuitDialogWhoseButtonsOpenSettingsMailAndExit() {
        val act = launch()
        // The helper reopens the quit dialog on every call, because a button press may close it.
        // It returns the dialog so the caller can check that it was dismissed.
        fun tap(id: Int): Dialog {
            act.onBackPressed()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.requireViewById<View>(id).performClick()
            return dialog
        }
        tap(R.id.tvLeftDst)
        // nextStartedActivity removes the intent it returns, so later checks see only activities
        // started after this point.
        assertEquals(SettingKpoptubeActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        val dialog = tap(R.id.tvCenterDst)
        assertFalse(dialog.isShowing)
        // The mail intent is wrapped in a chooser, and EXTRA_INTENT holds the inner mailto intent.
        val mail = shadowOf(act).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Only the address part is compared; substringBefore('?') drops any query such as a
        // subject or body.
        assertEquals("mailto:" + Uri.encode(AdVarConstants.EMAIL), mail.dataString!!.substringBefore('?'))
        tap(R.id.tvRightDst)
        // The right-hand button ends the screen.
        assertTrue(act.isFinishing)
    }

    @Test
    fun interstitialAskedTwiceWithinTheGapShowsOnce() {
        val act = launch()
        val events = ArrayList<String>()
        val callback = object : AdBaseAppCompatActivity.Callback_interAd {
            // The ad is shown as soon as it loads, so each accepted request logs "loaded" and then
            // "closed".
            override fun onInterAdLoaded() { events += "loaded"; act.displayInterstitial() }
            override fun onInterAdClosed() { events += "closed" }
            override fun onInterAdFailedToLoad() { events += "failed" }
            override fun onInterAdFailEtc() { events += "refused" }
        }
        val decor = act.window.decorView
        // true means the request was accepted. A progress bar appears in the window while the ad
        // loads.
        assertTrue(act.pShowInterAdIfLoadedOrLoadShow(1, Color.DKGRAY, 0, callback))
        assertTrue(progressShown(decor))
        idle()
        assertFalse(progressShown(decor))
        // Asked again at once, the request is refused: it returns false and fires
        // onInterAdFailEtc.
        assertFalse(act.pShowInterAdIfLoadedOrLoadShow(1, Color.DKGRAY, 0, callback))
        // 59 s after the shown ad, a request is still inside the gap.
        idle(59_000)
        assertFalse(act.pShowInterAdIfLoadedOrLoadShow(1, Color.DKGRAY, 0, callback))
        // One more second reaches 60 s, and the next request is accepted again, so the gap ends
        // between 59 and 60 s.
        idle(1_000)
        assertTrue(act.pShowInterAdIfLoadedOrLoadShow(1, Color.DKGRAY, 0, callback))
        idle()
        // Two accepted requests and two refusals give two loaded/closed pairs with the refusals in
        // between.
        assertEquals(listOf("loaded", "closed", "refused", "refused", "loaded", "closed"), events)
    }

    @Test
    fun laterLaunchShowsTheRatingPromptWhoseOkStoresItsFlagAndOpensTheMarket() {
        // The first launch never shows the prompt. It clears isFirstStart and stores today's date
        // in yyyymmdd form as the first launch date.
        launch()
        assertNull(shownPrompt())
        assertFalse(prefs.isFirstStart)
        assertEquals(UCalendar.with().date_yyyymmdd, AnalyticsPreference.getInstance(RuntimeEnvironment.getApplication()).firstLaunchDate)
        val (act, prompt) = launchUntilPrompt()
        // The positive button both records that the user answered and opens the store page at
        // MARKET_LINK.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(prefs.isRateBefore)
        assertEquals(AdVarConstants.MARKET_LINK, shadowOf(act).nextStartedActivity.dataString)
    }

    @Test
    fun neverAndLaterAlsoStoreTheFlagWithoutOpeningAnything() {
        launch()
        for (button in listOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)) {
            // The flag is reset before each button, so the prompt can come up again for the second
            // one.
            prefs.setIsRateBefore(false)
            val (act, prompt) = launchUntilPrompt()
            prompt.getButton(button).performClick()
            idle()
            assertTrue(prefs.isRateBefore)
            // The negative and neutral buttons set the same flag but start no activity.
            assertNull(shadowOf(act).nextStartedActivity)
        }
        // Once the flag is set, none of ten further launches shows the prompt.
        repeat(10) { launch(); assertNull(shownPrompt()) }
    }
}
