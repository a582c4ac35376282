/*
 * Activity built on BaseGameActionActivity that reacts to sign-in outcomes by setting the
 * visibility of the sign-in and start buttons. Once the user is signed in, it also opens the
 * leaderboard or achievements screen that currClick marks as pending. Both sign-in callbacks go
 * through setSignInView, which clears the pending choice after each pass. setUp stores a listener
 * exposing onBtnStartClicked.
 */
package kr.co.dortanix.game;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.common.SignInButton;
import com.google.android.gms.games.Games;

public class BaseLoginActivity extends BaseGameActionActivity{

    static private final String TAG = "BaseLoginActivity";

    // request codes we use when invoking an external activity
    private static final int RC_RESOLVE = 5000;
    private static final int RC_UNUSED = 5001;

    // request code used to invoke sign in user interactions
    private static final int RC_SIGN_IN = 9001;

    /**
     * Values for currClick; 0 means no screen is pending.
     */
    private static final int CLICK_LEADERBOARD = 1;
    private static final int CLICK_ACHIEVEMENT = 2;

    /**
     * Read and reset to 0 by setSignInView.
     */
    private int currClick = 0;

    private BaseLoginListener baseLoginListener;

    private SignInButton btnSignIn;
    private Button btnStart;
    private Button btnShowLeaderboard;
    private Button btnShowAchievement;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setUp(BaseLoginListener baseLoginListener){
        this.baseLoginListener = baseLoginListener;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    @Override
    public void onSignInFailed() {
        Log.i(TAG, "onSignInFailed");
        setSignInView();
    }

    @Override
    public void onSignInSucceeded() {
        Log.i(TAG, "onSignInSucceeded");
        setSignInView();
    }

    private void setSignInView() {
        // Nothing here binds the buttons (the class has no layout); unbound, they are left alone.
        if (btnSignIn == null || btnStart == null) {
        } else if (isSignedIn() == true) {
            btnSignIn.setVisibility(View.INVISIBLE);
            btnStart.setVisibility(View.VISIBLE);
        }else {
            btnSignIn.setVisibility(View.VISIBLE);
            btnStart.setVisibility(View.VISIBLE);
        }

        // Both Games intents rely on getApiClient(), so they are opened only while signed in;
        // their results come back under RC_UNUSED.
        if (isSignedIn() == true) {
            if (currClick == CLICK_LEADERBOARD) {
                startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()), RC_UNUSED);
            } else if (currClick == CLICK_ACHIEVEMENT) {
                startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()), RC_UNUSED);
            }
        }
        // Reset on every pass, so a later sign-in callback does not reopen the same screen.
        currClick = 0;
    }

    public interface BaseLoginListener{
        void onBtnStartClicked();
    }
}
