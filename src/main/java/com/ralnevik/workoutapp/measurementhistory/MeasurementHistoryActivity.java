/*
 * Shows the history of one measurement, whose id arrives as the MEASUREMENT extra from start.
 * onCreate reuses the fragment that the fragment manager restored into content_frame, or adds a
 * new one on a first create. It then builds a MeasurementHistoryPresenter with that fragment and
 * the id.
 */
package com.ralnevik.workoutapp.measurementhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnevik.workoutapp.R;

import unnamed.BaseActivity;
import unnamed.MeasurementHistoryPresenter;
import unnamed.CompositeFitnessManager;

/** Host of MeasurementHistoryFragment for one measurement; the graph injects the fitness-platform export. */
public class MeasurementHistoryActivity extends BaseActivity {
    public CompositeFitnessManager fitnessManager;

    public static void start(Context context, String measurementId) {
        context.startActivity(new Intent(context, MeasurementHistoryActivity.class).putExtra("MEASUREMENT", measurementId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measurement_history);

        MeasurementHistoryFragment fragment =
                (MeasurementHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // A null here means a first create; after a rotation the restored fragment is found
        // instead, so a second copy is not added.
        if (fragment == null) {
            fragment = MeasurementHistoryFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commit();
        }
        // The presenter is made on every create, so a restored fragment gets one too.
        new MeasurementHistoryPresenter(fragment, getIntent().getStringExtra("MEASUREMENT"));
    }
}
