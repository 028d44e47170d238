/*
 * Wraps one ReminderType as a list row. create inflates item_reminder_type into a ViewHolder. bind
 * writes the type's label into it and turns any tap on the row into a true value on clickSubject.
 * observeClicks hands out those taps as a read-only stream, and getViewType returns the same
 * layout id that create inflates.
 */
package com.ralnevik.workoutapp.reminders.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.ReminderType;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;


import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class ReminderTypeViewModel extends ViewModel<ReminderTypeViewModel.ViewHolder> {
    public final ReminderType reminderType;
    public PublishSubject<Boolean> clickSubject = PublishSubject.create();

    public ReminderTypeViewModel(ReminderType reminderType) {
        this.reminderType = reminderType;
    }

    public static ViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_reminder_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        return R.layout.item_reminder_type;
    }

    @Override
    public void bind(final ViewHolder holder) {
        holder.bind(reminderType);

        // The listener is replaced on every bind, so a recycled holder reports taps to the model
        // that bound it most recently.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSubject.onNext(true);
            }
        });
    }

    public Observable<Boolean> observeClicks() {
        // hide() stops subscribers from casting back to the subject and emitting.
        return clickSubject.hide();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reminder_type_text_view)
        TextView reminderTypeTextView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * A type other than WEIGH_IN or WORKOUT leaves the text view as it was.
         */
        public void bind(final ReminderType reminderType) {
            if (reminderType == ReminderType.WEIGH_IN) {
                reminderTypeTextView.setText(itemView.getContext().getString(R.string.weigh_in));
            } else if (reminderType == ReminderType.WORKOUT) {
                reminderTypeTextView.setText(itemView.getContext().getString(R.string.workout));
            }
        }
    }
}
