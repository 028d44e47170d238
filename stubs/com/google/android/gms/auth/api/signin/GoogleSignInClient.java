package com.google.android.gms.auth.api.signin;

import android.app.Activity;

/**
 * Stand-in for play-services-auth's sign-in client (not in the served artifact). The settings screen
 * only builds one; no account service is here to sign in to.
 */
public class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }
}
