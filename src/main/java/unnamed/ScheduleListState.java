/*
 * A holder for eight lists: six of schedules, one of coach assessments and one of single workouts.
 * Each is set once in the constructor, never reassigned, and read through its getter.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.Workout;

import java.util.List;

/**
 * The lists one load of the schedules screen shows, section by section.
 */
public class ScheduleListState {
    private final List<Schedule> customSchedules;
    private final List<CoachAssessment> coachAssessments;
    private final List<Schedule> featuredSchedules;
    private final List<Schedule> buildMuscleSchedules;
    private final List<Schedule> gainStrengthSchedules;
    private final List<Schedule> loseFatSchedules;
    private final List<Schedule> homeWorkoutSchedules;
    private final List<Workout> singleWorkouts;

    /**
     * Six parameters share the type List<Schedule>, so swapping two in a call still compiles and
     * shows schedules in the wrong section; keep the argument order as declared.
     */
    public ScheduleListState(List<Schedule> customSchedules, List<CoachAssessment> coachAssessments,
                             List<Schedule> featuredSchedules, List<Schedule> buildMuscleSchedules,
                             List<Schedule> gainStrengthSchedules, List<Schedule> loseFatSchedules,
                             List<Schedule> homeWorkoutSchedules, List<Workout> singleWorkouts) {
        // Lists are kept as passed, without copying or null checks, so a caller that later changes
        // one changes what the getters return.
        this.customSchedules = customSchedules;
        this.coachAssessments = coachAssessments;
        this.featuredSchedules = featuredSchedules;
        this.buildMuscleSchedules = buildMuscleSchedules;
        this.gainStrengthSchedules = gainStrengthSchedules;
        this.loseFatSchedules = loseFatSchedules;
        this.homeWorkoutSchedules = homeWorkoutSchedules;
        this.singleWorkouts = singleWorkouts;
    }

    public List<Schedule> getCustomSchedules() {
        return customSchedules;
    }

    public List<CoachAssessment> getCoachAssessments() {
        return coachAssessments;
    }

    public List<Schedule> getFeaturedSchedules() {
        return featuredSchedules;
    }

    public List<Schedule> getBuildMuscleSchedules() {
        return buildMuscleSchedules;
    }

    public List<Schedule> getGainStrengthSchedules() {
        return gainStrengthSchedules;
    }

    public List<Schedule> getLoseFatSchedules() {
        return loseFatSchedules;
    }

    public List<Schedule> getHomeWorkoutSchedules() {
        return homeWorkoutSchedules;
    }

    public List<Workout> getSingleWorkouts() {
        return singleWorkouts;
    }
}
