/* Stand-in for play-services-auth's Auth entry point (the sign-in services are not rebuilt here):
 * only GoogleSignInApi, which reads the result of the stand-in's interactive sign-in. */
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    private Auth() {
    }
}
