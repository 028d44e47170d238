/*
 * Hosts the build-schedules onboarding step: start() launches it from any Context, and onCreate
 * sets the layout, puts a BuildSchedulesFragment into R.id.content_frame and builds a
 * BuildSchedulesPresenterImpl around that fragment.
 */
package com.ralnevik.workoutapp.onboarding.buildschedules;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnevik.workoutapp.R;

import unnamed.BuildSchedulesPresenterImpl;
import androidx.appcompat.app.AppCompatActivity;

public class BuildSchedulesActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, BuildSchedulesActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_build_schedules);

        // The existing fragment is looked up first so that, after the activity is recreated, the
        // fragment the FragmentManager restored is reused and no second copy is stacked in the
        // same container.
        BuildSchedulesFragment buildSchedulesFragment = (BuildSchedulesFragment)getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (buildSchedulesFragment == null) {
            buildSchedulesFragment = BuildSchedulesFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_frame, buildSchedulesFragment)
                    .commit();
        }
        // A new presenter is built on every onCreate, recreation included, for whichever fragment
        // instance now sits in the frame.
        new BuildSchedulesPresenterImpl(buildSchedulesFragment);
    }
}
