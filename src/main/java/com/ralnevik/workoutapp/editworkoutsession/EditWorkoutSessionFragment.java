/*
 * Screen for editing a workout session's name and its start and end date and time. The presenter
 * must be injected through setPresenter before the view is created: onCreateView starts it,
 * onResume subscribes it and onDestroy unsubscribes it. showWorkoutSession and showDates fill the
 * fields. Each date or time field opens a Material picker, and a confirmed pick is sent to the
 * presenter as separate calendar fields. The fields change only when the presenter calls showDates
 * again. The toolbar's save action passes the typed name to the presenter, and the close icon goes
 * back.
 */
package com.ralnevik.workoutapp.editworkoutsession;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.Calendar;
import java.util.TimeZone;

import unnamed.BaseFragment;
import unnamed.DateFormatter;
import unnamed.EditWorkoutSessionPresenter;
import unnamed.EditWorkoutSessionView;

public class EditWorkoutSessionFragment extends BaseFragment implements EditWorkoutSessionView {
  @BindView(R.id.start_date_text_input_layout)
  TextInputLayout startDateTextInputLayout;
  @BindView(R.id.start_time_text_input_layout)
  TextInputLayout startTimeTextInputLayout;
  @BindView(R.id.end_date_text_input_layout)
  TextInputLayout endDateTextInputLayout;
  @BindView(R.id.end_time_text_input_layout)
  TextInputLayout endTimeTextInputLayout;
  @BindView(R.id.scroll_view)
  ScrollView scrollView;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.workout_session_name_text_input_layout)
  TextInputLayout nameTextInputLayout;

  /**
   * Must be non-null before onCreateView, which calls it first.
   */
  public EditWorkoutSessionPresenter presenter;

  public static EditWorkoutSessionFragment newInstance() {
    return new EditWorkoutSessionFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The presenter is started before the layout exists, so it must not call view methods that
    // touch the bound fields at this point.
    presenter.start();

    View view = inflater.inflate(R.layout.fragment_edit_workout_session, container, false);
    ButterKnife.bind(this, view);

    // Pads the scroll view's bottom by the system bar inset so its last fields can scroll clear of
    // the navigation bar. Returning CONSUMED stops the inset from being applied again to its
    // children.
    ViewCompat.setOnApplyWindowInsetsListener(scrollView, (insetsView, insetsCompat) -> {
      insetsView.setPadding(0, 0, 0, insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
      return WindowInsetsCompat.CONSUMED;
    });

    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    // The cast requires the host activity to be an AppCompatActivity. The action bar read here is
    // the toolbar installed on the line above.
    ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeAsUpIndicator(R.drawable.ic_close);
    // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
    // called for the save action.
    setHasOptionsMenu(true);
    return view;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_edit_workout_session, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The home button shows the close icon set above and behaves like a back press.
        getActivity().onBackPressed();
        return true;

      case R.id.action_save:
        saveWorkoutSession();
        return true;

      default:
        break;
    }

    // Unhandled ids fall through to the default handling, which returns false.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unsubscribing happens only when the fragment is destroyed, not on pause, so the presenter
    // stays subscribed while the screen is in the background.
    presenter.unsubscribe();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.subscribe();
  }

  @Override
  public void setPresenter(EditWorkoutSessionPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void showWorkoutSession(WorkoutSession workoutSession) {
    nameTextInputLayout.getEditText().setText(workoutSession.getName());

    // Dates are drawn by the same path the presenter uses to update them.
    showDates(workoutSession.getStartDate(), workoutSession.getEndDate());
  }

  @Override
  public void close() {
    getActivity().finish();
  }

  @Override
  public void showNameError() {
    nameTextInputLayout.setError(getString(R.string.workout_session_name_error));
  }

  @Override
  public void showDateError() {
    // Any date problem is shown on the start-date field only.
    startDateTextInputLayout.setError(getString(R.string.workout_session_date_error));
  }

  @Override
  public void showDates(final long startDate, final long endDate) {
    // These calendars use the device time zone and supply the hour and minute that the time
    // pickers open at.
    final Calendar startCalendar = Calendar.getInstance();
    startCalendar.setTimeInMillis(startDate);

    final Calendar endCalendar = Calendar.getInstance();
    endCalendar.setTimeInMillis(endDate);

    startDateTextInputLayout.getEditText().setText(DateFormatter.formatDate(startDate));
    startDateTextInputLayout.getEditText().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        // The click listeners capture startDate and endDate as they were when showDates ran. A
        // later call to showDates installs new listeners with the new values.
        MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder.datePicker().setSelection(startDate).build();
        datePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
          @Override
          public void onPositiveButtonClick(Long selection) {
            if (selection != null) {
              // The Material date picker reports the chosen day as midnight UTC in milliseconds.
              // Reading it with a UTC calendar gives that day in every zone, whereas a zone west
              // of UTC would read the previous day.
              Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
              calendar.setTimeInMillis(selection);
              // Calendar.MONTH is zero-based, so a pick in March arrives as 2. The presenter
              // receives the raw calendar values.
              presenter.setStartDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            }
          }
        });

        // The tag names the dialog in the parent fragment manager. Each of the four pickers uses
        // its own tag.
        datePicker.show(getParentFragmentManager(), "StartDatePicker");
      }
    });

    startTimeTextInputLayout.getEditText().setText(DateFormatter.formatTime(startDate, getContext()));
    startTimeTextInputLayout.getEditText().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        // In the time picker's format constants, 1 is the 24-hour clock and 0 is the 12-hour
        // clock, so the picker follows the device setting.
        final MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
            .setHour(startCalendar.get(Calendar.HOUR_OF_DAY))
            .setMinute(startCalendar.get(Calendar.MINUTE))
            .setTimeFormat(DateFormat.is24HourFormat(view.getContext()) ? 1 : 0)
            .build();

        timePicker.addOnPositiveButtonClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Only a confirmed pick reaches the presenter. Dismissing the picker changes nothing.
            presenter.setStartTime(timePicker.getHour(), timePicker.getMinute());
          }
        });

        timePicker.show(getParentFragmentManager(), "StartTimePicker");
      }
    });

    endDateTextInputLayout.getEditText().setText(DateFormatter.formatDate(endDate));
    endDateTextInputLayout.getEditText().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {

        // Mirrors the start-date picker, but opens at endDate and reports the day through
        // setEndDate.
        MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder.datePicker().setSelection(endDate).build();
        datePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
          @Override
          public void onPositiveButtonClick(Long selection) {
            if (selection != null) {
              Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
              calendar.setTimeInMillis(selection);
              presenter.setEndDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            }
          }
        });

        datePicker.show(getParentFragmentManager(), "EndDatePicker");
      }
    });
    endTimeTextInputLayout.getEditText().setText(DateFormatter.formatTime(endDate, getContext()));
    endTimeTextInputLayout.getEditText().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        final MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
            .setHour(endCalendar.get(Calendar.HOUR_OF_DAY))
            .setMinute(endCalendar.get(Calendar.MINUTE))
            .setTimeFormat(DateFormat.is24HourFormat(view.getContext()) ? 1 : 0)
            .build();

        timePicker.addOnPositiveButtonClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            presenter.setEndTime(timePicker.getHour(), timePicker.getMinute());
          }
        });

        timePicker.show(getParentFragmentManager(), "EndTimePicker");
      }
    });
  }

  public final void saveWorkoutSession() {
    // Only the name is read at save time. Dates and times reached the presenter earlier, one
    // setter call per confirmed picker.
    presenter.saveWorkoutSession(nameTextInputLayout.getEditText().getText().toString());
  }
}
