/*
 * Offers a Google sign-in button that launches the Play services sign-in screen for the default
 * profile plus email. When that result comes back, a long toast shows if the returned task did not
 * succeed; success changes nothing here.
 */
package com.ralnevik.workoutapp.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.ralnevik.workoutapp.R;

import unnamed.BaseActivity;

/**
 * Sign in with Google. The account service is not here (its stand-in refuses), so a sign-in
 * attempt ends with the sign-in error.
 */
public class SignInActivity extends BaseActivity {
    /**
     * Request code that ties the returned result to this button's launch.
     */
    public static final int SIGN_IN_REQUEST = 1;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SignInActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        findViewById(R.id.sign_in_button).setOnClickListener(view ->
                startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), SIGN_IN_REQUEST));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes pass through super untouched, and a cancelled sign-in
        // also counts as unsuccessful.
        if (requestCode == SIGN_IN_REQUEST && !GoogleSignIn.getSignedInAccountFromIntent(data).isSuccessful()) {
            Toast.makeText(this, R.string.sign_in_failed, Toast.LENGTH_LONG).show();
        }
    }
}
