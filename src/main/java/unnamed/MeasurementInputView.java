/*
 * Callbacks the input presenter makes on the dialog: receive the presenter, fill the form for log
 * or goal mode, show or hide the date, flag a rejected value, and close.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

/**
 * The measurement input dialog (MeasurementInputFragment) as MeasurementInputPresenter drives it.
 */
public interface MeasurementInputView {

  void setPresenter(MeasurementInputUserActions presenter);

  /** Log mode: the measurement with its latest log (null when none) in the unit to enter. */
  void displayMeasurementLog(Measurement measurement, MeasurementLog measurementLog, MeasurementUnit unit);

  /** Goal mode: the measurement with the goal's unit. */
  void displayGoal(Measurement measurement, MeasurementUnit unit);

  void showDate(long date);

  void hideDateInput();

  void showInvalidValueError();

  void close();
}
