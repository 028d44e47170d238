package com.ralnevik.workoutapp.settings;

import android.content.Context;
import android.content.Intent;

import unnamed.SettingsActivityBase;

/**
 * Host of the settings screen (its Hilt base is SettingsActivityBase); the settings feature puts its
 * fragment here.
 */
public class SettingsActivity extends SettingsActivityBase {
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }
}
