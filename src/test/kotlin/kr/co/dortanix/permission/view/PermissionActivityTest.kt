/*
 * Drives PermissionActivity's request flow from MainSelectMenuAct with the camera permission
 * granted, denied with a rationale, or denied with no rationale. It checks the rationale dialog,
 * the system request, the result callbacks and the redirect to app settings. The reported list
 * collects callback events in order within a test. A last test runs the two UPermission helpers on
 * the same state.
 */
package kr.co.dortanix.permission.view

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import kr.co.dortanix.kpoptube.mvvm1_view.MainSelectMenuAct
import kr.co.dortanix.kt.util.UPermission
import kr.co.dortanix.permission.model.PermissionEntity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val cam = Manifest.permission.CAMERA
    private val reported = ArrayList<String>()

    /** Starts the launcher screen with the camera permission in the given state and runs the flow for it. */
    private fun request(granted: Boolean, rationale: Boolean): MainSelectMenuAct {
        // The shadow's grant state and its rationale flag together decide which branch the flow
        // takes.
        if (granted) shadowOf(app).grantPermissions(cam) else shadowOf(app).denyPermissions(cam)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(cam, rationale)
        val act = Robolectric.buildActivity(MainSelectMenuAct::class.java).setup().get()
        act.pRequestPermission(act, object : PermissionActivity.Callback_PermissionResult {
            override fun onAllPermissionGranted(check: Boolean) { reported += "granted=$check" }
            override fun onNeverAskAgain(check: Boolean) { reported += "never=$check" }
        }, arrayListOf(PermissionEntity(cam, "The camera takes the photo.", false)))
        return act
    }

    private fun confirmDialog() {
        // Idling first shows the posted dialog; idling after the click runs whatever the positive
        // button posted.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Null when the activity has asked the system for nothing.
     */
    private fun requested(act: MainSelectMenuAct) = shadowOf(act).lastRequestedPermission?.requestedPermissions

    @Test
    fun grantedAsksNothing() {
        val act = request(granted = true, rationale = false)
        // An already granted permission is reported at once, without any request.
        assertNull(requested(act))
        assertEquals(listOf("granted=true"), reported)
    }

    @Test
    fun deniedOnceShowsRationaleThenRequestsAndGrantReportsBack() {
        val act = request(granted = false, rationale = true)
        // With a rationale due, the dialog comes first and nothing is requested until it is
        // confirmed.
        assertNull(requested(act))
        confirmDialog()
        assertArrayEquals(arrayOf(cam), requested(act))
        // The permission is granted in the shadow before the result arrives, so a recheck in the
        // handler sees it granted.
        shadowOf(app).grantPermissions(cam)
        act.onRequestPermissionsResult(PermissionActivity.RC_PERMISSON, arrayOf(cam), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf("granted=true"), reported)
    }

    @Test
    fun deniedForGoodOffersTheAppSettings() {
        val act = request(granted = false, rationale = false)
        // With no rationale due, the system request is made at once.
        assertArrayEquals(arrayOf(cam), requested(act))
        act.onRequestPermissionsResult(PermissionActivity.RC_PERMISSON, arrayOf(cam), intArrayOf(PackageManager.PERMISSION_DENIED))
        // A denial with no rationale left reports never=true and then granted=false, and then
        // offers a dialog.
        assertEquals(listOf("never=true", "granted=false"), reported)
        confirmDialog()
        val settings = shadowOf(act).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The dialog's positive button opens this app's details page in the system settings.
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    @Test
    fun partlyDeniedBatchIsNoNeverAskAgainAndAStrayResultIsIgnored() {
        val stray = Robolectric.buildActivity(MainSelectMenuAct::class.java).setup().get()
        // This activity made no request, yet it receives a result.
        stray.onRequestPermissionsResult(PermissionActivity.RC_PERMISSON, arrayOf(cam), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val mic = Manifest.permission.RECORD_AUDIO
        // The microphone has a rationale due, so the two-permission batch shows the dialog first.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(mic, true)
        val act = request(granted = true, rationale = false)
        // Drops the granted=true left by request(), along with anything the stray result added.
        reported.clear()
        act.pRequestPermission(act, object : PermissionActivity.Callback_PermissionResult {
            override fun onAllPermissionGranted(check: Boolean) { reported += "granted=$check" }
            override fun onNeverAskAgain(check: Boolean) { reported += "never=$check" }
        }, arrayListOf(PermissionEntity(cam, "The camera takes the photo.", false), PermissionEntity(mic, "The microphone records.", false)))
        confirmDialog()
        act.onRequestPermissionsResult(PermissionActivity.RC_PERMISSON, arrayOf(cam, mic), intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        // One grant and one denial give granted=false but no never, since the denied permission
        // still has a rationale due.
        assertEquals(listOf("granted=false"), reported)
    }

    @Test
    fun helpersReportDeniedWithRationaleAndRequest() {
        val act = request(granted = false, rationale = true)
        UPermission.checkPermissionWithCallback(object : UPermission.OnUPermissionCallback {
            override fun onCheckPermissionGranted(isPermissionGranted: Boolean) { reported += "kt granted=$isPermissionGranted" }
            override fun onCheckPermissionRationale(isPermissonRationale: Boolean) { reported += "kt rationale=$isPermissonRationale" }
        }, act, cam)
        // The neobase helper also requests the camera with the request code it is given.
        kr.co.dortanix.neobase.util.UPermission.with().checkPermission_CAMERA(act, object : kr.co.dortanix.neobase.util.UPermission.Callback {
            override fun onCheckPermission(isPermission: Boolean) { reported += "neo granted=$isPermission" }
            override fun onShouldShowRequestPermissionRationale(isPermission: Boolean) { reported += "neo rationale=$isPermission" }
        }, 7)
        // Both helpers report denied and rationale due, in that order.
        assertEquals(listOf("kt granted=false", "kt rationale=true", "neo granted=false", "neo rationale=true"), reported)
        assertEquals(7, shadowOf(act).lastRequestedPermission.requestCode)
    }
}
