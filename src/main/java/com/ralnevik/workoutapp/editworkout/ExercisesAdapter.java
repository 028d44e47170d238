package com.ralnevik.workoutapp.editworkout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.editworkout.viewmodel.EmptyViewModel;
import com.ralnevik.workoutapp.editworkout.viewmodel.ExerciseViewModel;
import com.ralnevik.workoutapp.editworkout.viewmodel.SupersetViewModel;
import com.ralnevik.workoutapp.helper.ListItemTouchHelperAdapter;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExercisesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListItemTouchHelperAdapter {

  private final EditWorkoutContract$Presenter presenter;
  private List<ViewModel> viewModelList = new ArrayList<>();

  public ExercisesAdapter() {
    this.presenter = null;
  }

  public ExercisesAdapter(EditWorkoutContract$Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == R.layout.item_exercise) {
      return ExerciseViewModel.createViewHolder(parent);
    } else if (viewType == R.layout.item_superset) {
      return SupersetViewModel.createViewHolder(parent);
    } else if (viewType == R.layout.item_edit_workout_empty_view) {
      return EmptyViewModel.createViewHolder(parent);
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

  public void replaceAll(List<ViewModel> viewModelList) {
    this.viewModelList = viewModelList;
    notifyDataSetChanged();
  }

  public void remove(final int position) {
    viewModelList.remove(position);
    notifyItemRemoved(position);
  }

  @Override
  public boolean onItemMove(int fromPosition, int toPosition) {
    if (fromPosition < toPosition) {
      for (int i = fromPosition; i < toPosition; i++) {
        Collections.swap(viewModelList, i, i + 1);
        if (presenter != null) {
          presenter.swapWorkoutExercisePositions(fromPosition, toPosition);
        }
      }
    } else {
      for (int i = fromPosition; i > toPosition; i--) {
        Collections.swap(viewModelList, i, i - 1);
        if (presenter != null) {
          presenter.swapWorkoutExercisePositions(fromPosition, toPosition);
        }
      }
    }
    notifyItemMoved(fromPosition, toPosition);
    return true;
  }

  @Override
  public void onItemDismiss(int position) { }

}
