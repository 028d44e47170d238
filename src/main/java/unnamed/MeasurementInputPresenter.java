/*
 * Drives a screen for entering either a body measurement log or a goal for one Measurement, chosen
 * by measurementType. subscribe opens the default Realm and must run before loadMeasurement or any
 * save, since they read through it; unsubscribe closes it. loadMeasurement fetches the Measurement
 * by id and shows either its newest log with today's date or its goal. onSaveClicked validates the
 * value, writes it in a Realm transaction, logs an analytics event and closes the view. Units come
 * from the settings through resolveUnit.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;
import com.ralnevik.workoutapp.common.domain.model.MeasurementType;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import io.realm.Realm;
import io.realm.Sort;

public class MeasurementInputPresenter implements MeasurementInputUserActions {
	public final MeasurementLogObserver logUpdates;
	public Realm realm;
	public Measurement measurement;
	public final MeasurementInputView view;
	public final String measurementId;
	public final MeasurementInputMode measurementType;
	/**
	 * Epoch milliseconds of the date a log is saved under. It is set to now when the log is shown
	 * and is otherwise changed only by onDateSelected.
	 */
	public long date;
	public final SettingsRepository unitProvider;
	public final JsonSink analytics;

	public MeasurementInputPresenter(MeasurementInputView view2, String measurementId2, MeasurementInputMode measurementType2, SettingsRepository unitProvider2, JsonSink analytics2, MeasurementLogObserver logUpdates2) {
		this.view = view2;
		this.measurementId = measurementId2;
		this.measurementType = measurementType2;
		this.unitProvider = unitProvider2;
		this.analytics = analytics2;
		this.logUpdates = logUpdates2;
		// The presenter registers itself with the view only after all fields are set.
		view2.setPresenter(this);
	}

	@Override
	public void subscribe() {
		this.realm = Realm.getDefaultInstance();
	}

	@Override
	public void unsubscribe() {
		this.realm.close();
	}

	@Override
	public void onDateSelected(int year, int month, int dayOfMonth) {
		// Starts from the current date, so the time of day is kept and only year, month
		// (zero-based, as in Calendar) and day change. For example, 14:30 on some day with (y, 0,
		// 5) becomes 14:30 on 5 January of year y.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(this.date);
		cal.set(1, year);
		cal.set(2, month);
		cal.set(5, dayOfMonth);
		this.date = cal.getTimeInMillis();
		this.view.showDate(this.date);
	}

	@Override
	public void loadMeasurement() {
		this.measurement = (Measurement) this.realm.where(Measurement.class).equalTo("id", this.measurementId).findFirst();
		MeasurementInputMode mode = this.measurementType;
		if (mode == MeasurementInputMode.MEASUREMENT_LOG) {
			showMeasurementLog();
		} else if (mode == MeasurementInputMode.GOAL) {
			showGoal();
		}
	}

	@Override
	public void onSaveClicked(Float value) {
		MeasurementInputMode mode = this.measurementType;
		if (mode == MeasurementInputMode.MEASUREMENT_LOG) {
			// A log needs a non-null value above zero. A goal may be null, which clears it, but a
			// value of 0 or less is rejected in both modes: 0f shows the error and keeps the
			// screen open.
			if (value == null || value.floatValue() <= 0.0f) {
				this.view.showInvalidValueError();
				return;
			}
			saveMeasurementLog(value.floatValue());
			this.analytics.logEvent("BODY_MEASUREMENT_INPUT_SAVED");
		} else if (mode == MeasurementInputMode.GOAL) {
			if (value != null && value.floatValue() <= 0.0f) {
				this.view.showInvalidValueError();
				return;
			}
			saveGoal(value);
			this.analytics.logEvent("BODY_GOAL_SAVED");
		}
		// Reached after a successful save, or when the mode matches neither branch, in which case
		// nothing is saved.
		this.view.close();
	}

	/**
	 * Weight and size units come from the settings, percentage is fixed, and any other type gets
	 * null.
	 */
	public final MeasurementUnit resolveUnit(MeasurementType type) {
		switch (type) {
			case WEIGHT:
				return this.unitProvider.getWeightUnit();
			case PERCENTAGE:
				return MeasurementUnit.PERCENTAGE;
			case SIZE:
				return this.unitProvider.getSizeUnit();
			default:
				return null;
		}
	}

	public final void showMeasurementLog() {
		// Sorted newest first, so index 0 is the latest log; with no logs the view receives null.
		List measurementLogs = this.realm.where(MeasurementLog.class).equalTo("measurement.id", this.measurement.getId()).sort("date", Sort.DESCENDING).findAll();
		MeasurementLog selectedMeasurementLog = null;
		if (measurementLogs.size() > 0) {
			selectedMeasurementLog = (MeasurementLog) measurementLogs.get(0);
		}
		this.view.displayMeasurementLog(this.measurement, selectedMeasurementLog, resolveUnit(this.measurement.getMeasurementType()));
		// Resetting the date here discards any date picked before the log was shown.
		this.date = System.currentTimeMillis();
		this.view.showDate(this.date);
	}

	public final void showGoal() {
		// Goals have no date, so the date input is hidden and date is left unused.
		this.view.hideDateInput();
		this.view.displayGoal(this.measurement, resolveUnit(this.measurement.getMeasurementType()));
	}

	public final void saveGoal(final Float goal) {
		this.realm.executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				MeasurementInputPresenter.this.measurement.setGoalValue(goal);
				Measurement measurement = MeasurementInputPresenter.this.measurement;
				Float f = goal;
				// The unit follows the goal, so a null goal also clears the unit.
				measurement.setGoalUnit(f != null ? resolveUnit(measurement.getMeasurementType()) : null);
			}
		});
	}

	public final void saveMeasurementLog(float value) {
		final float f = value;
		// Logs are keyed by calendar day. A log for the same measurement between the start and end
		// of the chosen day is updated in place, so saving twice on one day keeps a single log.
		long startDate = DateFormatter.startOfDay(this.date).getTime();
		long endDate = DateFormatter.endOfDay(this.date).getTime();
		final MeasurementLog existingMeasurementLog = (MeasurementLog) this.realm.where(MeasurementLog.class).equalTo("measurement.id", this.measurementId).between("date", startDate, endDate).findFirst();
		this.realm.executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				MeasurementLog measurementLog = existingMeasurementLog;
				if (measurementLog == null) {
					// A new log gets a random UUID as its primary key.
					measurementLog = realm.createObject(MeasurementLog.class, UUID.randomUUID().toString());
				}
				measurementLog.setMeasurement(measurement);
				measurementLog.setValue(f);
				measurementLog.setMeasurementUnit(resolveUnit(measurement.getMeasurementType()));
				measurementLog.setDate(date);
				// copyFromRealm gives an unmanaged copy that the observer can keep after the
				// transaction. The observer is called inside the transaction, before it commits.
				MeasurementLog savedLog = realm.copyFromRealm(measurementLog);
				logUpdates.onMeasurementLogSaved(savedLog);
			}
		});
	}
}
