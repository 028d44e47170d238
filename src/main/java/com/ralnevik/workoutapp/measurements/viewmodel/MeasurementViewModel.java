/*
 * Represents one measurement row in the list. bind fills a recycled ViewHolder with the
 * measurement's icon, color, label and tracked state, and wires the checkbox and the overflow
 * button. User actions leave through two PublishSubjects exposed as read-only Observables: a
 * checkbox click emits its new state, and a confirmed delete emits the measurement and removes the
 * row from the adapter. The overflow menu, shown only for custom measurements, either opens the
 * edit screen with the measurement's id or asks for delete confirmation.
 */
package com.ralnevik.workoutapp.measurements.viewmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.addmeasurement.AddMeasurementActivity;
import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.common.domain.model.MeasurementType;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

import unnamed.JsonSink;
import unnamed.Injection;
import com.ralnevik.workoutapp.measurements.MeasurementsAdapter;
import unnamed.WorkoutTextFormatter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class MeasurementViewModel extends ViewModel<MeasurementViewModel.ViewHolder> {

    public final Measurement measurement;

    public final MeasurementsAdapter adapter;

    /**
     * Emits the checkbox state after each user click; subscribers receive only clicks made after
     * they subscribe.
     */
    public final PublishSubject<Boolean> checkedSubject = PublishSubject.create();

    /**
     * Emits the measurement once per press of the delete dialog's positive button.
     */
    public final PublishSubject<Measurement> deleteSubject = PublishSubject.create();

    public final JsonSink analytics = Injection.provideJsonSink();

    public MeasurementViewModel(Measurement measurement, MeasurementsAdapter adapter) {
        this.measurement = measurement;
        this.adapter = adapter;
    }

    public static ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_measurement, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        // The row layout id doubles as the view type, matching the layout createViewHolder
        // inflates.
        return R.layout.item_measurement;
    }

    @Override
    public void bind(final ViewHolder holder) {
        holder.bind(measurement);

        // A click listener, unlike a checked-change listener, does not fire for the setChecked
        // call in holder.bind, so only user taps are published; by the time onClick runs the box
        // has already toggled, so isChecked is the new state.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedSubject.onNext(holder.checkBox.isChecked());
            }
        });
        // Listeners are replaced on each bind, which keeps a recycled holder from reporting to the
        // view model it showed before.
        holder.popupMenuButton.setOnClickListener(new PopupMenuClickListener(this, holder));
    }

    public Observable<Boolean> getCheckedChanges() {
        // hide stops callers from casting back to the subject and emitting their own values.
        return checkedSubject.hide();
    }

    public Observable<Measurement> getDeleteRequests() {
        return deleteSubject.hide();
    }

    public final void showDeleteDialog(final ViewHolder holder) {
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(ViewHolder.getContext(holder));
        dialog
                .setMessage(
                        ViewHolder.getContext(holder).getResources()
                                .getString(R.string.delete_measurement_message)
                )
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Emitting first hands the deletion to subscribers; removeItem then drops
                        // the row at the holder's current adapter position without waiting for
                        // them.
                        deleteSubject.onNext(measurement);

                        adapter.removeItem(holder.getAdapterPosition());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.measurement_image_view_container)
        ViewGroup measurementImageViewContainer;
        @BindView(R.id.measurement_image_view)
        ImageView measurementImageView;
        @BindView(R.id.measurement_name_text_view)
        TextView measurementNameTextView;
        @BindView(R.id.popup_menu_button)
        ImageButton popupMenuButton;
        @BindView(R.id.check_box)
        CheckBox checkBox;

        public final Context context;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            context = view.getContext();
        }

        public static Context getContext(final ViewHolder holder) {
            return holder.context;
        }

        public void bind(final Measurement measurement) {
            final GradientDrawable measurementImageViewContainerBackground =
                    (GradientDrawable) measurementImageViewContainer.getBackground().mutate();

            // Each of the three known types gets a color and an icon; any other type leaves
            // whatever the container and image already had.
            if (measurement.getMeasurementType() == MeasurementType.WEIGHT) {
                measurementImageViewContainerBackground.setColor(
                        context.getResources().getColor(R.color.deep_orange));
                measurementImageView.setImageResource(R.drawable.ic_scale);
            } else if (measurement.getMeasurementType() == MeasurementType.PERCENTAGE) {
                measurementImageViewContainerBackground.setColor(
                        context.getResources().getColor(R.color.light_blue));
                measurementImageView.setImageResource(R.drawable.ic_percent);
            } else if (measurement.getMeasurementType() == MeasurementType.SIZE) {
                measurementImageViewContainerBackground.setColor(
                        context.getResources().getColor(R.color.yellow));
                measurementImageView.setImageResource(R.drawable.ic_ruler);
            }

            measurementNameTextView
                    .setText(WorkoutTextFormatter.measurementLabel(context, measurement));
            checkBox.setChecked(measurement.isTracked());

            if (measurement.isCustom()) {
                popupMenuButton.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so rows line up whether or
                // not they are custom; only custom measurements can be edited or deleted.
                popupMenuButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    public static class PopupMenuClickListener implements View.OnClickListener {

        public final MeasurementViewModel model;
        public final ViewHolder holder;

        public PopupMenuClickListener(MeasurementViewModel model, ViewHolder holder) {
            this.model = model;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // A new popup is built and anchored to the tapped button on every click.
            PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
            popupMenu.inflate(R.menu.menu_measurement);
            popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(this));
            popupMenu.show();
        }

        public static class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {

            public final PopupMenuClickListener clickListener;

            public PopupMenuItemListener(PopupMenuClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_edit:
                        clickListener.model.analytics.logEvent("MEASUREMENTS_EDIT_MEASUREMENT_CLICKED");

                        // Only the measurement's id is passed; this row is not changed here.
                        AddMeasurementActivity.startForEdit(
                                ViewHolder.getContext(clickListener.holder),
                                clickListener.model.measurement.getId()
                        );
                        return true;
                    case R.id.action_delete:
                        // Deletion waits for the confirmation dialog; nothing is emitted until its
                        // positive button is pressed.
                        clickListener.model.showDeleteDialog(clickListener.holder);
                        return true;
                    default:
                        // Returning false leaves unknown items unhandled.
                        return false;
                }
            }
        }
    }
}
