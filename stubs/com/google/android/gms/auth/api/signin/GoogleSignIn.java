/* Stand-in for play-services-auth's GoogleSignIn (the sign-in services are not rebuilt here). The
 * signed-in account is kept in memory for this process: it is set when the result of the
 * interactive sign-in (GoogleSignInActivity) is read through Auth.GoogleSignInApi, and it holds the
 * scopes that sign-in asked for. Until then nobody is signed in and silent sign-in fails. */
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.common.api.Scope;

import java.util.Arrays;

public final class GoogleSignIn {

    private static volatile GoogleSignInAccount sSignedInAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** The signed-in account, or null before any interactive sign-in succeeded. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return sSignedInAccount;
    }

    /** True when the account was signed in with every one of the given scopes. */
    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null && account.getRequestedScopes().containsAll(Arrays.asList(scopes));
    }

    static void setSignedInAccount(GoogleSignInAccount account) {
        sSignedInAccount = account;
    }
}
