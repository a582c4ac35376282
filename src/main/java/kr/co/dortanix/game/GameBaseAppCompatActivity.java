/*
 * Base activity that builds the Google sign-in, leaderboard and achievement controllers and
 * funnels their results into one callback supplied by a subclass. Forwarding happens only while
 * mCallback_gameBaseAppCompatAct is set, so a subclass registers it through
 * setCallback_gameBaseAppCompatAct before events arrive. Each onResume starts a silent sign-in or
 * a check for an existing account, and the interactive sign-in result returns through
 * onActivityResult under GameConstants.RC_SIGN_IN. The current player's leaderboard score is
 * cached in pLeaderboardScore before it is forwarded.
 */
package kr.co.dortanix.game;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import java.util.ArrayList;

import kr.co.dortanix.adlib.AdBaseAppCompatActivity;
import kr.co.dortanix.adlib.R;
import kr.co.dortanix.game.data.GameOutbox;
import kr.co.dortanix.game.data.AchievementsHelper;
import kr.co.dortanix.game.data.GameConstants;
import kr.co.dortanix.game.data.LeaderboardsEntity;
import kr.co.dortanix.game.presenter.AchievementsControl;
import kr.co.dortanix.game.presenter.GoogleSignInControl;
import kr.co.dortanix.game.presenter.LeaderboardsControl;
import kr.co.dortanix.neobase.util.ULog;

public class GameBaseAppCompatActivity extends AdBaseAppCompatActivity {
    static private final String TAG = "GameBaseAppCompatActivity";

    public GoogleSignInControl pGoogleSignInControl;
    public LeaderboardsControl pLeaderboardsControl;
    public AchievementsControl pAchievementsControl;

    /**
     * Last score reported by the leaderboard controller; it stays 0 until the first report.
     */
    public long pLeaderboardScore = 0;

    protected Callback_GameBaseAppCompatAct mCallback_gameBaseAppCompatAct;

    private final GameOutbox
            mOutbox = new GameOutbox();

    /**
     * Mirrors the controllers' callbacks, plus onSignInInteractiveResult, which this class fires
     * itself from onActivityResult.
     */
    public interface Callback_GameBaseAppCompatAct {
        void onSignedInAlready(GoogleSignInAccount googleSignInAccount);
        void onSignInSilently(GoogleSignInAccount googleSignInAccount);
        void onSignInNeedIteractive(boolean showSignInIntent);
        void onSignInInteractiveResult(GoogleSignInAccount googleSignInAccount);
        void onGetCurrentPlayerLeaderboardData(long score, long rank);
        void onSubmitScoreImmediate(boolean isSuccess);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each forwarding method checks the callback for null, so events arriving before a
        // callback is set are dropped, not queued.
        pGoogleSignInControl = new GoogleSignInControl(new GoogleSignInControl.Callback_GoogleSignInControl() {
            @Override
            public void onSignedInAlready(GoogleSignInAccount googleSignInAccount) {
                if(mCallback_gameBaseAppCompatAct != null) mCallback_gameBaseAppCompatAct.onSignedInAlready(googleSignInAccount);
            }

            @Override
            public void onSignInSilently(GoogleSignInAccount googleSignInAccount) {
                if(mCallback_gameBaseAppCompatAct != null) mCallback_gameBaseAppCompatAct.onSignInSilently(googleSignInAccount);
            }

            @Override
            public void onSignInNeedInteractive(boolean showSignInIntent) {
                if(mCallback_gameBaseAppCompatAct != null) mCallback_gameBaseAppCompatAct.onSignInNeedIteractive(showSignInIntent);
            }
        });

        // The controller gets this activity in onCreate, before onResume calls
        // startSignInSilentlyOrCheckSignInAlready on it.
        pGoogleSignInControl.setGoogleSignInHelper(this);

        pLeaderboardsControl = new LeaderboardsControl(new LeaderboardsControl.Callback_LeaderboardsControl() {
            @Override
            public void onGetCurrentPlayerLeaderboardData(long score, long rank) {
                ULog.d("onGetCurrentPlayerLeaderboardData", "pLeaderboardScore="+score);
                // The field is updated before the callback fires, so callback code that reads
                // pLeaderboardScore sees the new score.
                pLeaderboardScore = score;
                if(mCallback_gameBaseAppCompatAct != null) mCallback_gameBaseAppCompatAct.onGetCurrentPlayerLeaderboardData(score, rank);
            }

            @Override
            public void onGetLeaderboardTopData(ArrayList<LeaderboardsEntity> leaderboardsEntities) {

            }

            @Override
            public void onSubmitScoreImmediate(boolean isSuccess) {
                if(mCallback_gameBaseAppCompatAct != null)
                    mCallback_gameBaseAppCompatAct.onSubmitScoreImmediate(isSuccess);
            }
        });

        pLeaderboardsControl.setLeaderboardsHelper();


        pAchievementsControl = new AchievementsControl(new AchievementsHelper());
    }

    protected void setCallback_gameBaseAppCompatAct(Callback_GameBaseAppCompatAct callback){
        mCallback_gameBaseAppCompatAct = callback;
    }

    /**
     * The sign-in controller is created in onCreate, so this must not be called before then or it
     * hits a null field.
     */
    protected void setGoogleSignInIteractiveForce(boolean forceInteractive){
        pGoogleSignInControl.setGoogleSignInIteractiveForce(forceInteractive);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, returning from the sign-in screen or from the
        // background checks the account state again.
        pGoogleSignInControl.startSignInSilentlyOrCheckSignInAlready(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        ULog.e("onActivityResult");

        // result of the interactive Google sign-in
        if(requestCode == GameConstants.RC_SIGN_IN){
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
            // On success the account goes only to onSignInInteractiveResult; on failure the user
            // sees an alert and no callback fires.
            if(result.isSuccess()){
                ULog.e("onActivityResult", "interactiveSignIn", "success");
                GoogleSignInAccount signedInAccount = result.getSignInAccount();
                if(mCallback_gameBaseAppCompatAct != null) mCallback_gameBaseAppCompatAct.onSignInInteractiveResult(signedInAccount);
            } else {
                ULog.e("onActivityResult", "interactiveSignIn", "fail");
                String message = result.getStatus().getStatusMessage();
                // A null or empty status message is replaced by the generic signin_other_error
                // string, so the alert always has text.
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }
                new AlertDialog.Builder(this).setMessage(message)
                        .setNeutralButton(android.R.string.ok, null).show();
            }
        }
    }


    /**
     * Results for RC_LEADER_BOARD_DATA get no handling here beyond the super call; only a subclass
     * that overrides onActivityResult sees them.
     */
    protected void pStartActivityForResultLeaderboardData(Intent i) {
        startActivityForResult(i, GameConstants.RC_LEADER_BOARD_DATA);
    }
}
