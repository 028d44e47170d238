/*
 * Connects each view field of ExercisesFragment to its view in an inflated layout, then clears
 * those links again. The constructor looks up every id in source with findRequiredViewAsType,
 * which throws if a view is missing or has the wrong type, so the layout must contain all ten ids.
 * unbind nulls the stored target and every view field, and a second call throws
 * IllegalStateException because the target is already null.
 */
package com.ralnevik.workoutapp.exercises;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.google.android.material.chip.Chip;

import butterknife.internal.Utils;

public class ExercisesFragment_ViewBinding implements Unbinder {
  public ExercisesFragment target;

  public ExercisesFragment_ViewBinding(ExercisesFragment target, View source) {
    this.target = target;

    // The string names the field, so the error message points to the binding that failed.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'",
        RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'",
        SearchView.class);
    target.exercisesRecyclerView = Utils.findRequiredViewAsType(source, R.id.exercises_recycler_view, "field 'exercisesRecyclerView'", RecyclerView.class);
    target.musclesChip = Utils.findRequiredViewAsType(source, R.id.muscles_chip, "field 'musclesChip'", Chip.class);
    target.equipmentChip = Utils.findRequiredViewAsType(source, R.id.equipment_chip, "field 'equipmentChip'", Chip.class);
    target.stretchingChip = Utils.findRequiredViewAsType(source, R.id.stretching_chip, "field 'stretchingChip'", Chip.class);
    target.bottomButtonLayout = Utils.findRequiredViewAsType(source, R.id.bottom_button_layout, "field 'bottomButtonLayout'", LinearLayout.class);
    target.supersetButton = Utils.findRequiredViewAsType(source, R.id.superset_button, "field 'supersetButton'", Button.class);
    target.addExercisesButton = Utils.findRequiredViewAsType(source, R.id.add_exercises_button, "field 'addExercisesButton'", Button.class);
  }

  @Override
  public void unbind() {
    ExercisesFragment target = this.target;
    // The target is captured in a local and cleared before the fields are nulled, so any call
    // after the first one fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.toolbar = null;
    target.searchView = null;
    target.exercisesRecyclerView = null;
    target.musclesChip = null;
    target.equipmentChip = null;
    target.stretchingChip = null;
    target.bottomButtonLayout = null;
    target.supersetButton = null;
    target.addExercisesButton = null;
  }
}
