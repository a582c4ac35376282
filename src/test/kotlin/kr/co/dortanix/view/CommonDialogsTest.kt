/*
 * Robolectric tests that build host activities, open the view package's dialogs, progress overlay
 * and settings screen, press their controls and check what was reported, shown or stored. Each
 * test makes a fresh activity through activity(). Fragment dialogs need executePendingTransactions
 * before their dialog or view exists. Dismissals after a click are posted to the main looper, so
 * idle() must run before isShowing or isAdded is checked.
 */
package kr.co.dortanix.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import kr.co.dortanix.adlib.R
import kr.co.dortanix.adlib.data.AdPreference
import kr.co.dortanix.adlib.data.AdsEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A concrete subclass lets Robolectric build the settings screen; the AdsEntity email given here
 * is the address the mail test expects.
 */
class SettingsAct : CommonSettingsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdbaseAppCompat(this, AdsEntity().apply { email = "dev@example.com" })
    }
}

/** The common dialogs and the simple settings screen of the view package. */
@RunWith(RobolectricTestRunner::class)
class CommonDialogsTest {
    /**
     * setup() drives the activity through create, start and resume, so the fragment manager can
     * commit and dialogs attach to a live window.
     */
    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Runs whatever is queued on the main looper, such as a dialog's dismissal after a button
     * click.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun simpleAlertDialogKeepsItsCancelableAndRunsItsButtons() {
        val pressed = ArrayList<String>()
        // Both passes click only the neutral button, so pressed ends as two "rating" entries, and
        // "new app" or "ok" would mean a button is wired to the wrong action.
        for (cancelable in listOf(true, false)) {
            val dialog = object : SimpleAlertDialog(activity(), cancelable) {
                override fun abNegative() { pressed += "new app" }
                override fun abNeutral() { pressed += "rating" }
                override fun abPositive() { pressed += "ok" }
            }.apply { setData("Quit", "message", "1.0", R.drawable.ic_logo) }.dialog as AlertDialog
            dialog.show()
            // The cancelable flag given to the constructor must reach the built dialog.
            assertEquals(cancelable, shadowOf(dialog).isCancelable)
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
            idle()
            assertFalse(dialog.isShowing)
        }
        assertEquals(listOf("rating", "rating"), pressed)
    }

    @Test
    fun commonAlertDialogShowsTheButtonsItHasTextsForAndReportsThem() {
        val a = activity()
        val pressed = ArrayList<String>()
        // The neutral text is empty, and the test expects that button to be GONE while Yes and No
        // stay usable.
        val f = CommonAlertDialog.newInstance(CommonAlertDialog.NO_ICON, "Title", "Message", "Yes", "No", "")
        f.setCallback(object : CommonAlertDialog.Callback_AlertDialog {
            override fun onClickPositive() { pressed += "yes" }
            override fun onClickNegative() { pressed += "no" }
            override fun onClickNeutral() { pressed += "neutral" }
        })
        f.showDialog(a.supportFragmentManager, "alert")
        a.supportFragmentManager.executePendingTransactions()
        // This is the appcompat AlertDialog, unlike the platform one that SimpleAlertDialog
        // builds.
        val dialog = f.dialog as androidx.appcompat.app.AlertDialog
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).visibility)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(listOf("no"), pressed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun infoDialogShowsOneRowPerMessageAndClosesOnlyFromItsButton() {
        val a = activity()
        var closed = false
        val f = CommonInfoDialog.newInstance("Info", R.color.colorPrimary, R.color.colorAccent, "one", "two")
        f.setCallback { closed = true }
        f.show(a.supportFragmentManager, "info")
        a.supportFragmentManager.executePendingTransactions()
        val rows = listOf(R.id.rlCommonInfo1, R.id.rlCommonInfo2, R.id.rlCommonInfo3, R.id.rlCommonInfo4)
        // One row is visible per message, so two messages give VISIBLE, VISIBLE, GONE, GONE.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE), rows.map { f.requireView().requireViewById<View>(it).visibility })
        // The dialog is not cancelable, so only tvClose can close it and fire the callback.
        assertFalse(f.isCancelable)
        f.requireView().requireViewById<View>(R.id.tvClose).performClick()
        idle()
        assertTrue(closed)
        assertFalse(f.isAdded)
    }

    @Test
    fun licensesFragmentShowsItsLayoutWithTheTitle() {
        val a = activity()
        CommonLicensesFragment.newInstance(R.layout.dialog_common_license).show(a.supportFragmentManager, "licenses")
        a.supportFragmentManager.executePendingTransactions()
        // The licenses fragment builds a platform AlertDialog, found as the latest shown dialog,
        // whose title is fixed.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Licenses Info.", shadowOf(dialog).title)
    }

    @Test
    fun progressCoversTheScreenOnlyWhileShown() {
        val a = activity()
        val progress = CommonProgress(a)
        val overlay = ArrayList<View>()
        // find walks the whole view tree and collects each RelativeLayout whose first child is a
        // ProgressBar; single() fails on zero or several such overlays.
        fun find(v: View) { if (v is RelativeLayout && v.getChildAt(0) is ProgressBar) overlay += v; (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).forEach { find(g.getChildAt(it)) } } }
        find(a.window.decorView)
        // The overlay is already attached after construction but stays hidden until show().
        assertFalse(overlay.single().isShown)
        progress.show()
        assertTrue(overlay.single().isShown)
        progress.hide()
        assertFalse(overlay.single().isShown)
    }

    @Test
    fun settingsScreenMailsTheDeveloperSwitchesPushAndGoesBack() {
        val a = Robolectric.buildActivity(SettingsAct::class.java).setup().get()
        a.requireViewById<View>(R.id.llSettingEmail).performClick()
        // The email row starts a chooser that wraps the mail intent in EXTRA_INTENT; its mailto
        // address is URL-encoded, so @ becomes %40.
        val mail = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(mail.dataString!!.startsWith("mailto:dev%40example.com?"))
        val push = a.requireViewById<SwitchCompat>(R.id.switchSettingPush)
        // Flipping from either starting state checks that both preference keys follow the switch's
        // new value.
        push.isChecked = !push.isChecked
        val prefs = AdPreference.getInstance(a)
        assertEquals(push.isChecked, prefs.keyPushCheck)
        assertEquals(push.isChecked, prefs.isFcmOn_180716)
        a.requireViewById<View>(R.id.llSettingBack).performClick()
        assertTrue(a.isFinishing)
    }
}
