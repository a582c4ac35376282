/*
 * Checks that the manifest's Application class is MainApplication. It resolves the launcher
 * activity from the package's launch intent, the way the system picks it, and sets that activity
 * up. The test asserts that this activity is MainSelectMenuAct and that it holds both tiles.
 */
package kr.co.dortanix.kpoptube.mvvm1_view

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import kr.co.dortanix.kpoptube.R
import kr.co.dortanix.kpoptube.adv.MainApplication
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainSelectMenuActTest {
    @Test
    fun launcherFromManifestShowsBothTiles() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApplication)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        assertTrue(activity is MainSelectMenuAct)
        assertNotNull(activity.findViewById<android.view.View>(R.id.rlChannel))
        assertNotNull(activity.findViewById<android.view.View>(R.id.rlLooksLike))
    }
}
