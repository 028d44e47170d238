/*
 * Implemented by the history adapter, which drops the row at that position.
 */
package unnamed;

/**
 * Told when a log row's delete is confirmed, with the row's position.
 */
public interface MeasurementLogListener {

  void onItemRemoved(int position);
}
