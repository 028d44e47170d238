/*
 * Shows a workout's exercises as a RecyclerView of view models, each supplying its own layout and
 * binding. A drag is carried out as adjacent swaps, which are mirrored to the presenter when one
 * was given, and delete clicks drop rows from the list.
 */
package com.ralnevik.workoutapp.editworkout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import unnamed.EmptyExercisesItem;
import unnamed.WorkoutExerciseItem;
import com.ralnevik.workoutapp.editworkout.viewmodel.SupersetViewModel;
import unnamed.SelectionController;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.EditWorkoutPresenter;
import unnamed.WorkoutExerciseListener;

public class ExercisesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SelectionController, WorkoutExerciseListener {

  private final EditWorkoutPresenter presenter;
  private List<ViewModel> viewModelList = new ArrayList<>();

  public ExercisesAdapter() {
    this.presenter = null;
  }

  public ExercisesAdapter(EditWorkoutPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View types are the layout resource ids returned by each view model's getViewType; an unknown
    // type yields null.
    if (viewType == R.layout.item_exercise) {
      return WorkoutExerciseItem.createViewHolder(parent);
    } else if (viewType == R.layout.item_superset) {
      return SupersetViewModel.createViewHolder(parent);
    } else if (viewType == R.layout.item_edit_workout_empty_view) {
      return EmptyExercisesItem.createViewHolder(parent);
    } else {
      return null;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    viewModelList.get(position).bind(holder);
  }

  @Override
  public int getItemViewType(int position) {
    return viewModelList.get(position).getViewType();
  }

  @Override
  public int getItemCount() {
    return viewModelList.size();
  }

  public void setItems(List<ViewModel> viewModelList) {
    // The list is kept by reference, not copied, so later edits to it by the caller change what
    // the adapter shows.
    this.viewModelList = viewModelList;
    notifyDataSetChanged();
  }

  public void removeItem(final int position) {
    viewModelList.remove(position);
    // notifyItemRemoved lets the RecyclerView animate just that row instead of redrawing all of
    // them.
    notifyItemRemoved(position);
  }

  @Override
  public boolean canSelect(int fromPosition, int toPosition) {
    // A move from 1 to 3 swaps 1 with 2, then 2 with 3, so the item lands at 3 and the two items
    // in between shift up by one.
    if (fromPosition < toPosition) {
      for (int i = fromPosition; i < toPosition; i++) {
        Collections.swap(viewModelList, i, i + 1);
        if (presenter != null) {
          // Each step is forwarded so the stored order follows the list; with the no-argument
          // constructor, only the list changes.
          presenter.swapExercises(i, i + 1);
        }
      }
    } else {
      for (int i = fromPosition; i > toPosition; i--) {
        Collections.swap(viewModelList, i, i - 1);
        if (presenter != null) {
          presenter.swapExercises(i, i - 1);
        }
      }
    }
    notifyItemMoved(fromPosition, toPosition);
    return true;
  }

  @Override
  public void select(int position) { }


  public void refreshItem(final int position) {
    notifyItemChanged(position);
  }

  @Override
  public void onDeleteClick(int position) {
    // Only the adapter's row is removed here.
    removeItem(position);
  }

  @Override
  public void clear() { }

}
