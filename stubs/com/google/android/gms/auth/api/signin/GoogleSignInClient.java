package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for play-services-auth's sign-in client (not in the served artifact): its sign-in intent
 * goes to Play services' account screen, which is not here, so no sign-in ever succeeds.
 */
public class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        // The options given to the client are kept but never put into this intent, unlike the
        // library's client, whose sign-in intent carries them.
        return new Intent(GoogleSignIn.ACTION_SIGN_IN).setPackage("com.google.android.gms");
    }
}
