/*
 * Wraps one MeasurementLog as a RecyclerView row and carries its delete flow. A holder is built
 * from the item layout, bind fills its date and value texts and attaches a menu listener to the
 * row's button. Tapping the button opens a popup menu, choosing delete opens a confirmation
 * dialog, and confirming pushes the log into deleteRelay and reports the holder's adapter position
 * to the listener. The relay is the one piece of state the nested listeners share with this view
 * model, since both listener classes are inner classes reaching back through it.
 */
package com.ralnevik.workoutapp.measurementhistory.viewmodel;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

import unnamed.DateFormatter;
import unnamed.MeasurementLogListener;
import unnamed.WorkoutTextFormatter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class MeasurementLogViewModel extends ViewModel<MeasurementLogViewModel.ViewHolder> {
    public final MeasurementLogListener listener;
    public final MeasurementLog measurementLog;
    /**
     * A PublishSubject delivers only items emitted after subscribing, so observers must subscribe
     * to getDeleteEvents before the user confirms a delete or they miss it.
     */
    public final PublishSubject<MeasurementLog> deleteRelay = PublishSubject.create();

    public MeasurementLogViewModel(MeasurementLog measurementLog, MeasurementLogListener listener) {
        this.measurementLog = measurementLog;
        this.listener = listener;
    }

    @Override
    public int getViewType() {
        // The layout id doubles as the view type, so createViewHolder must be paired with this
        // same layout for the adapter's type lookup to match.
        return R.layout.item_measurement_history_log;
    }

    public static ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_measurement_history_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bind(ViewHolder holder) {
        holder.bind(measurementLog);

        // A fresh listener is set on every bind, replacing the one from the holder's previous log,
        // so a recycled holder's menu always acts on the current view model.
        holder.popupMenuButton.setOnClickListener(new MenuButtonClickListener(holder));
    }

    public Observable<MeasurementLog> getDeleteEvents() {
        // hide() hands out a plain Observable, so callers can listen but cannot cast back and emit
        // into the relay.
        return deleteRelay.hide();
    }

    public final void showDeleteDialog(final ViewHolder holder) {
        new MaterialAlertDialogBuilder(holder.itemView.getContext())
                .setMessage(holder.itemView.getContext().getResources().getString(R.string.delete_measurement_message))
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The relay is notified before the listener, so subscribers see the
                        // removed log before the list is told which position to drop.
                        deleteRelay.onNext(measurementLog);
                        listener.onItemRemoved(holder.getAdapterPosition());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_text_view)
        TextView dateTextView;

        @BindView(R.id.value_text_view)
        TextView valueTextView;

        @BindView(R.id.popup_menu_button)
        ImageButton popupMenuButton;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the three @BindView fields from itemView; bind(MeasurementLog) depends on this
            // having run.
            ButterKnife.bind(this, itemView);
        }

        public void bind(MeasurementLog measurementLog) {
            dateTextView.setText(DateFormatter.format(measurementLog.getDate()));
            valueTextView.setText(WorkoutTextFormatter.measurementLogValue(measurementLog));
        }
    }

    /**
     * Non-static so its nested delete listener can call showDeleteDialog on the owning view model
     * with the captured holder.
     */
    public class MenuButtonClickListener implements View.OnClickListener {
        public final ViewHolder holder;

        public MenuButtonClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            PopupMenu popup = new PopupMenu(view.getContext(), view);
            popup.inflate(R.menu.menu_measurement_log);
            popup.setOnMenuItemClickListener(new DeleteMenuItemListener());
            popup.show();
        }

        public class DeleteMenuItemListener implements PopupMenu.OnMenuItemClickListener {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_delete:
                        showDeleteDialog(holder);
                        return true;
                }

                // Any other menu id returns false, leaving the click unhandled by this listener.
                return false;
            }
        }
    }
}
