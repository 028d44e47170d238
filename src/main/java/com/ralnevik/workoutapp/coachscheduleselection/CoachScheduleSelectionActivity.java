/*
 * Hosts the schedule selection screen. It reuses the fragment already in content_frame or adds a
 * new one, then creates a presenter for that fragment. Other screens open it through the static
 * startActivity.
 */
package com.ralnevik.workoutapp.coachscheduleselection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnevik.workoutapp.R;

public class CoachScheduleSelectionActivity extends AppCompatActivity {
  public static void startActivity(Context context) {
    Intent intent = new Intent(context, CoachScheduleSelectionActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.coach_schedule_selection_activity);

    CoachScheduleSelectionFragment coachScheduleSelectionFragment = (CoachScheduleSelectionFragment) getSupportFragmentManager()
        .findFragmentById(R.id.content_frame);
    // The fragment is null only when none is attached yet. After recreation the fragment manager
    // restores the existing one, and adding another would stack a duplicate in content_frame.
    if (coachScheduleSelectionFragment == null) {
      coachScheduleSelectionFragment = CoachScheduleSelectionFragment.newInstance();
      getSupportFragmentManager().beginTransaction()
          .add(R.id.content_frame, coachScheduleSelectionFragment)
          .commit();
    }

    // A new presenter is created on every onCreate, including recreation, and the activity keeps
    // no reference to it.
    new CoachScheduleSelectionPresenterImpl(coachScheduleSelectionFragment);
  }
}
