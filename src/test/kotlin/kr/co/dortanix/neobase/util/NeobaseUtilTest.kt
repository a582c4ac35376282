/*
 * Checks the neobase helpers against Robolectric's host environment. It covers the app's package
 * and version facts, volume set by percent, preferences read back through a new instance, the two
 * encrypt/decrypt helpers, alpha animation and two CommonAlertDialog variants.
 */
package kr.co.dortanix.neobase.util

import android.content.DialogInterface
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import kr.co.dortanix.kpoptube.R
import kr.co.dortanix.neobase.data.NeoPreference
import kr.co.dortanix.view.CommonAlertDialog
import kr.co.dortanix.view.util.UAnimation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NeobaseUtilTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun packageAndVersionFactsOfTheApp() {
        val pkg = SPackage.with(app)
        assertEquals("kr.co.dortanix.kpoptube", pkg.getPackageName())
        assertEquals(app.getString(R.string.app_name), pkg.getLabel())
        // The version code and name are those of the build under test.
        assertEquals(50301, pkg.getVersionCode())
        assertEquals("5.3.1.201217", pkg.getVersionName())
        // When no installer is recorded, the helper returns "NONE"; once an installer is set, it
        // returns that package name.
        assertEquals("NONE", pkg.getInstallerPackageName())
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        assertEquals("com.android.vending", pkg.getInstallerPackageName())
        // True for equal-or-above and false for strictly above, so the host runs at API 35.
        assertTrue(SVersion.with().isVersion_equalBig(35) && !SVersion.with().isVersion_Big(35))
        // An unknown package gives an empty install date instead of throwing.
        assertEquals("", SPackageApplication.with(app, "no.such.app").getDateInstalled())
    }

    @Test
    fun volumeSetByPercent() {
        SAudio.setVolume(app, 80f)
        // 15 steps on the host: 80 % is 12.
        assertEquals(12, app.getSystemService(AudioManager::class.java)!!.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun preferencesReadBackAcrossInstances() {
        NeoPreference(app, "NeoPreference").apply { setLauncherActPath("a.b.MainAct"); setIcLauncherDrawableId(7) }
        // A second instance with the same name reads what the first one wrote.
        val again = NeoPreference(app, "NeoPreference")
        assertEquals("a.b.MainAct", again.getLauncherActPath())
        assertEquals(7, again.getIcLauncherDrawableId())
        // The string id comes back as "ic_launcher" even though only the numeric id was set.
        assertEquals("ic_launcher", again.getIcLauncherDrawableStringId())
        // The raw shared preferences file does not hold the path as plain text, so NeoPreference
        // stores it transformed.
        assertFalse(app.getSharedPreferences("NeoPreference", 0).all.containsValue("a.b.MainAct"))
    }

    @Test
    fun encryptedValueDecrypted() {
        val enc = UEncrypt.with().setEnc("video id")
        // The encrypted text differs from the input, and getDec turns it back into the input.
        assertNotEquals("video id", enc)
        assertEquals("video id", UEncrypt.with().getDec(enc))
        assertEquals("video id", SCipher.with().getDec(SCipher.with().setEnc("video id")))
        // Input that is not ciphertext decrypts to an empty string, and a blank input to setEnc
        // gives an empty string.
        assertEquals("", UEncrypt.with().getDec("not a ciphertext"))
        assertEquals("", SCipher.with().setEnc(" "))
    }

    @Test
    fun alphaAnimationAndAlertMessage() {
        val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = View(act)
        // A zero duration sets the alpha at once.
        UAnimation.withTransAnim().startAlphaAnim(view, 0, 0, 0.3f)
        assertEquals(0.3f, view.alpha)
        UAnimation.withTransAnim().startAlphaAnim(view, 100, 0, 0.6f)
        // A 100 ms animation needs the looper clock moved past its end before the final alpha
        // holds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(0.6f, view.alpha)

        CommonAlertDialog.newInstance(CommonAlertDialog.NO_ICON, "Title", "Shown", null, "No", null)
            .showDialog(act.supportFragmentManager, "alert")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Shown", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        kr.co.dortanix.neobase.util.view.CommonAlertDialog.newInstance("Only a message").show(act.supportFragmentManager, "plain")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Only a message", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // This variant takes a message and positive, negative and neutral labels. With the
        // negative one null, the dialog shows only Yes and Later.
        kr.co.dortanix.neobase.util.view.CommonAlertDialog.newInstance("Pick", "Yes", null, "Later").show(act.supportFragmentManager, "two")
        shadowOf(Looper.getMainLooper()).idle()
        val two = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(listOf("Yes", "Later"), listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL).map { two.getButton(it).text.toString() })
    }
}
