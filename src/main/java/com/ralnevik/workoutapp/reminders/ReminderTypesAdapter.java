/*
 * Shows the available reminder types in a RecyclerView. Each item is a ViewModel that reports its
 * layout as the view type and binds itself to the holder.
 */
package com.ralnevik.workoutapp.reminders;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;
import com.ralnevik.workoutapp.reminders.viewmodel.ReminderTypeViewModel;

import java.util.ArrayList;
import java.util.List;

public class ReminderTypesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ViewModel> viewModelList = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Only item_reminder_type is recognised. Any other view type leaves the holder null.
        if (viewType == R.layout.item_reminder_type) {
            viewHolder = ReminderTypeViewModel.createViewHolder(parent);
        }

        return viewHolder;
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
        // The list is kept by reference rather than copied, and the whole list is redrawn.
        this.viewModelList = viewModelList;
        notifyDataSetChanged();
    }

}
