package com.ralnevik.workoutapp.coachassessment;

import java.lang.annotation.Annotation;

import unnamed.DefaultsMarker;
import unnamed.LazyFactory;
import unnamed.ProcessorBinding;
import unnamed.Expression;
import unnamed.LazyValue;
import unnamed.SingletonSerializer;
import unnamed.LazyMode;

/**
 * Base of the assessment routes. Each final subclass is a stateless singleton whose serializer is
 * built around its INSTANCE.
 */
public abstract class CoachAssessmentRoute {
    /**
     * The marker is ignored. Every subclass passes null here, so a null marker is expected.
     */
    public CoachAssessmentRoute(DefaultsMarker marker) {
        this();
    }

    public CoachAssessmentRoute() {
    }

    /**
     * The members below repeat in every route, so a change to one usually belongs in all of them.
     */
    @ProcessorBinding
    public static final class Age extends CoachAssessmentRoute {
        /**
         * The constructor is public, so other instances can exist. equals and hashCode treat them
         * all the same as INSTANCE.
         */
        public static final Age INSTANCE = new Age();
        /**
         * Keep INSTANCE declared above this field. createSerializer is handed over as a lambda and
         * reads INSTANCE when it runs. If this initializer came first and built the value at once,
         * it would capture null.
         */
        public static final LazyValue<Expression<Object>> serializerLazy =
                LazyFactory.create(LazyMode.PUBLICATION, () -> createSerializer());

        public Age() {
            super(null);
        }

        /**
         * The name is a string literal, so renaming or moving the class does not change it. Edit
         * it by hand to keep it in step. No annotations are attached, hence the empty array.
         */
        public static final Expression createSerializer() {
            return new SingletonSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.Age", INSTANCE,
                    new Annotation[0]);
        }

        /**
         * Any Age equals any other. The identity check settles the usual case of comparing
         * INSTANCE with itself.
         */
        public boolean equals(Object other) {
            {
                if (this != other) {
                    return other instanceof Age;
                }
            }
            return true;
        }


        /**
         * All instances are equal, so one fixed value keeps hashCode consistent with equals.
         */
        public int hashCode() {
            return -1661998415;
        }


        /**
         * Returns the bare class name, not the qualified name given to the serializer.
         */
        public String toString() {
            return "Age";
        }

        /**
         * Reads through serializerLazy instead of calling createSerializer, so repeated calls
         * share whatever it holds.
         */
        public final Expression getCachedSerializer() {
            return serializerLazy.getValue();
        }

        /**
         * The raw cast only changes the static type from Expression<Object>. The serializer behind
         * it was built around this class's INSTANCE.
         */
        public final Expression<Age> serializer() {

            return (Expression) this.getCachedSerializer();
        }
    }

    /**
     * Same shape as Age, except createSerializer and getCachedSerializer are private. Its
     * serializer name literal must follow this class's name.
     */
    @ProcessorBinding
    public static final class EquipmentSelection extends CoachAssessmentRoute {
        public static final EquipmentSelection INSTANCE = new EquipmentSelection();
        public static final LazyValue<Expression<Object>> serializerLazy =
                LazyFactory.create(LazyMode.PUBLICATION, () -> createSerializer());

        public EquipmentSelection() {
            super(null);
        }

        private static final Expression createSerializer() {
            return new SingletonSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.EquipmentSelection",
                    INSTANCE, new Annotation[0]);
        }

        public boolean equals(Object other) {
            {
                if (this != other) {
                    return other instanceof EquipmentSelection;
                }
            }
            return true;
        }


        /**
         * A constant, like Age's, because every EquipmentSelection equals every other.
         */
        public int hashCode() {
            return -1551974484;
        }


        public String toString() {
            return "EquipmentSelection";
        }

        private final Expression getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final Expression<EquipmentSelection> serializer() {

            return (Expression) this.getCachedSerializer();
        }
    }

    /**
     * Same shape as EquipmentSelection. Keep the serializer name literal in step with the class
     * name.
     */
    @ProcessorBinding
    public static final class ExperienceLevel extends CoachAssessmentRoute {
        public static final ExperienceLevel INSTANCE = new ExperienceLevel();
        public static final LazyValue<Expression<Object>> serializerLazy =
                LazyFactory.create(LazyMode.PUBLICATION, () -> createSerializer());

        public ExperienceLevel() {
            super(null);
        }

        private static final Expression createSerializer() {
            return new SingletonSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.ExperienceLevel",
                    INSTANCE, new Annotation[0]);
        }

        public boolean equals(Object other) {
            {
                if (this != other) {
                    return other instanceof ExperienceLevel;
                }
            }
            return true;
        }


        public int hashCode() {
            return -766436628;
        }


        public String toString() {
            return "ExperienceLevel";
        }

        private final Expression getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final Expression<ExperienceLevel> serializer() {

            return (Expression) this.getCachedSerializer();
        }
    }

    /**
     * Same shape as EquipmentSelection. Keep INSTANCE declared before serializerLazy.
     */
    @ProcessorBinding
    public static final class FitnessGoal extends CoachAssessmentRoute {
        public static final FitnessGoal INSTANCE = new FitnessGoal();
        public static final LazyValue<Expression<Object>> serializerLazy =
                LazyFactory.create(LazyMode.PUBLICATION, () -> createSerializer());

        public FitnessGoal() {
            super(null);
        }

        private static final Expression createSerializer() {
            return new SingletonSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.FitnessGoal",
                    INSTANCE, new Annotation[0]);
        }

        public boolean equals(Object other) {
            {
                if (this != other) {
                    return other instanceof FitnessGoal;
                }
            }
            return true;
        }


        public int hashCode() {
            return 470680781;
        }


        public String toString() {
            return "FitnessGoal";
        }

        private final Expression getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final Expression<FitnessGoal> serializer() {

            return (Expression) this.getCachedSerializer();
        }
    }

    /**
     * Same shape as EquipmentSelection. Any Gender equals any other, so its hashCode is a
     * constant.
     */
    @ProcessorBinding
    public static final class Gender extends CoachAssessmentRoute {
        public static final Gender INSTANCE = new Gender();
        public static final LazyValue<Expression<Object>> serializerLazy =
                LazyFactory.create(LazyMode.PUBLICATION, () -> createSerializer());

        public Gender() {
            super(null);
        }

        private static final Expression createSerializer() {
            return new SingletonSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.Gender",
                    INSTANCE, new Annotation[0]);
        }

        public boolean equals(Object other) {
            {
                if (this != other) {
                    return other instanceof Gender;
                }
            }
            return true;
        }


        public int hashCode() {
            return -41497649;
        }


        public String toString() {
            return "Gender";
        }

        private final Expression getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final Expression<Gender> serializer() {

            return (Expression) this.getCachedSerializer();
        }
    }

    /**
     * Same shape as EquipmentSelection. Keep the serializer name literal in step with the class
     * name.
     */
    @ProcessorBinding
    public static final class MuscleImportance extends CoachAssessmentRoute {
        public static final MuscleImportance INSTANCE = new MuscleImportance();
        public static final LazyValue<Expression<Object>> serializerLazy =
                LazyFactory.create(LazyMode.PUBLICATION, () -> createSerializer());

        public MuscleImportance() {
            super(null);
        }

        private static final Expression createSerializer() {
            return new SingletonSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.MuscleImportance",
                    INSTANCE, new Annotation[0]);
        }

        public boolean equals(Object other) {
            {
                if (this != other) {
                    return other instanceof MuscleImportance;
                }
            }
            return true;
        }


        public int hashCode() {
            return 174620243;
        }


        public String toString() {
            return "MuscleImportance";
        }

        private final Expression getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final Expression<MuscleImportance> serializer() {

            return (Expression) this.getCachedSerializer();
        }
    }

    /**
     * Same shape as EquipmentSelection. toString gives the bare name, and the serializer gets the
     * qualified one.
     */
    @ProcessorBinding
    public static final class UnitSelection extends CoachAssessmentRoute {
        public static final UnitSelection INSTANCE = new UnitSelection();
        public static final LazyValue<Expression<Object>> serializerLazy =
                LazyFactory.create(LazyMode.PUBLICATION, () -> createSerializer());

        public UnitSelection() {
            super(null);
        }

        private static final Expression createSerializer() {
            return new SingletonSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.UnitSelection",
                    INSTANCE, new Annotation[0]);
        }

        public boolean equals(Object other) {
            {
                if (this != other) {
                    return other instanceof UnitSelection;
                }
            }
            return true;
        }


        public int hashCode() {
            return 1775216538;
        }


        public String toString() {
            return "UnitSelection";
        }

        private final Expression getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final Expression<UnitSelection> serializer() {

            return (Expression) this.getCachedSerializer();
        }
    }

    /**
     * Same shape as EquipmentSelection. Keep INSTANCE declared before serializerLazy.
     */
    @ProcessorBinding
    public static final class Welcome extends CoachAssessmentRoute {
        public static final Welcome INSTANCE = new Welcome();
        public static final LazyValue<Expression<Object>> serializerLazy =
                LazyFactory.create(LazyMode.PUBLICATION, () -> createSerializer());

        public Welcome() {
            super(null);
        }

        private static final Expression createSerializer() {
            return new SingletonSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.Welcome",
                    INSTANCE, new Annotation[0]);
        }

        public boolean equals(Object other) {
            {
                if (this != other) {
                    return other instanceof Welcome;
                }
            }
            return true;
        }


        public int hashCode() {
            return 26862612;
        }


        public String toString() {
            return "Welcome";
        }

        private final Expression getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final Expression<Welcome> serializer() {

            return (Expression) this.getCachedSerializer();
        }
    }

    /**
     * Same shape as EquipmentSelection. Keep the serializer name literal in step with the class
     * name.
     */
    @ProcessorBinding
    public static final class WorkoutDuration extends CoachAssessmentRoute {
        public static final WorkoutDuration INSTANCE = new WorkoutDuration();
        public static final LazyValue<Expression<Object>> serializerLazy =
                LazyFactory.create(LazyMode.PUBLICATION, () -> createSerializer());

        public WorkoutDuration() {
            super(null);
        }

        private static final Expression createSerializer() {
            return new SingletonSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.WorkoutDuration",
                    INSTANCE, new Annotation[0]);
        }

        public boolean equals(Object other) {
            {
                if (this != other) {
                    return other instanceof WorkoutDuration;
                }
            }
            return true;
        }


        public int hashCode() {
            return 1736736259;
        }


        public String toString() {
            return "WorkoutDuration";
        }

        private final Expression getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final Expression<WorkoutDuration> serializer() {

            return (Expression) this.getCachedSerializer();
        }
    }

    /**
     * Same shape as EquipmentSelection. Any WorkoutSetup equals any other, so its hashCode is a
     * constant.
     */
    @ProcessorBinding
    public static final class WorkoutSetup extends CoachAssessmentRoute {
        public static final WorkoutSetup INSTANCE = new WorkoutSetup();
        public static final LazyValue<Expression<Object>> serializerLazy =
                LazyFactory.create(LazyMode.PUBLICATION, () -> createSerializer());

        public WorkoutSetup() {
            super(null);
        }

        private static final Expression createSerializer() {
            return new SingletonSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.WorkoutSetup",
                    INSTANCE, new Annotation[0]);
        }

        public boolean equals(Object other) {
            {
                if (this != other) {
                    return other instanceof WorkoutSetup;
                }
            }
            return true;
        }


        public int hashCode() {
            return 996964462;
        }


        public String toString() {
            return "WorkoutSetup";
        }

        private final Expression getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final Expression<WorkoutSetup> serializer() {

            return (Expression) this.getCachedSerializer();
        }
    }

    /**
     * Same shape as EquipmentSelection. Keep the serializer name literal in step with the class
     * name.
     */
    @ProcessorBinding
    public static final class WorkoutsPerWeekSelection extends CoachAssessmentRoute {
        public static final WorkoutsPerWeekSelection INSTANCE = new WorkoutsPerWeekSelection();
        public static final LazyValue<Expression<Object>> serializerLazy =
                LazyFactory.create(LazyMode.PUBLICATION, () -> createSerializer());

        public WorkoutsPerWeekSelection() {
            super(null);
        }

        private static final Expression createSerializer() {
            return new SingletonSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.WorkoutsPerWeekSelection",
                    INSTANCE, new Annotation[0]);
        }

        public boolean equals(Object other) {
            {
                if (this != other) {
                    return other instanceof WorkoutsPerWeekSelection;
                }
            }
            return true;
        }


        public int hashCode() {
            return -1275644673;
        }


        public String toString() {
            return "WorkoutsPerWeekSelection";
        }

        private final Expression getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final Expression<WorkoutsPerWeekSelection> serializer() {

            return (Expression) this.getCachedSerializer();
        }
    }
}
