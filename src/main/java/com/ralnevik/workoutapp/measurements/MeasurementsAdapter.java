/*
 * Shows a list of view models in a RecyclerView. Each item reports its own view type and binds
 * itself to a holder, and the layout resource id serves as the view type. setViewModels replaces
 * the whole list and redraws it, while removeItem takes out a single row.
 */
package com.ralnevik.workoutapp.measurements;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;
import com.ralnevik.workoutapp.measurements.viewmodel.MeasurementViewModel;

import java.util.ArrayList;
import java.util.List;

public class MeasurementsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so the item count is zero until setViewModels is called.
     */
    private List<ViewModel> viewModelList = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.item_measurement) {
            return MeasurementViewModel.createViewHolder(parent);
        }

        return null;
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

    public void removeItem(int position) {
        // The list shrinks before the notification so the count RecyclerView reads back already
        // matches the removal.
        viewModelList.remove(position);
        notifyItemRemoved(position);
    }

    public void setViewModels(List<ViewModel> viewModelList) {
        // Stores the caller's list reference, and later changes the caller makes to that list show
        // up at the next redraw.
        this.viewModelList = viewModelList;
        notifyDataSetChanged();
    }
}
