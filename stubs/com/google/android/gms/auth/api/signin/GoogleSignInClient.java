/* Stand-in for play-services-auth's GoogleSignInClient (the sign-in services are not rebuilt here):
 * silent sign-in answers from the account GoogleSignIn keeps, and the sign-in intent opens the
 * stand-in's GoogleSignInActivity, which must be declared in the manifest. */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final Context mContext;
    private final GoogleSignInOptions mOptions;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        mContext = context.getApplicationContext();
        mOptions = options;
    }

    /**
     * Succeeds with the signed-in account when it holds this client's scopes; otherwise fails with
     * an ApiException carrying SIGN_IN_REQUIRED.
     */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mContext);
        if (GoogleSignIn.hasPermissions(account, mOptions.getScopeArray())) {
            return Tasks.forResult(account);
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }

    /** An intent for GoogleSignInActivity carrying the scopes to grant and the account asked for, if any. */
    public Intent getSignInIntent() {
        Scope[] scopes = mOptions.getScopeArray();
        String[] scopeUris = new String[scopes.length];
        for (int i = 0; i < scopes.length; i++) {
            scopeUris[i] = scopes[i].getScopeUri();
        }
        Intent intent = new Intent(mContext, GoogleSignInActivity.class);
        intent.putExtra(GoogleSignInActivity.EXTRA_SCOPES, scopeUris);
        if (mOptions.getAccount() != null) {
            intent.putExtra(GoogleSignInActivity.EXTRA_ACCOUNT_NAME, mOptions.getAccount().name);
        }
        return intent;
    }
}
