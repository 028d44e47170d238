/*
 * Hosts the measurements list screen. It inflates a layout with a content frame, puts a
 * MeasurementsFragment there unless one already exists, and passes that fragment to a new
 * MeasurementRealmStore on every creation; start is how other screens open it.
 */
package com.ralnevik.workoutapp.measurements;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnevik.workoutapp.R;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.MeasurementRealmStore;

public class MeasurementsActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, MeasurementsActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measurements);

        // After a configuration change the fragment manager restores the earlier fragment, so it
        // is looked up first to avoid adding a second copy.
        MeasurementsFragment measurementsFragment =
                (MeasurementsFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (measurementsFragment == null) {
            measurementsFragment = MeasurementsFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, measurementsFragment).commit();
        }

        new MeasurementRealmStore(measurementsFragment);
    }
}
