/*
 * The static start launches this screen from any activity; onCreate sets the layout and fills the
 * version line from the package manager.
 */
package com.ralnevik.workoutapp.about;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.ralnevik.workoutapp.R;

import unnamed.BaseActivity;

/**
 * About the developer: the app's name and installed version.
 */
public class AboutActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        String version;
        try {
            // Looks up this app's own package, where flag 0 asks for no extra info. If the lookup
            // fails, version is left null and the string is still formatted with it.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        ((TextView) findViewById(R.id.version_text)).setText(getString(R.string.version, version));
    }
}
