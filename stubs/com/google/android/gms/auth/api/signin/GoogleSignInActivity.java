/* Stand-in for the interactive Google sign-in screen of play-services-auth (the sign-in services are
 * not rebuilt here): it shows nothing and at once returns RESULT_OK with the account data in its
 * extras: the account asked for, or else the default account, and the scopes to grant.
 * Auth.GoogleSignInApi.getSignInResultFromIntent reads that result and signs the account in.
 * Declare it in the manifest (no intent filter needed; a theme that draws nothing suits it). */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class GoogleSignInActivity extends Activity {

    public static final String EXTRA_ACCOUNT_NAME = "com.google.android.gms.auth.api.signin.ACCOUNT_NAME";
    public static final String EXTRA_SCOPES = "com.google.android.gms.auth.api.signin.SCOPES";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String accountName = getIntent().getStringExtra(EXTRA_ACCOUNT_NAME);
        if (accountName == null) {
            accountName = GoogleSignInAccount.createDefault().getEmail();
        }
        Intent result = new Intent();
        result.putExtra(EXTRA_ACCOUNT_NAME, accountName);
        result.putExtra(EXTRA_SCOPES, getIntent().getStringArrayExtra(EXTRA_SCOPES));
        setResult(RESULT_OK, result);
        finish();
    }
}
