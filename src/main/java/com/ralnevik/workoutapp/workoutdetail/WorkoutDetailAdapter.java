/*
 * Shows a mixed list of view models in a RecyclerView, letting each item pick its layout and bind
 * itself. getItemViewType returns the item's layout resource id. onCreateViewHolder maps that id
 * back to the matching view model's holder factory, and onBindViewHolder hands the holder to the
 * view model at that position. replaceData swaps the whole list and redraws every row.
 */
package com.ralnevik.workoutapp.workoutdetail;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.PaddingViewModel;
import com.ralnevik.workoutapp.helper.viewmodel.SubheaderViewModel;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;
import com.ralnevik.workoutapp.workoutdetail.viewmodel.ExerciseViewModel;
import com.ralnevik.workoutapp.workoutdetail.viewmodel.SupersetViewModel;

import java.util.ArrayList;
import java.util.List;

public class WorkoutDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ViewModel> viewModelList = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are layout ids, so any type not listed here yields a null holder.
        if (viewType == R.layout.item_workout_detail_exercise) {
            return ExerciseViewModel.createViewHolder(parent);
        } else if (viewType == R.layout.item_workout_detail_superset) {
            return SupersetViewModel.createViewHolder(parent);
        } else if (viewType == R.layout.item_padding) {
            return PaddingViewModel.createViewHolder(parent);
        } else if (viewType == R.layout.item_subheader) {
            return SubheaderViewModel.createViewHolder(parent);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        viewModelList.get(position).bind(holder);
    }

    @Override
    public int getItemCount() {
        return viewModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewModelList.get(position).getViewType();
    }

    public void replaceData(List<ViewModel> viewModelList) {
        // Keeps the caller's list itself rather than a copy; notifyDataSetChanged then rebinds
        // every row, since no finer change is known.
        this.viewModelList = viewModelList;
        notifyDataSetChanged();
    }
}
