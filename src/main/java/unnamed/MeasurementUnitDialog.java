/*
 * Builds a single-choice dialog from the two units that suit the exercise and reports the one
 * picked to the listener.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralnevik.workoutapp.common.domain.model.ExerciseData;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

/**
 * Lets the user pick the unit a session exercise is logged in: kilograms or pounds for a weight
 * exercise, kilometres or miles for a distance one. The current unit is checked.
 */
public final class MeasurementUnitDialog {

    public interface OnMeasurementUnitSelected {
        void onSelected(MeasurementUnit measurementUnit);
    }

    private MeasurementUnitDialog() {
    }

    public static void show(Context context, ExerciseData exercise, MeasurementUnit current, OnMeasurementUnitSelected listener) {
        MeasurementUnit[] units = exercise.isDistanceBased()
                ? new MeasurementUnit[]{MeasurementUnit.KILOMETRES, MeasurementUnit.MILES}
                : new MeasurementUnit[]{MeasurementUnit.KILOGRAMS, MeasurementUnit.POUNDS};
        String[] labels = new String[units.length];
        // Stays -1 when current is neither offered unit, such as KILOGRAMS on a distance exercise,
        // so the dialog opens with nothing checked.
        int checked = -1;
        for (int i = 0; i < units.length; i++) {
            // The label is the unit's toString, so the list shows whatever text the enum gives.
            labels[i] = units[i].toString();
            if (units[i] == current) {
                checked = i;
            }
        }
        new MaterialAlertDialogBuilder(context)
                .setTitle(exercise.getName())
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    // which indexes units in the same order as labels, so picking MILES on a
                    // distance exercise gives index 1; the dialog closes after the listener
                    // returns.
                    listener.onSelected(units[which]);
                    dialog.dismiss();
                })
                .show();
    }
}
