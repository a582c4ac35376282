/*
 * Wraps the Play Games achievements client for the account last signed in through GoogleSignIn.
 * Each public method first checks for that account and returns silently when there is none, so
 * calls made before sign-in are dropped rather than queued. Showing the UI and loading data are
 * asynchronous and act only in success listeners. Unlocking and incrementing send the request
 * without any listener.
 */
package kr.co.dortanix.game.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.OnSuccessListener;

public class AchievementsHelper {

    /**
     * Request code sent with the achievements intent; the launching activity receives it back in
     * its result callback.
     */
    private static final int RC_ACHIEVEMENT_UI = 9003;

    /**
     * Show the Achievements UI.
     */
    public void showAchievements(final Context context) {

        if (!isLastSignedIn(context))
            return;

        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(context);
        if (lastSignedInAccount != null) {
            // The listener casts the context to Activity, so callers must pass an Activity here.
            // The UI opens only once the intent task succeeds, and a failure is not reported.
            Games.getAchievementsClient(context, lastSignedInAccount)
                    .getAchievementsIntent()
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            ((Activity) context).startActivityForResult(intent, RC_ACHIEVEMENT_UI);
                        }
                    });
        }
    }

    /**
     * GMS 업적 특정 넘버(R.string.achievement_id_01)
     * 단일 달성
     */
    public void unlockAchievement(Context context, String achievementId) {

        // No listener is attached, so neither success nor failure reaches the caller.
        if (!isLastSignedIn(context))
            return;

        Games.getAchievementsClient(context, GoogleSignIn.getLastSignedInAccount(context))
                .unlock(achievementId);
    }

    /**
     * GMS 업적 특정 넘버(R.string.achievement_id_01)
     * 반복 달성
     */
    public void incrementAchievement(Context context, String achievementId, int numSteps) {

        if (!isLastSignedIn(context))
            return;

        // numSteps is the number of steps added to an incremental achievement, not the new
        // total.
        Games.getAchievementsClient(context, GoogleSignIn.getLastSignedInAccount(context))
                .increment(achievementId, numSteps);
    }

    /**
     * True whenever GoogleSignIn has a cached last account; unlike GoogleSignInHelper, granted
     * scopes are not checked.
     */
    private boolean isLastSignedIn(Context context) {

        if (GoogleSignIn.getLastSignedInAccount(context) == null) {
            return false;
        }
        return true;
    }

    public void getAchievementData(Activity activity) {
        if (!isLastSignedIn(activity))
            return;

        // load(true) asks for a fresh load instead of cached achievement data.
        Games.getAchievementsClient(activity, GoogleSignIn.getLastSignedInAccount(activity))
                .load(true)
                .addOnSuccessListener(new OnSuccessListener<AnnotatedData<AchievementBuffer>>() {
                    @Override
                    public void onSuccess(AnnotatedData<AchievementBuffer> achievementBufferAnnotatedData) {

                        for (Achievement achievement : achievementBufferAnnotatedData.get()) {
                        }
                        // Releases the AchievementBuffer once iteration is done, since it holds
                        // Games data that must be freed after use.
                        achievementBufferAnnotatedData.get().release();
                    }
                });
    }
}
