/*
 * One ordered Robolectric scenario for GameBaseAppCompatActivity: sign-in first, then
 * leaderboards, achievements and the Play Games screens. TestGameAct registers itself as the
 * callback and appends one entry per callback to events, so the test checks both which callbacks
 * ran and their order. Each step depends on the ones before it: the scores and achievements rely
 * on the account signed in earlier in the same method.
 */
package kr.co.dortanix.game

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInActivity
import com.google.android.gms.games.Games
import kr.co.dortanix.adlib.R
import kr.co.dortanix.game.data.GameOutbox
import kr.co.dortanix.game.data.LeaderboardsEntity
import kr.co.dortanix.game.data.LeaderboardsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class TestGameAct : GameBaseAppCompatActivity(), GameBaseAppCompatActivity.Callback_GameBaseAppCompatAct {
    /**
     * Filled in callback order; sign-in adds the first three entries, which the later assertion
     * skips with drop(3).
     */
    val events = mutableListOf<String>()
    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); setCallback_gameBaseAppCompatAct(this) }
    override fun onSignedInAlready(a: GoogleSignInAccount?) { events += "already" }
    override fun onSignInSilently(a: GoogleSignInAccount?) { events += "silently" }
    override fun onSignInNeedIteractive(b: Boolean) { events += "interactive" }
    override fun onSignInInteractiveResult(a: GoogleSignInAccount?) { events += "signed in" }
    override fun onGetCurrentPlayerLeaderboardData(d: Long, m: Long) { events += "score $d rank $m" }
    override fun onSubmitScoreImmediate(b: Boolean) { events += "submitted $b" }
}

@RunWith(RobolectricTestRunner::class)
class GameBaseAppCompatActivityTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Static sign-in state lives for the whole run, so the games job is one test in its order. */
    @Test
    fun signInThenScoresAchievementsAndScreens() {
        val login = Robolectric.buildActivity(BaseLoginActivity::class.java).setup().get()
        val controller = Robolectric.buildActivity(TestGameAct::class.java).setup()
        val act = controller.get()
        idle()
        assertFalse(login.isSignedIn)
        // Starting without an account gives only the callback that asks for interactive sign-in.
        assertEquals(listOf("interactive"), act.events)

        act.pGoogleSignInControl.startSignInIntentForResult(act)
        // Returning RESULT_CANCELED with no data must open a dialog showing the signin_other_error
        // text.
        shadowOf(act).receiveResult(shadowOf(act).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals(act.getString(R.string.signin_other_error), message!!.text.toString())

        act.pGoogleSignInControl.startSignInIntentForResult(act)
        val request = shadowOf(act).nextStartedActivityForResult.intent
        // The request intent is run in GoogleSignInActivity, and that screen's result code and
        // intent are handed back to act as the sign-in result.
        val screen = shadowOf(Robolectric.buildActivity(GoogleSignInActivity::class.java, request).setup().get())
        shadowOf(act).receiveResult(request, screen.resultCode, screen.resultIntent)
        // Pause and resume add the already-signed-in callback after the interactive result.
        controller.pause().resume()
        idle()
        assertEquals(listOf("interactive", "signed in", "already"), act.events)

        act.pLeaderboardsControl.submitScoreImmediate(act, "board", 150)
        act.pLeaderboardsControl.getCurrentPlayerLeaderboardData(act, "board")
        var top = listOf<LeaderboardsEntity>()
        LeaderboardsHelper(object : LeaderboardsHelper.Callback_LeaderboardsHelper {
            override fun onSubmitScoreImmediate(ok: Boolean) {}
            override fun onGetCurrentPlayerLeaderboardData(score: Long, rank: Long) {}
            override fun onGetLeaderboardTopData(list: ArrayList<LeaderboardsEntity>) { top = list }
        }).getLeaderboardTopData(act, "board")
        idle()
        // Submitting and then reading back gives score 150 at rank 1, and pLeaderboardScore holds
        // the same 150.
        assertEquals(listOf("submitted true", "score 150 rank 1"), act.events.drop(3))
        assertEquals(150L, act.pLeaderboardScore)
        assertEquals(listOf(150L), top.map { it.rawScore })

        act.pAchievementsControl.unlockAchievement(act, "first")
        act.pAchievementsControl.incrementAchievement(act, "steps", 3)
        val loaded = Games.getAchievementsClient(act, GoogleSignIn.getLastSignedInAccount(act)).load(true).result.get()
        // The unlocked achievement loads with currentSteps 0 and state 0; the one incremented by 3
        // loads with currentSteps 3 and state 1.
        assertEquals(listOf("first 0 0", "steps 1 3"), loaded.map { "${it.achievementId} ${it.state} ${it.currentSteps}" })

        act.pLeaderboardsControl.showLeaderboardWithGoogleUi(act, "board")
        act.pAchievementsControl.showAchievements(act)
        idle()
        // Both screen intents are read in start order and compared as a set, so either order
        // passes.
        assertEquals(setOf("com.google.android.gms.games.SHOW_LEADERBOARD", "com.google.android.gms.games.SHOW_ACHIEVEMENTS"),
            setOf(shadowOf(act).nextStartedActivity.action, shadowOf(act).nextStartedActivity.action))

        val signedIn = Robolectric.buildActivity(BaseLoginActivity::class.java).setup().get()
        idle()
        // A new BaseLoginActivity now reports signed in, unlike the one created at the start.
        assertTrue(signedIn.isSignedIn)
        assertEquals("com.google.android.gms.games.SHOW_ALL_LEADERBOARDS",
            Games.Leaderboards.getAllLeaderboardsIntent(signedIn.apiClient).action)

        // getSavedScore gives 150 for both 150 and 90, so the lower 90 does not replace the saved
        // 150.
        assertEquals(listOf(150, 150), listOf(150L, 90L).map { GameOutbox.getSavedScore(act, it) })
    }
}
