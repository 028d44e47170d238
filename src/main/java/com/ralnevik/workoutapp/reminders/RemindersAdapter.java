/*
 * Backs the RecyclerView of saved reminders and of the empty-state row with a list of ViewModels.
 * Each item reports its layout resource as its view type, onCreateViewHolder maps that layout to a
 * holder factory, and the item binds itself. add and remove notify only the affected position, so
 * row animations work, while replaceData and clear redraw everything.
 */
package com.ralnevik.workoutapp.reminders;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;
import com.ralnevik.workoutapp.reminders.viewmodel.EmptyViewModel;
import com.ralnevik.workoutapp.reminders.viewmodel.ReminderViewModel;

import java.util.ArrayList;
import java.util.List;

public class RemindersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ViewModel> viewModelList = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Any layout other than these two yields a null holder.
        if (viewType == R.layout.item_reminder) {
            viewHolder = ReminderViewModel.createViewHolder(parent);
        } else if (viewType == R.layout.item_reminder_empty_view) {
            viewHolder = EmptyViewModel.createViewHolder(parent);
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

    public void add(ViewModel viewModel) {
        viewModelList.add(viewModel);
        // The new item is appended, so its position is the last index: with 3 items already, it is
        // inserted at 3.
        notifyItemInserted(viewModelList.size() - 1);
    }

    public void remove(int position) {
        viewModelList.remove(position);
        // The list is changed before the notification, so the adapter sees the new size when it
        // redraws.
        notifyItemRemoved(position);
    }

    public void replaceData(List<ViewModel> viewModelList) {
        this.viewModelList = viewModelList;
        notifyDataSetChanged();
    }

    public void clear() {
        // Clearing works in place. If replaceData handed in a caller's list, that list is emptied
        // too.
        viewModelList.clear();
        notifyDataSetChanged();
    }

}
