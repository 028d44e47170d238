/*
 * Lists the stored reminders as one switch row each and lets the user add or toggle them. onCreate
 * finds the list and the empty view, builds a RemindersPresenter over a ReminderManagerImpl, then
 * subscribes and loads. The presenter answers through updateView, addReminder and hideEmptyView,
 * and each switch sends enableReminder back to it. onDestroy unsubscribes before the activity goes
 * away.
 */
package com.ralnevik.workoutapp.reminders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Reminder;
import com.ralnevik.workoutapp.common.domain.model.ReminderType;

import java.util.List;
import java.util.Locale;

import unnamed.BaseActivity;

/**
 * The stored reminders (RemindersPresenter): each with its switch, and buttons that add a workout
 * or a weigh-in reminder.
 */
public class RemindersActivity extends BaseActivity implements RemindersContract$View {
    public RemindersContract$Presenter presenter;
    public LinearLayout remindersList;
    public View emptyView;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RemindersActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminders);
        remindersList = findViewById(R.id.reminders_list);
        emptyView = findViewById(R.id.empty_view);
        // presenter is filled only through setPresenter, so the listeners, subscribe and
        // loadReminders below need it to have been called by this point.
        new RemindersPresenter(this, new ReminderManagerImpl(getApplicationContext()));
        findViewById(R.id.add_workout_reminder_button).setOnClickListener(v -> presenter.addReminder(ReminderType.WORKOUT));
        findViewById(R.id.add_weigh_in_reminder_button).setOnClickListener(v -> presenter.addReminder(ReminderType.WEIGH_IN));
        presenter.subscribe();
        presenter.loadReminders();
    }

    @Override
    public void onDestroy() {
        presenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void setPresenter(RemindersContract$Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void updateView(List<Reminder> reminders) {
        // Rows are rebuilt from scratch, so the list shows exactly the given reminders, and an
        // empty list shows the empty view.
        remindersList.removeAllViews();
        emptyView.setVisibility(reminders.isEmpty() ? View.VISIBLE : View.GONE);
        for (Reminder reminder : reminders) {
            addReminder(reminder);
        }
    }

    @Override
    public void addReminder(Reminder reminder) {
        SwitchMaterial row = new SwitchMaterial(this);
        int title = reminder.getType() == ReminderType.WEIGH_IN ? R.string.weigh_in_reminder : R.string.workout_reminder;
        // The time is zero-padded, so hour 7 and minute 5 read 07:05, with digits in the default
        // locale.
        row.setText(getString(title) + "  " + String.format(Locale.getDefault(), "%02d:%02d", reminder.getHourOfDay(), reminder.getMinute()));
        // The checked state is set before the listener, so showing a row does not call
        // enableReminder.
        row.setChecked(reminder.isEnabled());
        row.setOnCheckedChangeListener((button, checked) -> presenter.enableReminder(reminder, checked));
        remindersList.addView(row);
    }

    @Override
    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }
}
