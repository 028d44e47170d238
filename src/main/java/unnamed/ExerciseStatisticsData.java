/*
 * Value object grouping the inputs for one exercise's statistics: a date interval with start and
 * end longs, the first day of the week, the exercise data and its graphs, with equals, hashCode
 * and toString built over all six final fields.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.ExerciseGraph;
import com.ralnevik.workoutapp.settings.DayOfWeek;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ExerciseStatisticsData {
    public final DateInterval dateInterval;
    public final long startDate;
    public final long endDate;
    public final DayOfWeek firstDayOfWeek;
    public final ExerciseData exerciseData;
    public final List<ExerciseGraph> exerciseGraphs;

    public final DayOfWeek getFirstDayOfWeek() {
        return this.firstDayOfWeek;
    }

    public final ExerciseData getExerciseData() {
        return this.exerciseData;
    }

    public final List<ExerciseGraph> getExerciseGraphs() {
        return this.exerciseGraphs;
    }

    @SuppressWarnings("unchecked")
    public ExerciseStatisticsData(DateInterval dateInterval, long startDate, long endDate, DayOfWeek firstDayOfWeek, ExerciseData exerciseData, List<? extends ExerciseGraph> exerciseGraphs) {
        this.dateInterval = dateInterval;
        this.startDate = startDate;
        this.endDate = endDate;
        this.firstDayOfWeek = firstDayOfWeek;
        this.exerciseData = exerciseData;
        this.exerciseGraphs = (List<ExerciseGraph>) exerciseGraphs;
    }

    public final DateInterval getDateInterval() {
        return this.dateInterval;
    }

    public final long getStartDate() {
        return this.startDate;
    }

    public final long getEndDate() {
        return this.endDate;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; any object that is not an ExerciseStatisticsData,
        // including null, is unequal.
        if(this == other) {
            return true;
        } else if(!(other instanceof ExerciseStatisticsData)) {
            return false;
        } else {
            ExerciseStatisticsData data = (ExerciseStatisticsData)other;
            // dateInterval and firstDayOfWeek are compared by reference with !=, so equal but
            // distinct instances count as different; the last two fields use Intrinsics.areEqual,
            // a null-safe equals.
            if(this.dateInterval != data.dateInterval) {
                return false;
            } else if(this.startDate != data.startDate) {
                return false;
            } else if(this.endDate != data.endDate) {
                return false;
            } else if(this.firstDayOfWeek != data.firstDayOfWeek) {
                return false;
            } else if(!Intrinsics.areEqual(this.exerciseData, data.exerciseData)) {
                return false;
            } else {
                if(!Intrinsics.areEqual(this.exerciseGraphs, data.exerciseGraphs)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the six fields in declaration order with multiplier 31, and every object field
        // must be non-null here. Example: if dateInterval hashes to 1 and every other term is 0,
        // the result is 31^5 = 28629151.
        return ((((((this.dateInterval.hashCode() * 31 + Long.hashCode(this.startDate)) * 31 + Long.hashCode(this.endDate)) * 31 + this.firstDayOfWeek.hashCode()) * 31 + this.exerciseData.hashCode()) * 31 + this.exerciseGraphs.hashCode()));
    }

    @Override
    public String toString() {
        DateInterval dateInterval = this.dateInterval;
        long startDate = this.startDate;
        long endDate = this.endDate;
        DayOfWeek firstDayOfWeek = this.firstDayOfWeek;
        ExerciseData exerciseData = this.exerciseData;
        List<ExerciseGraph> exerciseGraphs = this.exerciseGraphs;
        return "ExerciseStatisticsData(dateInterval=" + dateInterval + ", startDate=" + startDate + ", endDate=" + endDate + ", firstDayOfWeek=" + firstDayOfWeek + ", exerciseData=" + exerciseData + ", exerciseGraphs=" + exerciseGraphs + ")";
    }
}
