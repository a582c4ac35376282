/* Stand-in for play-services-auth's GoogleSignInApi (the sign-in services are not rebuilt here):
 * reads the result of the stand-in's GoogleSignInActivity. An account in the result is signed in
 * (GoogleSignIn keeps it) with the scopes the result names; a cancelled (null) or empty result is a
 * failure. */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInApi {

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null) {
            return new GoogleSignInResult(null, Status.RESULT_CANCELED);
        }
        String accountName = data.getStringExtra(GoogleSignInActivity.EXTRA_ACCOUNT_NAME);
        if (accountName == null || accountName.isEmpty()) {
            return new GoogleSignInResult(null, new Status(CommonStatusCodes.SIGN_IN_REQUIRED));
        }
        GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account(accountName, "com.google"));
        String[] scopeUris = data.getStringArrayExtra(GoogleSignInActivity.EXTRA_SCOPES);
        if (scopeUris != null) {
            for (String scopeUri : scopeUris) {
                account.requestExtraScopes(new Scope(scopeUri));
            }
        }
        GoogleSignIn.setSignedInAccount(account);
        return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
    }
}
