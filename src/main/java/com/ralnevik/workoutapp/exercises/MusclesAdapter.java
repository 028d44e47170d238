/*
 * Spinner adapter for MuscleViewModel entries that shows each item by the text its getString
 * returns for a Context.
 */
package com.ralnevik.workoutapp.exercises;

import android.content.Context;

import com.ralnevik.workoutapp.exercises.viewmodel.MuscleViewModel;
import com.ralnevik.workoutapp.helper.SpinnerAdapter;

public class MusclesAdapter extends SpinnerAdapter<MuscleViewModel> {

  public MusclesAdapter(Context context, int resourceId, int textViewResourceId,
      MuscleViewModel[] objects) {
    super(context, resourceId, textViewResourceId, objects);
  }

  @Override
  protected String convertObjectToString(Context context, MuscleViewModel object) {
    // The label comes entirely from the view model.
    return object.getString(context);
  }
}
