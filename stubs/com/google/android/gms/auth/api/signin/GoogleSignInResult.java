/* Stand-in for play-services-auth's GoogleSignInResult (the sign-in services are not rebuilt here):
 * the outcome of an interactive sign-in, made by Auth.GoogleSignInApi. */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {

    private final GoogleSignInAccount mSignInAccount;
    private final Status mStatus;

    GoogleSignInResult(GoogleSignInAccount signInAccount, Status status) {
        mSignInAccount = signInAccount;
        mStatus = status;
    }

    public boolean isSuccess() {
        return mStatus.isSuccess();
    }

    /** The signed-in account, or null when sign-in failed. */
    public GoogleSignInAccount getSignInAccount() {
        return mSignInAccount;
    }

    public Status getStatus() {
        return mStatus;
    }
}
