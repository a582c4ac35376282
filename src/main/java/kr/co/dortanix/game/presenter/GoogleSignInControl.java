/*
 * Wraps a GoogleSignInHelper and relays its three sign-in outcomes to the listener given to the
 * constructor. setGoogleSignInHelper must run before any other method, because it is what creates
 * the helper; the start and force methods call straight through to that helper with no null check.
 * Each relayed event is dropped while the listener field is null, and since that field is public
 * it can be replaced or cleared after construction.
 */
package kr.co.dortanix.game.presenter;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import kr.co.dortanix.game.data.GoogleSignInHelper;

public class GoogleSignInControl {
    public Callback_GoogleSignInControl mCallback_googleSignInControl;

    public GoogleSignInControl(Callback_GoogleSignInControl callback_googleSignInControl) {
        this.mCallback_googleSignInControl = callback_googleSignInControl;
    }

    public void setGoogleSignInHelper(Activity activity) {
        // Each call builds a new helper bound to this activity and replaces any earlier one; the
        // anonymous callback reads the listener field when an event arrives, not when it is set up
        // here.
        mGoogleSignInHelper = new GoogleSignInHelper(activity, new GoogleSignInHelper.Callback_GoogleSignIn() {
            @Override
            public void onSignedInAlready(GoogleSignInAccount googleSignInAccount) {
                if (mCallback_googleSignInControl != null) {
                    mCallback_googleSignInControl.onSignedInAlready(googleSignInAccount);
                }
            }

            @Override
            public void onSignInSilently(GoogleSignInAccount googleSignInAccount) {
                if (mCallback_googleSignInControl != null) {
                    mCallback_googleSignInControl.onSignInSilently(googleSignInAccount);
                }
            }

            @Override
            public void onSignInNeedInteractive(boolean isNeedInteractive) {
                if (mCallback_googleSignInControl != null) {
                    mCallback_googleSignInControl.onSignInNeedInteractive(isNeedInteractive);
                }
            }

        });
    }

    public void startSignInSilentlyOrCheckSignInAlready(Activity activity) {
        mGoogleSignInHelper.startSignInSilentlyOrCheckSignInAlready(activity);
    }


    public void startSignInIntentForResult(Activity activity) {
        mGoogleSignInHelper.startSignInIntentForResult(activity);
    }

    public void setGoogleSignInIteractiveForce(boolean googleSignInIteractiveForce){
        mGoogleSignInHelper.setGoogleSignInIteractiveForce(googleSignInIteractiveForce);
    }

    /**
     * Null until setGoogleSignInHelper runs.
     */
    public GoogleSignInHelper mGoogleSignInHelper;

    public interface Callback_GoogleSignInControl {
        public void onSignedInAlready(GoogleSignInAccount googleSignInAccount);
        public void onSignInSilently(GoogleSignInAccount googleSignInAccount);
        public void onSignInNeedInteractive(boolean showSignInIntent);
    }
}
