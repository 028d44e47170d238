/*
 * Supplies a placeholder item for the reminders list: a static factory inflates the empty-state
 * layout into a holder, the layout id doubles as the view type, and binding does nothing.
 */
package com.ralnevik.workoutapp.reminders.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.EmptyViewHolder;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

public class EmptyViewModel extends ViewModel<EmptyViewHolder> {
    public static EmptyViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false so the list can attach the view itself later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reminder_empty_view, parent, false);
        return new EmptyViewHolder(view);
    }

    @Override
    public int getViewType() {
        return R.layout.item_reminder_empty_view;
    }

    @Override
    public void bind(EmptyViewHolder viewHolder) {
    }
}
