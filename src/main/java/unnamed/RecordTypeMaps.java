/*
 * Maps app-side record classes, each passed through lg6.b, to the matching Android Health Connect
 * platform record classes. recordTypes is always built and holds 38 pairs. Two smaller maps are
 * filled with pairs only when im8.a or im8.b returns true; otherwise they hold whatever pe4.g
 * returns. All three are static finals computed once at class initialization, and the getters hand
 * them out unchanged.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;
import android.health.connect.datatypes.BasalBodyTemperatureRecord;
import android.health.connect.datatypes.BasalMetabolicRateRecord;
import android.health.connect.datatypes.BloodGlucoseRecord;
import android.health.connect.datatypes.BloodPressureRecord;
import android.health.connect.datatypes.BodyFatRecord;
import android.health.connect.datatypes.BodyTemperatureRecord;
import android.health.connect.datatypes.BodyWaterMassRecord;
import android.health.connect.datatypes.BoneMassRecord;
import android.health.connect.datatypes.CervicalMucusRecord;
import android.health.connect.datatypes.CyclingPedalingCadenceRecord;
import android.health.connect.datatypes.DistanceRecord;
import android.health.connect.datatypes.ElevationGainedRecord;
import android.health.connect.datatypes.ExerciseSessionRecord;
import android.health.connect.datatypes.FloorsClimbedRecord;
import android.health.connect.datatypes.HeartRateRecord;
import android.health.connect.datatypes.HeartRateVariabilityRmssdRecord;
import android.health.connect.datatypes.HeightRecord;
import android.health.connect.datatypes.HydrationRecord;
import android.health.connect.datatypes.IntermenstrualBleedingRecord;
import android.health.connect.datatypes.LeanBodyMassRecord;
import android.health.connect.datatypes.MenstruationFlowRecord;
import android.health.connect.datatypes.MenstruationPeriodRecord;
import android.health.connect.datatypes.MindfulnessSessionRecord;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.OvulationTestRecord;
import android.health.connect.datatypes.OxygenSaturationRecord;
import android.health.connect.datatypes.PlannedExerciseSessionRecord;
import android.health.connect.datatypes.PowerRecord;
import android.health.connect.datatypes.RespiratoryRateRecord;
import android.health.connect.datatypes.RestingHeartRateRecord;
import android.health.connect.datatypes.SexualActivityRecord;
import android.health.connect.datatypes.SkinTemperatureRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.SpeedRecord;
import android.health.connect.datatypes.StepsCadenceRecord;
import android.health.connect.datatypes.StepsRecord;
import android.health.connect.datatypes.TotalCaloriesBurnedRecord;
import android.health.connect.datatypes.Vo2MaxRecord;
import android.health.connect.datatypes.WeightRecord;
import android.health.connect.datatypes.WheelchairPushesRecord;

import java.util.Map;

public final class RecordTypeMaps {
    
    /**
     * NewApi lint is silenced here, so nothing at build time checks these platform classes. Only
     * the chosen branch of a conditional expression is evaluated, so the
     * PlannedExerciseSessionRecord and SkinTemperatureRecord literals are reached only when im8.a
     * returns true. This map holds two pairs: PlannedExerciseSession to
     * PlannedExerciseSessionRecord, and bf7 to SkinTemperatureRecord.
     */
    @SuppressLint("NewApi")
    public static final Map<zr3<? extends r16>, Class<? extends android.health.connect.datatypes.Record>>
            plannedAndSkinRecordTypes =
                    im8.a()
                                    ? pe4.j(
                                            ea8.a(
                                                    lg6.b(PlannedExerciseSession.class),
                                                    PlannedExerciseSessionRecord.class),
                                            ea8.a(
                                                    lg6.b(bf7.class),
                                                    SkinTemperatureRecord.class))
                            : pe4.g();

    /**
     * Works like the map above but is guarded by im8.b and holds the single pair im4 to
     * MindfulnessSessionRecord, built with oe4.e instead of pe4.j.
     */
    @SuppressLint("NewApi")
    public static final Map<zr3<? extends r16>, Class<? extends android.health.connect.datatypes.Record>>
            mindfulnessRecordTypes =
                    im8.b()
                                    ? oe4.e(
                                            ea8.a(
                                                    lg6.b(im4.class),
                                                    MindfulnessSessionRecord.class))
                            : pe4.g();

    /**
     * Each of the 38 key classes appears once here. PlannedExerciseSession, bf7 and im4 are left
     * out and are reachable only through the two conditional maps. A new unconditional record type
     * needs one more ea8.a pair in this list.
     */
    public static final Map<zr3<? extends r16>, Class<? extends android.health.connect.datatypes.Record>> recordTypes =
            pe4.j(
                    ea8.a(lg6.b(f4.class), ActiveCaloriesBurnedRecord.class),
                    ea8.a(lg6.b(iv.class), BasalBodyTemperatureRecord.class),
                    ea8.a(lg6.b(jv.class), BasalMetabolicRateRecord.class),
                    ea8.a(lg6.b(vz.class), BloodGlucoseRecord.class),
                    ea8.a(lg6.b(wz.class), BloodPressureRecord.class),
                    ea8.a(lg6.b(d00.class), BodyFatRecord.class),
                    ea8.a(lg6.b(h00.class), BodyTemperatureRecord.class),
                    ea8.a(lg6.b(i00.class), BodyWaterMassRecord.class),
                    ea8.a(lg6.b(j00.class), BoneMassRecord.class),
                    ea8.a(lg6.b(ha0.class), CervicalMucusRecord.class),
                    ea8.a(lg6.b(ma1.class), CyclingPedalingCadenceRecord.class),
                    ea8.a(lg6.b(jp1.class), DistanceRecord.class),
                    ea8.a(lg6.b(jx1.class), ElevationGainedRecord.class),
                    ea8.a(lg6.b(q72.class), ExerciseSessionRecord.class),
                    ea8.a(lg6.b(nh2.class), FloorsClimbedRecord.class),
                    ea8.a(lg6.b(v53.class), HeartRateRecord.class),
                    ea8.a(lg6.b(w53.class), HeartRateVariabilityRmssdRecord.class),
                    ea8.a(lg6.b(y53.class), HeightRecord.class),
                    ea8.a(lg6.b(ka3.class), HydrationRecord.class),
                    ea8.a(lg6.b(uk3.class), IntermenstrualBleedingRecord.class),
                    ea8.a(lg6.b(t14.class), LeanBodyMassRecord.class),
                    ea8.a(lg6.b(ej4.class), MenstruationFlowRecord.class),
                    ea8.a(lg6.b(gj4.class), MenstruationPeriodRecord.class),
                    ea8.a(lg6.b(h05.class), NutritionRecord.class),
                    ea8.a(lg6.b(u75.class), OvulationTestRecord.class),
                    ea8.a(lg6.b(a85.class), OxygenSaturationRecord.class),
                    ea8.a(lg6.b(pk5.class), PowerRecord.class),
                    ea8.a(lg6.b(ap6.class), RespiratoryRateRecord.class),
                    ea8.a(lg6.b(lp6.class), RestingHeartRateRecord.class),
                    ea8.a(lg6.b(pa7.class), SexualActivityRecord.class),
                    ea8.a(lg6.b(gf7.class), SleepSessionRecord.class),
                    ea8.a(lg6.b(cj7.class), SpeedRecord.class),
                    ea8.a(lg6.b(rn7.class), StepsCadenceRecord.class),
                    ea8.a(lg6.b(sn7.class), StepsRecord.class),
                    ea8.a(lg6.b(l68.class), TotalCaloriesBurnedRecord.class),
                    ea8.a(lg6.b(lt8.class), Vo2MaxRecord.class),
                    ea8.a(lg6.b(hv8.class), WeightRecord.class),
                    ea8.a(lg6.b(jv8.class), WheelchairPushesRecord.class));

    /**
     * Returns the shared static map itself, not a copy, so any change made through it would be
     * seen by every caller.
     */
    public static final Map<zr3<? extends r16>, Class<? extends android.health.connect.datatypes.Record>>
            getRecordTypes() {
        return recordTypes;
    }

    /**
     * Returns whatever was fixed at class load; the im8.a check is not repeated on later calls.
     */
    public static final Map<zr3<? extends r16>, Class<? extends android.health.connect.datatypes.Record>>
            getPlannedAndSkinRecordTypes() {
        return plannedAndSkinRecordTypes;
    }

    /**
     * Like the getter above: the im8.b result was taken once at class load and is not checked
     * again.
     */
    public static final Map<zr3<? extends r16>, Class<? extends android.health.connect.datatypes.Record>>
            getMindfulnessRecordTypes() {
        return mindfulnessRecordTypes;
    }
}
