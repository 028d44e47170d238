/*
 * Hosts the Google Fit connect screen. onCreate reuses or adds the fragment in content_frame, then
 * builds the presenter around that fragment with a repository and settings from Injection. The
 * fragment starts the permission request against this activity, so the result lands in
 * onActivityResult, which notifies the presenter and closes the screen.
 */
package com.ralnevik.workoutapp.googlefit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnevik.workoutapp.R;

import unnamed.GoogleFitPresenterImpl;
import unnamed.Injection;

public class GoogleFitActivity extends AppCompatActivity {

    public GoogleFitPresenterImpl presenter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the Google Fit permission request started by the fragment
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            presenter.onPermissionsGranted();
            presenter.onConnected();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_fit);

        GoogleFitFragment googleFitFragment = (GoogleFitFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // After recreation the fragment manager restores the fragment itself, so a new one is
        // added only on first creation and two are never stacked in content_frame.
        if (googleFitFragment == null) {
            googleFitFragment = GoogleFitFragment.newInstance();

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, googleFitFragment)
                    .commit();
        }

        // Create the presenter
        presenter = new GoogleFitPresenterImpl(
                googleFitFragment,
                Injection.provideRepository(getApplicationContext()),
                Injection.provideSettings(getApplicationContext()));
    }

    /**
     * Starts the screen with a plain explicit intent that carries no extras, so the activity
     * expects no arguments.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, GoogleFitActivity.class);

        context.startActivity(intent);
    }
}
