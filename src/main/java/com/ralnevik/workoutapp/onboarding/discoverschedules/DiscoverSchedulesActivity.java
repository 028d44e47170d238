/*
 * Hosts the discover-schedules onboarding step: start() launches it from any Context, and onCreate
 * sets the layout, puts a DiscoverSchedulesFragment into R.id.content_frame and builds a
 * DiscoverSchedulesPresenterImpl around that fragment.
 */
package com.ralnevik.workoutapp.onboarding.discoverschedules;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnevik.workoutapp.R;

import unnamed.DiscoverSchedulesPresenterImpl;
import androidx.appcompat.app.AppCompatActivity;

public class DiscoverSchedulesActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, DiscoverSchedulesActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_discover_schedules);

        // The existing fragment is looked up first so that, after the activity is recreated, the
        // fragment the FragmentManager restored is reused and no duplicate is added to the same
        // container.
        DiscoverSchedulesFragment discoverSchedulesFragment = (DiscoverSchedulesFragment)getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (discoverSchedulesFragment == null) {
            discoverSchedulesFragment = DiscoverSchedulesFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_frame, discoverSchedulesFragment)
                    .commit();
        }
        // Runs on every onCreate, so each recreation builds a new presenter for whichever fragment
        // instance is now in the frame.
        new DiscoverSchedulesPresenterImpl(discoverSchedulesFragment);
    }
}
