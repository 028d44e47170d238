/*
 * Shows a dialog for entering one measurement value, with an optional date, and hands user input
 * to a presenter. newInstance packs the measurement id and mode into arguments; onCreate unpacks
 * them and builds the presenter, which is set back through setPresenter. onCreateDialog inflates
 * and binds the views, then onResume subscribes the presenter and loads the measurement, and
 * onPause unsubscribes it. The display, error and close methods are the MeasurementInputView
 * callbacks that fill the title, picker and date field or end the dialog. Save goes through
 * presenter.onSaveClicked instead of closing the dialog directly, so an invalid value can keep it
 * open with an error shown.
 */
package com.ralnevik.workoutapp.measurementinput;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.customviews.NumberPicker;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.TimeZone;

import unnamed.BaseDialogFragment;
import unnamed.BaseFragment;
import unnamed.DateFormatter;
import unnamed.CompositeFitnessManager;
import unnamed.Injection;
import unnamed.MeasurementInputMode;
import unnamed.MeasurementInputPresenter;
import unnamed.MeasurementInputUserActions;
import unnamed.MeasurementInputView;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import unnamed.MeasurementLogObserver;
import unnamed.WorkoutTextFormatter;

public class MeasurementInputFragment extends BaseDialogFragment implements MeasurementInputView {
    public MeasurementInputUserActions presenter;
    /** Injected by the app graph (AppComponents' fragment component). */
    public CompositeFitnessManager fitnessManager;
    /**
     * Created with the fragment and passed to the presenter in onCreate.
     */
    public MeasurementLogObserver schedulerProvider = Injection.provideMeasurementLogObserver();

    @BindView(R.id.root_layout)
    ViewGroup rootLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.error_text_view)
    TextView errorTextView;

    @BindView(R.id.number_picker)
    NumberPicker numberPicker;

    @BindView(R.id.date_text_input_layout)
    TextInputLayout dateTextInputLayout;

    public static MeasurementInputFragment newInstance(String measurementId, MeasurementInputMode mode) {
        MeasurementInputFragment fragment = new MeasurementInputFragment();

        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate; a fragment built without newInstance
        // has no arguments and onCreate fails on getArguments().
        args.putString("MEASUREMENT", measurementId);
        args.putSerializable("MODE", mode);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void close() {
        // Only a target fragment is notified, with RESULT_OK and no data; without one the dialog
        // is just dismissed.
        Fragment listener = getTargetFragment();
        if (listener != null) {
            listener.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
        }

        getDialog().dismiss();
    }

    @Override
    public void displayGoal(Measurement measurement, MeasurementUnit weightUnit) {
        toolbar.setTitle(getString(R.string.measurement_with_unit, WorkoutTextFormatter.measurementLabel(getContext(), measurement), weightUnit.toString()));

        // A null goal leaves the picker at whatever value it already holds.
        if (measurement.getGoalValue() != null) {
            numberPicker.setValue(measurement.getGoalValue());
        }
    }

    @Override
    public void displayMeasurementLog(Measurement measurement, MeasurementLog measurementLog, MeasurementUnit weightUnit) {
        toolbar.setTitle(getString(R.string.measurement_with_unit, WorkoutTextFormatter.measurementLabel(getContext(), measurement), weightUnit.toString()));

        if (measurementLog != null) {
            numberPicker.setValue(measurementLog.getValue());
        }
    }

    @Override
    public void showDate(final long date) {
        // Display the date
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        dateTextInputLayout.getEditText().setText(DateFormatter.format(date));
        dateTextInputLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DateValidatorPointBackward.now() disables every day after today, so only past or
                // current dates can be picked.
                CalendarConstraints constraints = new CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.now()).build();
                final MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder
                        .datePicker()
                        .setSelection(date)
                        .setCalendarConstraints(constraints)
                        .build();

                datePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                    @Override
                    public void onPositiveButtonClick(Long selection) {
                        if (selection != null) {
                            // The picker returns midnight UTC of the chosen day, so reading it in
                            // UTC yields that day; read in a zone at UTC−5 the same instant would
                            // be 19:00 on the previous day. Calendar.MONTH is zero-based, so the
                            // presenter receives January as 0.
                            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                            calendar.setTimeInMillis(selection);

                            presenter.onDateSelected(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        }
                    }
                });

                datePicker.show(getParentFragmentManager(), "DatePicker");
            }
        });
    }

    @Override
    public void showInvalidValueError() {
        // Must run before the visibility change so the error text appearing inside rootLayout is
        // animated.
        TransitionManager.beginDelayedTransition(rootLayout);
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(getString(R.string.measurement_error));
    }

    @Override
    public void hideDateInput() {
        // GONE also removes the field's space from the layout.
        dateTextInputLayout.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(MeasurementInputUserActions presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values come from the arguments set in newInstance; mode is read back through
        // Serializable.
        String measurementId = getArguments().getString("MEASUREMENT");
        MeasurementInputMode mode = (MeasurementInputMode) getArguments().getSerializable("MODE");
        // The presenter is not kept here; it is handed back through setPresenter
        new MeasurementInputPresenter(this, measurementId, mode, Injection.provideRepository(getContext()),
                Injection.provideJsonSink(), schedulerProvider);
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.subscribe();
        // The dialog's views exist by now (onCreateDialog), and the store is open.
        presenter.loadMeasurement();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with subscribe in onResume, so subscriptions last only while the dialog is in the
        // foreground.
        presenter.unsubscribe();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {

        // The root is null because the dialog supplies the parent; binding must precede any use of
        // the @BindView fields, such as numberPicker below.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_measurement_input, null);
        ButterKnife.bind(this, view);

        // Sets the picker's step to 0.1.
        numberPicker.setInterval(0.1f);

        // Save is given a null listener here and wired in onShow, since a listener set through the
        // builder always dismisses the dialog; Cancel only dismisses.
        final AlertDialog dialog = new MaterialAlertDialogBuilder(getActivity())
                .setView(view)
                .setPositiveButton(getString(R.string.save), null)
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        // The positive button exists only once the dialog is shown, so its click listener is
        // replaced here; saving then leaves closing to close().
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.onSaveClicked(numberPicker.getValue());
                    }
                });
            }
        });
        // ADJUST_PAN shifts the window so the focused input stays visible above the keyboard
        // instead of resizing the dialog.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return dialog;
    }
}
