/*
 * Shows the plate calculator's rows in a RecyclerView from a list of ViewModel items. Each item's
 * getViewType returns a layout resource id, which onCreateViewHolder maps to the matching view
 * model's static createViewHolder, and onBindViewHolder hands the holder back to the item at that
 * position. The list is replaced whole through replaceData or shortened through remove.
 */
package com.ralnevik.workoutapp.platecalculator;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.AddButtonViewModel;
import com.ralnevik.workoutapp.helper.viewmodel.DividerViewModel;
import com.ralnevik.workoutapp.helper.viewmodel.PaddingViewModel;
import com.ralnevik.workoutapp.helper.viewmodel.SubheaderViewModel;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;
import com.ralnevik.workoutapp.platecalculator.viewmodel.BarViewModel;
import com.ralnevik.workoutapp.platecalculator.viewmodel.PlateViewModel;

import java.util.ArrayList;
import java.util.List;

public class PlateCalculatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so the adapter reports no items until replaceData is called.
     */
    private List<ViewModel> viewModelList = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType; any id not listed here returns null.
        if (viewType == R.layout.item_subheader)
            return SubheaderViewModel.createViewHolder(parent);
        else if (viewType == R.layout.item_plate_calculator_plate)
            return PlateViewModel.createViewHolder(parent);
        else if (viewType == R.layout.item_add_button)
            return AddButtonViewModel.createViewHolder(parent);
        else if (viewType == R.layout.item_plate_calculator_bar)
            return BarViewModel.createViewHolder(parent);
        else if (viewType == R.layout.item_divider)
            return DividerViewModel.createViewHolder(parent);
        else if (viewType == R.layout.item_padding)
            return PaddingViewModel.createViewHolder(parent);
        else
            return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder was created for this item's own view type, so each ViewModel binds only the
        // holder type it produces.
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

    public void remove(int position) {
        // The list passed to replaceData is kept by reference, so this also removes the entry from
        // the caller's list.
        viewModelList.remove(position);
        notifyItemRemoved(position);
    }

    public void replaceData(List<ViewModel> viewModelList) {
        this.viewModelList = viewModelList;
        // Full refresh with no diffing; every row is rebound.
        notifyDataSetChanged();
    }

}
