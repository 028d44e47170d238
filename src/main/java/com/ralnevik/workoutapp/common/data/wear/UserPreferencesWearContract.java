/*
 * Converts a user's current schedules, coach assessments and measurement units to and from Wear OS
 * data layer DataMaps. The two lists travel as UTF-8 JSON Assets written by Gson under
 * "current_schedules" and "current_coach_assessments". Each list read method pulls its asset
 * through a DataClient, blocks until the bytes arrive, and parses them with the same TypeToken
 * type. Measurement units go as plain strings under "weight_unit" and "distance_unit". Each write
 * method returns a fresh DataMap with only its own keys, and each read method finds data only
 * under the matching key.
 */
package com.ralnevik.workoutapp.common.data.wear;

import com.google.gson.Gson;
import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnitsData;
import com.ralnevik.workoutapp.common.domain.model.ScheduleData;
import com.google.android.gms.wearable.Asset;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataMap;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

public final class UserPreferencesWearContract {
    public static final UserPreferencesWearContract INSTANCE = new UserPreferencesWearContract();

    public static final Gson gson = new Gson();
    /**
     * Both list types keep their element class, so Gson parses ScheduleData and
     * CoachAssessmentData objects rather than generic maps.
     */
    public static final Type scheduleListType = new TypeToken<List<? extends ScheduleData>>() {}.getType();
    public static final Type coachAssessmentListType = new TypeToken<List<? extends CoachAssessmentData>>() {}.getType();

    public static List<ScheduleData> readSchedules(DataClient assetReader, DataMap dataMap) {
        try {
            // If there is no asset under this key, as in a DataMap built by writeCoachAssessments
            // or writeMeasurementUnits, there are no schedules and the method returns an empty
            // list.
            Asset asset = dataMap.getAsset("current_schedules");
            if (asset != null) {
                // Tasks.await blocks the calling thread until the descriptor is available; its
                // checked ExecutionException or InterruptedException reaches the catch below and
                // is rethrown unchanged.
                try (InputStream input = Tasks.await(assetReader.getFdForAsset(asset)).getInputStream();
                     InputStreamReader reader = new InputStreamReader(input, Charsets.UTF_8)) {
                    List<ScheduleData> schedules = (List<ScheduleData>) gson.fromJson(reader, scheduleListType);
                    // Gson yields null for an empty stream or for a stored JSON null, such as the
                    // result of passing a null list to writeSchedules.
                    if (schedules == null) {
                        schedules = CollectionsKt.emptyList();
                    }
                    return schedules;
                }
            }
            return CollectionsKt.emptyList();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static List<CoachAssessmentData> readCoachAssessments(DataClient assetReader, DataMap dataMap) {
        try {
            // Same steps as readSchedules, with the coach assessment key and type; a missing asset
            // and a null parse both end as an empty list.
            Asset asset = dataMap.getAsset("current_coach_assessments");
            if (asset != null) {
                try (InputStream input = Tasks.await(assetReader.getFdForAsset(asset)).getInputStream();
                     InputStreamReader reader = new InputStreamReader(input, Charsets.UTF_8)) {
                    List<CoachAssessmentData> coachAssessments =
                            (List<CoachAssessmentData>) gson.fromJson(reader, coachAssessmentListType);
                    if (coachAssessments == null) {
                        coachAssessments = CollectionsKt.emptyList();
                    }
                    return coachAssessments;
                }
            }
            return CollectionsKt.emptyList();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static MeasurementUnitsData readMeasurementUnits(DataMap dataMap) {
        // Only its getters are used, as the fallback for whichever unit is missing or
        // unrecognized; each unit falls back on its own.
        MeasurementUnitsData defaultValues = new MeasurementUnitsData();
        // DataMap.getString gives null for an absent key, and convert gives null for any symbol
        // outside the enum, so either case takes the default. For example, weight "kg" with no
        // distance key yields KILOGRAMS plus the default distance unit.
        MeasurementUnit weightUnit = MeasurementUnit.convert(dataMap.getString("weight_unit"));
        if (weightUnit == null) {
            weightUnit = defaultValues.getWeightUnit();
        }
        MeasurementUnit distanceUnit = MeasurementUnit.convert(dataMap.getString("distance_unit"));
        if (distanceUnit == null) {
            distanceUnit = defaultValues.getDistanceUnit();
        }
        return new MeasurementUnitsData(weightUnit, distanceUnit);
    }

    public static DataMap writeSchedules(List<ScheduleData> schedules) {
        DataMap dataMap = new DataMap();
        String json = gson.toJson(schedules, scheduleListType);
        Asset asset = Asset.createFromBytes(json.getBytes(Charsets.UTF_8));
        dataMap.putAsset("current_schedules", asset);
        return dataMap;
    }

    public static DataMap writeCoachAssessments(List<CoachAssessmentData> coachAssessments) {
        DataMap dataMap = new DataMap();
        String json = gson.toJson(coachAssessments, coachAssessmentListType);
        Asset asset = Asset.createFromBytes(json.getBytes(Charsets.UTF_8));
        dataMap.putAsset("current_coach_assessments", asset);
        return dataMap;
    }

    public static DataMap writeMeasurementUnits(MeasurementUnitsData measurementUnits) {
        DataMap dataMap = new DataMap();
        // Both units must be non-null. toString writes the unit symbol, such as "lbs" or "mi",
        // which MeasurementUnit.convert maps back in readMeasurementUnits.
        dataMap.putString("weight_unit", measurementUnits.getWeightUnit().toString());
        dataMap.putString("distance_unit", measurementUnits.getDistanceUnit().toString());
        return dataMap;
    }

    // Rethrows checked exceptions from reading the asset without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
