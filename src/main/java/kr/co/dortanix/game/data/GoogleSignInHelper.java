/*
 * Drives Google sign-in for Play Games and reports each outcome through Callback_GoogleSignIn.
 * startSignInSilentlyOrCheckSignInAlready first looks for a cached account that holds the games
 * scopes and, if found, reports onSignedInAlready. Otherwise it tries a silent sign-in and reports
 * onSignInSilently, or on failure onSignInNeedInteractive with the mIsForceIteractiveSignIn flag.
 * The caller can then call startSignInIntentForResult, whose result reaches the activity's
 * onActivityResult with RC_SIGN_IN. mSignedInAccount is the state that both the cached check and
 * silent sign-in update.
 */
package kr.co.dortanix.game.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kr.co.dortanix.neobase.util.ULog;

public class GoogleSignInHelper {
    public static final String TAG = "GoogleSignInHelper";

    public interface Callback_GoogleSignIn {
        void onSignedInAlready(GoogleSignInAccount signedInAccount);

        void onSignInSilently(GoogleSignInAccount account);

        void onSignInNeedInteractive(boolean forceGoogleSigninInteractive);
    }

    public Callback_GoogleSignIn mCallback_googleSignIn;

    public GoogleSignInClient mGoogleSignInClient;
    /**
     * After a failed scope check in isSignedInAlready this can hold an account that lacks the
     * games scopes.
     */
    public GoogleSignInAccount mSignedInAccount; // 미접속 상태라면 null

    private GoogleSignInOptions mSignInOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;

    /**
     * silentSignIn 실패 시 onSignInNeedInteractive로 전달된다.
     */
    public boolean mIsForceIteractiveSignIn = false;

    public GoogleSignInHelper(Activity activity, Callback_GoogleSignIn callback) {
        setSignInClient(activity, callback);
    }

    private void setSignInClient(Context context, Callback_GoogleSignIn callback) {
        this.mCallback_googleSignIn = callback;
        // Client built from the default games options and used for silent sign-in.
        mGoogleSignInClient = GoogleSignIn.getClient(context, new GoogleSignInOptions.Builder(mSignInOptions).build());
    }

    public void startSignInSilentlyOrCheckSignInAlready(Activity activity) {
        ULog.d("startSignInSilentlyOrCheckSignInAlready");
        if (isSignedInAlready(activity)) {
            if (mCallback_googleSignIn != null) {
                mCallback_googleSignIn.onSignedInAlready(mSignedInAccount);
            }
        } else {
            signInSilently(activity, mGoogleSignInClient);
        }
    }

    /**
     * Requires both a cached account and every scope in the games options; a cached account
     * without those scopes falls through to silent sign-in.
     */
    private boolean isSignedInAlready(Context context) {
        mSignedInAccount = GoogleSignIn.getLastSignedInAccount(context);
        return mSignedInAccount != null && GoogleSignIn.hasPermissions(mSignedInAccount, mSignInOptions.getScopeArray());
    }

    private void signInSilently(Activity activity, GoogleSignInClient signInClient) {
        ULog.d(TAG, "signInSilently()");
        // The listener is bound to the activity, so it is removed when the activity stops and no
        // callback fires after that.
        signInClient.silentSignIn().addOnCompleteListener(activity, new OnCompleteListener<GoogleSignInAccount>() {
            @Override
            public void onComplete(Task<GoogleSignInAccount> task) {
                if (task.isSuccessful()) {
                    Log.d(TAG, "signInSilently(): success");
                    mSignedInAccount = task.getResult();
                    if (mCallback_googleSignIn != null)
                        mCallback_googleSignIn.onSignInSilently(mSignedInAccount);
                } else {
                    Log.d(TAG, "signInSilently(): failure", task.getException());
                    ULog.e("!!!!!!", "You need Interactive Button And Callback_ULocationOnceUpdated method", "mIsForceIteractiveSignIn=" + mIsForceIteractiveSignIn);
                    if (mCallback_googleSignIn != null) {
                        mCallback_googleSignIn.onSignInNeedInteractive(mIsForceIteractiveSignIn);
                    }
                }
            }
        });
    }

    public void startSignInIntentForResult(Activity activity) {

        // Builds a new client with the same default games options instead of reusing
        // mGoogleSignInClient.
        Intent intent = GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).getSignInIntent();
        activity.startActivityForResult(intent, GameConstants.RC_SIGN_IN);
    }

    /**
     * Set this before sign-in starts; the value is read only when silent sign-in fails.
     */
    public void setGoogleSignInIteractiveForce(boolean forceIteractive) {
        this.mIsForceIteractiveSignIn = forceIteractive;
    }
}
