/*
 * Moves a list of exercise preferences between a Wear OS data layer DataMap and Java objects by
 * storing it as a UTF-8 JSON Asset under the key "exercise_preferences". writeExercisePreferences
 * serializes the list with Gson and the shared list type, and returns a new DataMap that holds
 * only that asset. readExercisePreferences fetches the asset's bytes through a DataClient and
 * parses them with the same type, so both methods must keep that key and type in step. Reading
 * blocks the calling thread, and any failure is rethrown unchanged through sneakyThrow.
 */
package com.ralnevik.workoutapp.common.data.wear;

import com.google.gson.Gson;
import com.ralnevik.workoutapp.common.domain.model.ExercisePreferencesData;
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

public final class ExercisePreferencesWearContract {
    public static final ExercisePreferencesWearContract INSTANCE = new ExercisePreferencesWearContract();

    public static final Gson gson = new Gson();
    /**
     * Captures the generic list type so that Gson builds ExercisePreferencesData elements instead
     * of plain maps when parsing.
     */
    public static final Type exercisePreferencesListType = new TypeToken<List<? extends ExercisePreferencesData>>() {}.getType();

    public static List<ExercisePreferencesData> readExercisePreferences(DataClient assetReader, DataMap dataMap) {
        try {
            Asset asset = dataMap.getAsset("exercise_preferences");
            if (asset != null) {
                // Tasks.await blocks until the asset's file descriptor is ready; a failed task
                // comes out as an ExecutionException, which the outer catch rethrows as is.
                try (InputStream input = Tasks.await(assetReader.getFdForAsset(asset)).getInputStream();
                     InputStreamReader reader = new InputStreamReader(input, Charsets.UTF_8)) {
                    List<ExercisePreferencesData> exercisePreferences =
                            (List<ExercisePreferencesData>) gson.fromJson(reader, exercisePreferencesListType);
                    // Gson returns null for an empty stream or for the literal JSON null, which
                    // writeExercisePreferences stores for a null list; callers get an empty list
                    // in either case.
                    if (exercisePreferences == null) {
                        exercisePreferences = CollectionsKt.emptyList();
                    }
                    return exercisePreferences;
                }
            }
            return CollectionsKt.emptyList();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static DataMap writeExercisePreferences(List<ExercisePreferencesData> exercisePreferences) {
        DataMap dataMap = new DataMap();
        String json = gson.toJson(exercisePreferences, exercisePreferencesListType);
        Asset asset = Asset.createFromBytes(json.getBytes(Charsets.UTF_8));
        dataMap.putAsset("exercise_preferences", asset);
        return dataMap;
    }

    // Rethrows checked exceptions from reading the asset without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
