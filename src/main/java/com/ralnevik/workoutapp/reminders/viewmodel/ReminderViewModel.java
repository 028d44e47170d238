/*
 * Presents one Reminder as an expandable list row and turns the user's edits into events. create
 * inflates item_reminder into a ViewHolder. bind draws the reminder through the holder, then
 * attaches listeners that emit the enabled state, a new time, a tapped weekday or a delete request
 * on four subjects, which callers read through the observe methods. expandedIds is held by
 * reference, so models built with the same set see each other's changes; the toggle listener edits
 * it and asks the adapter to rebind rows, and each rebind reads the set to draw the row expanded
 * or collapsed.
 */
package com.ralnevik.workoutapp.reminders.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Reminder;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;
import com.ralnevik.workoutapp.settings.DayOfWeek;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import unnamed.ModelAdapter;
import unnamed.ReminderTime;
import unnamed.WorkoutTextFormatter;

public class ReminderViewModel extends ViewModel<ReminderViewModel.ViewHolder> {
    public final Reminder reminder;
    public final ModelAdapter adapter;
    public final FragmentManager fragmentManager;
    /**
     * Ids of expanded rows; after any toggle it holds at most one id, because the listener clears
     * it before adding.
     */
    public final HashSet<String> expandedIds;
    /**
     * Each subject is a PublishSubject, so a subscriber receives only events emitted after it
     * subscribes.
     */
    public PublishSubject<Boolean> enabledSubject = PublishSubject.create();
    public PublishSubject<ReminderTime> timeSubject = PublishSubject.create();
    public PublishSubject<DayOfWeek> daySubject = PublishSubject.create();
    public PublishSubject<Reminder> deleteSubject = PublishSubject.create();

    public ReminderViewModel(Reminder reminder, ModelAdapter adapter, FragmentManager fragmentManager, HashSet<String> expandedIds) {
        this.reminder = reminder;
        this.adapter = adapter;
        this.fragmentManager = fragmentManager;
        this.expandedIds = expandedIds;
    }

    public static ViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so the RecyclerView adds the row itself; parent is still passed so
        // the layout's params apply.
        View view = inflater.inflate(R.layout.item_reminder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        return R.layout.item_reminder;
    }

    @Override
    public void bind(final ViewHolder holder) {
        // The holder draws the current reminder first. The listeners below are then set again on
        // every bind, replacing those of any reminder this holder showed before.
        holder.bind(reminder, expandedIds);

        holder.enabledSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A switch toggles itself before its click listener runs, so isChecked() here is
                // the new state, not the old one.
                enabledSubject.onNext(holder.enabledSwitch.isChecked());
            }
        });

        holder.timeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View ignored) {
                // The builder gets the reminder's current hour and minute, plus 1 when the device
                // uses 24-hour time and 0 otherwise.
                final MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                        .k(reminder.getHourOfDay())
                        .l(reminder.getMinute())
                        .m(DateFormat.is24HourFormat(ignored.getContext()) ? 1 : 0)
                        .build();
                timePicker.y8(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Runs when the listener given to y8 is called; pairs the reminder with
                        // the values of A8 and B8 at that moment.
                        ReminderTime reminderTime = new ReminderTime(reminder, timePicker.A8(), timePicker.B8());
                        timeSubject.onNext(reminderTime);
                        // The position is read at click time rather than bind time, so the refresh
                        // reaches the row even if it moved since it was bound.
                        adapter.notifyItemChanged(holder.getAdapterPosition());
                    }
                });
                timePicker.q8(fragmentManager, "TimePicker");
            }
        });

        holder.sundayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The highlight is set to the opposite of the stored flag, so the tap shows at
                // once without a rebind. The event carries only which day was tapped, leaving the
                // new value for the subscriber to work out. Example: with isSunday() false the
                // view turns selected and SUNDAY is emitted.
                holder.sundayTextView.setSelected(!reminder.isSunday());
                daySubject.onNext(DayOfWeek.SUNDAY);
            }
        });

        holder.mondayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as Sunday: flip the highlight from the stored flag, then emit the
                // day.
                holder.mondayTextView.setSelected(!reminder.isMonday());
                daySubject.onNext(DayOfWeek.MONDAY);
            }
        });

        holder.tuesdayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.tuesdayTextView.setSelected(!reminder.isTuesday());
                daySubject.onNext(DayOfWeek.TUESDAY);
            }
        });

        holder.wednesdayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.wednesdayTextView.setSelected(!reminder.isWednesday());
                daySubject.onNext(DayOfWeek.WEDNESDAY);
            }
        });

        holder.thursdayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.thursdayTextView.setSelected(!reminder.isThursday());
                daySubject.onNext(DayOfWeek.THURSDAY);
            }
        });

        holder.fridayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.fridayTextView.setSelected(!reminder.isFriday());
                daySubject.onNext(DayOfWeek.FRIDAY);
            }
        });

        holder.saturdayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.saturdayTextView.setSelected(!reminder.isSaturday());
                daySubject.onNext(DayOfWeek.SATURDAY);
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteSubject.onNext(reminder);
                // The removal notice uses the holder's position at click time, like the time
                // picker's refresh.
                adapter.notifyItemRemoved(holder.getAdapterPosition());
            }
        });

        holder.toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: rows A and B, with A expanded. Tapping A's toggle empties the set and
                // rebinds only A, which collapses. Tapping B's toggle instead leaves {B} and
                // rebinds every row, so A collapses and B expands in one pass.
                boolean isExpanded = expandedIds.contains(reminder.getId());

                // Only one reminder is expanded at a time
                if (isExpanded) {
                    expandedIds.clear();
                    adapter.notifyItemChanged(holder.getAdapterPosition());
                } else {
                    expandedIds.clear();
                    expandedIds.add(reminder.getId());
                    // Rebinding the whole range is what collapses the previously expanded row,
                    // whose position is not tracked.
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                }
            }
        });
    }

    /**
     * Each observe method wraps its subject with hide(), so subscribers can listen but not emit.
     */
    public Observable<Boolean> observeEnabled() {
        return enabledSubject.hide();
    }

    public Observable<ReminderTime> observeTime() {
        return timeSubject.hide();
    }

    public Observable<DayOfWeek> observeDays() {
        return daySubject.hide();
    }

    public Observable<Reminder> observeDeletes() {
        return deleteSubject.hide();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_text_view)
        TextView nameTextView;
        @BindView(R.id.enabled_switch)
        MaterialSwitch enabledSwitch;
        @BindView(R.id.time_container)
        ViewGroup timeContainer;
        @BindView(R.id.time_text_view)
        TextView timeTextView;
        @BindView(R.id.period_text_view)
        TextView periodTextView;
        @BindView(R.id.days_of_week_layout)
        ViewGroup daysOfWeekLayout;
        @BindView(R.id.sunday_text_view)
        TextView sundayTextView;
        @BindView(R.id.monday_text_view)
        TextView mondayTextView;
        @BindView(R.id.tuesday_text_view)
        TextView tuesdayTextView;
        @BindView(R.id.wednesday_text_view)
        TextView wednesdayTextView;
        @BindView(R.id.thursday_text_view)
        TextView thursdayTextView;
        @BindView(R.id.friday_text_view)
        TextView fridayTextView;
        @BindView(R.id.saturday_text_view)
        TextView saturdayTextView;
        @BindView(R.id.days_of_week_summary_text_view)
        TextView daysOfWeekSummaryTextView;
        @BindView(R.id.delete_button)
        Button deleteButton;
        @BindView(R.id.toggle_button)
        ImageButton toggleButton;
        @BindView(R.id.divider)
        View divider;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * bindExpandedState runs after bindDaysOfWeekSummary and sets the summary's visibility
         * again, so the expanded or collapsed state decides its final visibility.
         */
        public void bind(final Reminder reminder, final HashSet<String> expandedIds) {
            nameTextView.setText(WorkoutTextFormatter.reminderTypeLabel(itemView.getContext(), reminder.getType()));
            bindTime(reminder);
            bindDayLabels(reminder);
            bindDaysOfWeekSummary(reminder);
            bindExpandedState(reminder, expandedIds);
            // setChecked from code does not fire the click listener, so drawing the row emits no
            // enabled event.
            enabledSwitch.setChecked(reminder.isEnabled());
        }

        /**
         * Labels the seven day toggles with the weekday's narrow name (pattern EEEEE, often one
         * letter) by moving one Calendar to each weekday in turn. Each view is marked selected
         * when the reminder's flag for that day is set.
         */
        public final void bindDayLabels(Reminder reminder) {
            Calendar calendar = Calendar.getInstance();
            // No locale is passed, so day names follow the device's default locale; this holds for
            // every format in this class.
            SimpleDateFormat dayInitialDateFormat = new SimpleDateFormat("EEEEE");

            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            sundayTextView.setText(dayInitialDateFormat.format(calendar.getTimeInMillis()));
            sundayTextView.setSelected(reminder.isSunday());

            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            mondayTextView.setText(dayInitialDateFormat.format(calendar.getTimeInMillis()));
            mondayTextView.setSelected(reminder.isMonday());

            calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
            tuesdayTextView.setText(dayInitialDateFormat.format(calendar.getTimeInMillis()));
            tuesdayTextView.setSelected(reminder.isTuesday());

            calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
            wednesdayTextView.setText(dayInitialDateFormat.format(calendar.getTimeInMillis()));
            wednesdayTextView.setSelected(reminder.isWednesday());

            calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
            thursdayTextView.setText(dayInitialDateFormat.format(calendar.getTimeInMillis()));
            thursdayTextView.setSelected(reminder.isThursday());

            calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
            fridayTextView.setText(dayInitialDateFormat.format(calendar.getTimeInMillis()));
            fridayTextView.setSelected(reminder.isFriday());

            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
            saturdayTextView.setText(dayInitialDateFormat.format(calendar.getTimeInMillis()));
            saturdayTextView.setSelected(reminder.isSaturday());
        }

        /**
         * Lists the short names (pattern E) of the set days in Sunday-to-Saturday order, joined by
         * ", ". Example: Monday and Friday set gives "Mon, Fri" in an English locale; no days set
         * gives an empty string, which hides the view.
         */
        public final void bindDaysOfWeekSummary(Reminder reminder) {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat dayAbbrevDateFormat = new SimpleDateFormat("E");
            List<String> days = new ArrayList<>();

            if (reminder.isSunday()) {
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                days.add(dayAbbrevDateFormat.format(calendar.getTimeInMillis()));
            }

            if (reminder.isMonday()) {
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                days.add(dayAbbrevDateFormat.format(calendar.getTimeInMillis()));
            }

            if (reminder.isTuesday()) {
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                days.add(dayAbbrevDateFormat.format(calendar.getTimeInMillis()));
            }

            if (reminder.isWednesday()) {
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                days.add(dayAbbrevDateFormat.format(calendar.getTimeInMillis()));
            }

            if (reminder.isThursday()) {
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                days.add(dayAbbrevDateFormat.format(calendar.getTimeInMillis()));
            }

            if (reminder.isFriday()) {
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                days.add(dayAbbrevDateFormat.format(calendar.getTimeInMillis()));
            }

            if (reminder.isSaturday()) {
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                days.add(dayAbbrevDateFormat.format(calendar.getTimeInMillis()));
            }

            String daysText = TextUtils.join(", ", days);
            if (!daysText.isEmpty()) {
                daysOfWeekSummaryTextView.setVisibility(View.VISIBLE);
                daysOfWeekSummaryTextView.setText(daysText);
            } else {
                // The empty text is still written so days from a row this holder showed earlier do
                // not linger.
                daysOfWeekSummaryTextView.setVisibility(View.GONE);
                daysOfWeekSummaryTextView.setText(daysText);
            }
        }

        /**
         * The day picker row and the summary always take opposite visibility, as do the delete
         * button and the divider. The toggle shows ic_up when expanded and ic_down otherwise.
         */
        public final void bindExpandedState(Reminder reminder, HashSet<String> expandedIds) {
            boolean isExpanded = expandedIds.contains(reminder.getId());

            if (isExpanded) {
                itemView.setActivated(true);
                daysOfWeekLayout.setVisibility(View.VISIBLE);
                daysOfWeekSummaryTextView.setVisibility(View.GONE);
                deleteButton.setVisibility(View.VISIBLE);
                toggleButton.setImageResource(R.drawable.ic_up);
                divider.setVisibility(View.GONE);
            } else {
                itemView.setActivated(false);
                daysOfWeekLayout.setVisibility(View.GONE);
                daysOfWeekSummaryTextView.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.GONE);
                toggleButton.setImageResource(R.drawable.ic_down);
                divider.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Only hour and minute of the current Calendar are replaced; the other fields stay at the
         * present moment and the formats below ignore them. Example: 18:05 shows "18:05" with an
         * empty period in 24-hour mode, otherwise "6:05" and the locale's PM marker.
         */
        public final void bindTime(Reminder reminder) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, reminder.getHourOfDay());
            calendar.set(Calendar.MINUTE, reminder.getMinute());
            Date date = new Date(calendar.getTimeInMillis());

            Context context = itemView.getContext();
            if (DateFormat.is24HourFormat(context)) {
                SimpleDateFormat hourMinuteDateFormat = new SimpleDateFormat("HH:mm");
                timeTextView.setText(hourMinuteDateFormat.format(date));
                // The period is cleared explicitly so text from an earlier 12-hour bind does not
                // remain on a recycled holder.
                periodTextView.setText("");
            } else {
                SimpleDateFormat hourMinuteDateFormat = new SimpleDateFormat("h:mm");
                SimpleDateFormat periodDateFormat = new SimpleDateFormat("a");
                timeTextView.setText(hourMinuteDateFormat.format(date));
                periodTextView.setText(periodDateFormat.format(date));
            }
        }
    }
}
