/*
 * Single Google Fit options set passed whenever the signed-in account is fetched: write access to
 * weight and workout exercise data, and read access to workout exercise data.
 */
package com.ralnevik.workoutapp.googlefit;

import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;

public class FitnessConfigurations {

  public static final FitnessOptions OPTIONS = FitnessOptions.builder()
      // Write permissions
      .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
      .addDataType(DataType.TYPE_WORKOUT_EXERCISE, FitnessOptions.ACCESS_WRITE)
      // Read permissions
      .addDataType(DataType.TYPE_WORKOUT_EXERCISE, FitnessOptions.ACCESS_READ)
      .build();
}
