/*
 * A callback that receives the TimerDialogFragment whose selection changed.
 */
package unnamed;

public interface SelectionListener {
    void onSelectionChanged(TimerDialogFragment dialog);
}
