/*
 * Lists a workout session's exercises and supersets in a RecyclerView, and hands view holder
 * creation and binding to each ViewModel. A row's view type is its ViewModel's layout resource ID,
 * and onCreateViewHolder maps that ID back to the matching ViewModel factory. A drag reorders the
 * list one adjacent swap at a time and reports every swap to the presenter, so stored positions
 * follow the screen. When the adapter is built with the no-argument constructor there is no
 * presenter, and moves change nothing.
 */
package com.ralnevik.workoutapp.workoutsessiondetail;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.ListItemTouchHelperAdapter;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;
import com.ralnevik.workoutapp.workoutsessiondetail.viewmodel.WorkoutSessionExerciseViewModel;
import com.ralnevik.workoutapp.workoutsessiondetail.viewmodel.WorkoutSessionSupersetViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorkoutSessionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListItemTouchHelperAdapter {
  /**
   * Holds the list passed to replaceData itself, not a copy, so remove and moves also change the
   * caller's list.
   */
  private List<ViewModel> viewModelList = new ArrayList<>();

  private final WorkoutSessionDetailContract$Presenter presenter;

  public WorkoutSessionDetailAdapter() {
    presenter = null;
  }

  public WorkoutSessionDetailAdapter(
      WorkoutSessionDetailContract$Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Any view type other than the two layouts yields null.
    RecyclerView.ViewHolder viewHolder = null;
    if (viewType == R.layout.item_workout_session_detail_exercise) {
      viewHolder = WorkoutSessionExerciseViewModel.createViewHolder(parent);
    } else if (viewType == R.layout.item_workout_session_detail_superset) {
      viewHolder = WorkoutSessionSupersetViewModel.createViewHolder(parent);
    }
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    viewModelList.get(position).bind(holder);
  }

  @Override
  public int getItemCount() {
    return this.viewModelList.size();
  }

  @Override
  public int getItemViewType(int position) {
    return this.viewModelList.get(position).getViewType();
  }

  public void replaceData(List<ViewModel> viewModelList) {
    this.viewModelList = viewModelList;
    notifyDataSetChanged();
  }

  public void remove(int position) {
    viewModelList.remove(position);
    // The item is removed first, so the item count already reflects the deletion when the
    // RecyclerView is notified.
    notifyItemRemoved(position);
  }

  @Override
  public boolean onItemMove(int fromPosition, int toPosition) {
    if (presenter != null) {
      // Moving from 1 to 3 swaps (1,2) and then (2,3), carrying the item one slot per step.
      if (fromPosition < toPosition) {
        for (int i = fromPosition; i < toPosition; i++) {
          Collections.swap(viewModelList, i, i + 1);
          // The presenter receives the per-step pair, mirroring each swap of the list.
          presenter.swapExercisePositions(i, i + 1);
        }
      } else {
        for (int i = fromPosition; i > toPosition; i--) {
          Collections.swap(viewModelList, i, i - 1);
          presenter.swapExercisePositions(i, i - 1);
        }
      }

      notifyItemMoved(fromPosition, toPosition);

      // Rebinds both end rows after the move, so their content matches their new indexes.
      notifyItemChanged(fromPosition);
      notifyItemChanged(toPosition);
    }
    // Returns true even when there is no presenter and nothing moved.
    return true;
  }

  @Override
  public void onItemDismiss(int position) {

  }
}
