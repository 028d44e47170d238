package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the Google Sign-In entry points (GoogleSignIn and GoogleSignInClient are not in the
 * served play-services-auth). No Google account service is here: nobody is ever signed in, and a
 * request for more access starts the account consent screen for a result that only Play services
 * (or a test) can give.
 */
public final class GoogleSignIn {
    /** The action of Play services' sign-in and consent screen. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** The account a sign-in screen's answer carries: with no account service here, always a failure. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }

    /** The signed-in account if there were one; here always the default, unnamed account. */
    public static GoogleSignInAccount getAccountForExtension(Context context, GoogleSignInOptionsExtension extension) {
        return GoogleSignInAccount.createDefault();
    }

    /** Asks the account service to grant the extension's scopes; the answer comes to onActivityResult. */
    public static void requestPermissions(Activity activity, int requestCode, GoogleSignInAccount account,
            GoogleSignInOptionsExtension extension) {
        // The account argument is not used, and the extension travels as a bundle extra, whereas
        // the library's request names the account and asks for the extension's scopes.
        Intent intent = new Intent(ACTION_SIGN_IN).setPackage("com.google.android.gms")
                .putExtra("extension", extension.toBundle());
        activity.startActivityForResult(intent, requestCode);
    }
}
