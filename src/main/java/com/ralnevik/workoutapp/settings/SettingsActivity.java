/*
 * Hosts the settings list. It sets up the toolbar, adds SettingsFragment2 on first creation or
 * reuses the restored one, and on every creation builds SettingsPresenterImpl around that fragment
 * with the repository and the fitness manager.
 */
package com.ralnevik.workoutapp.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ralnevik.workoutapp.R;

import unnamed.Injection;
import unnamed.SettingsActivityBase;
import unnamed.SettingsFragment2;
import unnamed.SettingsPresenterImpl;

/**
 * Host of the settings screen (its Hilt base is SettingsActivityBase): the settings list
 * (SettingsFragment2) with its presenter.
 */
public class SettingsActivity extends SettingsActivityBase {
    public SettingsPresenterImpl presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so the action bar is this toolbar and is not null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Up goes through the back dispatcher rather than finish(), so any registered back
        // callbacks still run.
        toolbar.setNavigationOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());

        // After recreation the fragment manager restores the list; the presenter is made anew and
        // set before the list's view is created.
        SettingsFragment2 fragment = (SettingsFragment2) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = SettingsFragment2.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commit();
        }
        // The presenter is rebuilt on each creation, and the field keeps it referenced for the
        // activity's life.
        presenter = new SettingsPresenterImpl(fragment, Injection.provideRepository(this), Injection.provideFitnessManager());
    }
}
