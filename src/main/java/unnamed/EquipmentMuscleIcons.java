/*
 * Maps equipment options and muscles to drawable resource ids for display, returning 0 for any
 * value that has no icon. The two lookups are independent static methods and keep no state.
 */
package unnamed;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.data.model.EquipmentOption;

public class EquipmentMuscleIcons {

    public static int getEquipmentDrawable(EquipmentOption equipmentOption) {
        // Switching on a null option throws NullPointerException, unlike getMuscleIcon, where a
        // null muscle simply returns 0.
        switch (equipmentOption) {
            case BARBELLS:
                return R.drawable.barbell;
            case DUMBBELLS:
                return R.drawable.dumbbell;
            case KETTLEBELLS:
                return R.drawable.kettlebell;
            case RESISTANCE_BANDS:
                return R.drawable.resistance_bands;
            case CABLE_MACHINES:
            // Cable machines and other machines share one image, so both cases fall through to the
            // same drawable.
            case MACHINES:
                return R.drawable.lat_pulldown_machine;
            case TRX:
                return R.drawable.trx;
            case LANDMINE:
                return R.drawable.landmine;
            case BODYWEIGHT:
                return R.drawable.bodyweight;
            default:
                // Any option without a case here, including constants added to the enum later,
                // returns 0 instead of a resource id.
                return 0;
        }
    }

    public static int getMuscleIcon(Muscle muscle) {
        // Reference comparison is valid for enum constants, and since each constant matches at
        // most one branch, the order of the chain doesn't change the result.
        if (muscle == Muscle.NECK) {
            return R.drawable.ic_neck;
        } else if (muscle == Muscle.CHEST) {
            return R.drawable.ic_chest;
        } else if (muscle == Muscle.BACK) {
            return R.drawable.ic_back;
        } else if (muscle == Muscle.LATS) {
            return R.drawable.ic_lats;
        } else if (muscle == Muscle.MIDDLE_BACK) {
            return R.drawable.ic_middle_back;
        } else if (muscle == Muscle.LOWER_BACK) {
            return R.drawable.ic_lower_back;
        } else if (muscle == Muscle.SHOULDERS) {
            return R.drawable.ic_shoulders;
        } else if (muscle == Muscle.TRAPS) {
            return R.drawable.ic_traps;
        } else if (muscle == Muscle.LEGS) {
            return R.drawable.ic_legs;
        } else if (muscle == Muscle.QUADRICEPS) {
            return R.drawable.ic_quadriceps;
        } else if (muscle == Muscle.HAMSTRINGS) {
            return R.drawable.ic_hamstrings;
        } else if (muscle == Muscle.ABDUCTORS) {
            return R.drawable.ic_abductors;
        } else if (muscle == Muscle.ADDUCTORS) {
            return R.drawable.ic_adductors;
        } else if (muscle == Muscle.BICEPS) {
            return R.drawable.ic_biceps;
        } else if (muscle == Muscle.TRICEPS) {
            return R.drawable.ic_triceps;
        } else if (muscle == Muscle.ABS) {
            return R.drawable.ic_abs;
        } else if (muscle == Muscle.CALVES) {
            return R.drawable.ic_calves;
        } else if (muscle == Muscle.GLUTES) {
            return R.drawable.ic_glutes;
        } else if (muscle == Muscle.FOREARMS) {
            return R.drawable.ic_forearms;
        } else if (muscle == Muscle.CARDIO) {
            return R.drawable.ic_cardio;
        } else {
            // A null muscle, or any constant not listed above, fails every comparison and ends
            // here with 0.
            return 0;
        }
    }

}
