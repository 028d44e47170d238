/*
 * Calls the input dialog makes on its presenter: subscribe first and unsubscribe last, with
 * loading, date picks and saving in between.
 */
package unnamed;

/**
 * What the measurement input dialog asks of its presenter (MeasurementInputPresenter); subscribe
 * opens the store that every other call needs.
 */
public interface MeasurementInputUserActions {

  void subscribe();

  void unsubscribe();

  void loadMeasurement();

  /** Month counts from 0, as in Calendar. */
  void onDateSelected(int year, int month, int dayOfMonth);

  /** A null value clears the goal; a log needs a value above zero. */
  void onSaveClicked(Float value);
}
