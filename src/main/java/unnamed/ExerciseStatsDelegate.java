/*
 * Serves exercise statistics through the ExerciseStats interface by forwarding each query
 * unchanged to an ExerciseStatsCalculator. Every method passes the open Realm, the exercise id,
 * the two long bounds j and j2, and the date interval straight through, and returns the
 * calculator's result as is. Volume, best volume, best set and best weight also pass a measurement
 * unit.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.data.model.ExercisePersonalBestData;
import com.ralnevik.workoutapp.data.model.ExerciseVolumeData;

import io.realm.Realm;

public final class ExerciseStatsDelegate implements ExerciseStats {
    /**
     * Every result comes from this calculator; this class adds no caching, checks or unit
     * conversion.
     */
    public final ExerciseStatsCalculator delegate;

    public ExerciseStatsDelegate(ExerciseStatsCalculator delegate) {
        this.delegate = delegate;
    }

    @Override
    public ExerciseVolumeData getExerciseVolume(Realm realm, String exerciseId, long j, long j2, DateInterval dateInterval, MeasurementUnit measurementUnit) {
        return this.delegate.getExerciseVolume(realm, exerciseId, j, j2, dateInterval, measurementUnit);
    }

    @Override
    public ExercisePersonalBestData getBestVolume(Realm realm, String exerciseId, long j, long j2, DateInterval dateInterval, MeasurementUnit weightUnit) {
        return this.delegate.getBestVolume(realm, exerciseId, j, j2, dateInterval, weightUnit);
    }

    @Override
    public ExercisePersonalBestData getBestSet(Realm realm, String exerciseId, long j, long j2, DateInterval dateInterval, MeasurementUnit weightUnit) {
        return this.delegate.getBestSet(realm, exerciseId, j, j2, dateInterval, weightUnit);
    }

    /**
     * Unlike the weight-based queries, best reps and best duration take no unit parameter.
     */
    @Override
    public ExercisePersonalBestData getBestReps(Realm realm, String exerciseId, long j, long j2, DateInterval dateInterval) {
        return this.delegate.getBestReps(realm, exerciseId, j, j2, dateInterval);
    }

    @Override
    public ExercisePersonalBestData getBestDuration(Realm realm, String exerciseId, long j, long j2, DateInterval dateInterval) {
        return this.delegate.getBestDuration(realm, exerciseId, j, j2, dateInterval);
    }

    @Override
    public ExercisePersonalBestData getBestWeight(Realm realm, String exerciseId, long j, long j2, DateInterval dateInterval, MeasurementUnit weightUnit) {
        return this.delegate.getBestWeight(realm, exerciseId, j, j2, dateInterval, weightUnit);
    }
}
