/*
 * Defines an abstract base with eleven nested singleton subtypes that carry no data and can be
 * written and read with kotlinx.serialization. Each subtype holds an INSTANCE and keeps a static
 * Lazy. The first time its serializer is asked for, that Lazy builds an ObjectSerializer named by
 * the subtype's fully qualified class name. Equality is by type: any two instances of the same
 * subtype are equal, hash to that subtype's fixed constant and print as its simple name. Decoding
 * through these serializers yields the INSTANCE object rather than a new one.
 */
package com.ralnevik.workoutapp.coachassessment;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

public abstract class CoachAssessmentRoute {
    /**
     * The marker is ignored and only selects this overload. Every subtype calls super(null) to
     * reach it, and it ends in the no-arg constructor.
     */
    public CoachAssessmentRoute(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Holds no state; the subtypes differ only by type.
     */
    public CoachAssessmentRoute() {
    }

    @Serializable
    public static final class Age extends CoachAssessmentRoute {
        /**
         * This is the object the serializer hands back on decoding. The public constructor still
         * lets further Age objects be made, and equals treats those as the same.
         */
        public static final Age INSTANCE = new Age();
        /**
         * The lambda runs only on the first getValue, after static initialization has set
         * INSTANCE, so the serializer never captures null. PUBLICATION mode lets threads racing on
         * first access each run createSerializer, but all of them then see the one value that was
         * stored first.
         */
        public static final Lazy<KSerializer<Object>> serializerLazy =
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

        public Age() {
            super(null);
        }

        /**
         * Builds a serializer named by the fully qualified nested class name, with INSTANCE as the
         * value to return when decoding. This method is public here and private in every other
         * subtype.
         */
        public static final KSerializer createSerializer() {
            return new ObjectSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.Age", INSTANCE,
                    new Annotation[0]);
        }

        public boolean equals(Object other) {
            {
                // Identity short-cuts to true. Otherwise any Age instance counts as equal, and
                // null fails the instanceof test.
                if (this != other) {
                    return other instanceof Age;
                }
            }
            return true;
        }


        public int hashCode() {
            // This fixed value is the same for every Age, which keeps hashCode consistent with
            // equals.
            return -1661998415;
        }


        public String toString() {
            return "Age";
        }

        /**
         * Public in Age only; the other subtypes keep this accessor private.
         */
        public final KSerializer getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final KSerializer<Age> serializer() {

            // The unchecked cast from the Lazy's KSerializer<Object> holds because
            // createSerializer wraps an Age instance.
            return (KSerializer) this.getCachedSerializer();
        }
    }

    @Serializable
    public static final class EquipmentSelection extends CoachAssessmentRoute {
        /**
         * Built during class initialization before serializerLazy, which reads it only later, from
         * its lambda.
         */
        public static final EquipmentSelection INSTANCE = new EquipmentSelection();
        public static final Lazy<KSerializer<Object>> serializerLazy =
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

        public EquipmentSelection() {
            super(null);
        }

        private static final KSerializer createSerializer() {
            // The serial name spells out the nested path with dots, so encoded data names this
            // subtype distinctly among the eleven.
            return new ObjectSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.EquipmentSelection",
                    INSTANCE, new Annotation[0]);
        }

        public boolean equals(Object other) {
            {
                if (this != other) {
                    // Uses the same type test as Age: a second EquipmentSelection built through
                    // the public constructor still equals INSTANCE.
                    return other instanceof EquipmentSelection;
                }
            }
            return true;
        }


        public int hashCode() {
            return -1551974484;
        }


        public String toString() {
            return "EquipmentSelection";
        }

        /**
         * Private, so outside code reaches the cached serializer through serializer() or the
         * public serializerLazy field.
         */
        private final KSerializer getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final KSerializer<EquipmentSelection> serializer() {

            return (KSerializer) this.getCachedSerializer();
        }
    }

    @Serializable
    public static final class ExperienceLevel extends CoachAssessmentRoute {
        public static final ExperienceLevel INSTANCE = new ExperienceLevel();
        /**
         * Holds nothing until getCachedSerializer first calls getValue; afterwards every call
         * returns the same serializer object.
         */
        public static final Lazy<KSerializer<Object>> serializerLazy =
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

        public ExperienceLevel() {
            super(null);
        }

        private static final KSerializer createSerializer() {
            return new ObjectSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.ExperienceLevel",
                    INSTANCE, new Annotation[0]);
        }

        public boolean equals(Object other) {
            {
                if (this != other) {
                    // Returns false for null and for every other route subtype, since each is a
                    // distinct final class.
                    return other instanceof ExperienceLevel;
                }
            }
            return true;
        }


        public int hashCode() {
            // This value is constant for the subtype. It only needs to agree with equals, not to
            // differ from other subtypes' values.
            return -766436628;
        }


        public String toString() {
            return "ExperienceLevel";
        }

        private final KSerializer getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final KSerializer<ExperienceLevel> serializer() {

            return (KSerializer) this.getCachedSerializer();
        }
    }

    @Serializable
    public static final class FitnessGoal extends CoachAssessmentRoute {
        public static final FitnessGoal INSTANCE = new FitnessGoal();
        public static final Lazy<KSerializer<Object>> serializerLazy =
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

        public FitnessGoal() {
            super(null);
        }

        private static final KSerializer createSerializer() {
            // ObjectSerializer encodes no fields for the object and decodes to the INSTANCE passed
            // here.
            return new ObjectSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.FitnessGoal",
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
            // Gives the bare simple name without the enclosing class, unlike the serial name.
            return "FitnessGoal";
        }

        private final KSerializer getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final KSerializer<FitnessGoal> serializer() {

            return (KSerializer) this.getCachedSerializer();
        }
    }

    @Serializable
    public static final class Gender extends CoachAssessmentRoute {
        public static final Gender INSTANCE = new Gender();
        /**
         * Static and public, so callers may read the Lazy directly as well as through
         * serializer().
         */
        public static final Lazy<KSerializer<Object>> serializerLazy =
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

        public Gender() {
            super(null);
        }

        private static final KSerializer createSerializer() {
            return new ObjectSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.Gender",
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

        private final KSerializer getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final KSerializer<Gender> serializer() {

            // Every call after the first returns the same cached serializer.
            return (KSerializer) this.getCachedSerializer();
        }
    }

    @Serializable
    public static final class MuscleImportance extends CoachAssessmentRoute {
        public static final MuscleImportance INSTANCE = new MuscleImportance();
        public static final Lazy<KSerializer<Object>> serializerLazy =
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

        public MuscleImportance() {
            super(null);
        }

        private static final KSerializer createSerializer() {
            // No class annotations are passed, so the descriptor carries none.
            return new ObjectSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.MuscleImportance",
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

        private final KSerializer getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final KSerializer<MuscleImportance> serializer() {

            return (KSerializer) this.getCachedSerializer();
        }
    }

    @Serializable
    public static final class UnitSelection extends CoachAssessmentRoute {
        public static final UnitSelection INSTANCE = new UnitSelection();
        public static final Lazy<KSerializer<Object>> serializerLazy =
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

        public UnitSelection() {
            // super(null) goes through the marker constructor, which ends in the base no-arg
            // constructor.
            super(null);
        }

        private static final KSerializer createSerializer() {
            return new ObjectSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.UnitSelection",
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

        private final KSerializer getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final KSerializer<UnitSelection> serializer() {

            return (KSerializer) this.getCachedSerializer();
        }
    }

    @Serializable
    public static final class Welcome extends CoachAssessmentRoute {
        public static final Welcome INSTANCE = new Welcome();
        public static final Lazy<KSerializer<Object>> serializerLazy =
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

        public Welcome() {
            super(null);
        }

        /**
         * Invoked only from serializerLazy's initializer.
         */
        private static final KSerializer createSerializer() {
            return new ObjectSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.Welcome",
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
            // This value is fixed, so Welcome objects are interchangeable as HashMap or HashSet
            // keys: hash and equals both ignore identity.
            return 26862612;
        }


        public String toString() {
            return "Welcome";
        }

        private final KSerializer getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final KSerializer<Welcome> serializer() {

            return (KSerializer) this.getCachedSerializer();
        }
    }

    @Serializable
    public static final class WorkoutDuration extends CoachAssessmentRoute {
        public static final WorkoutDuration INSTANCE = new WorkoutDuration();
        public static final Lazy<KSerializer<Object>> serializerLazy =
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

        public WorkoutDuration() {
            super(null);
        }

        private static final KSerializer createSerializer() {
            return new ObjectSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.WorkoutDuration",
                    INSTANCE, new Annotation[0]);
        }

        public boolean equals(Object other) {
            {
                if (this != other) {
                    // Uses an instanceof test rather than a class comparison, which behaves the
                    // same because the class is final.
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

        private final KSerializer getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final KSerializer<WorkoutDuration> serializer() {

            return (KSerializer) this.getCachedSerializer();
        }
    }

    @Serializable
    public static final class WorkoutSetup extends CoachAssessmentRoute {
        public static final WorkoutSetup INSTANCE = new WorkoutSetup();
        /**
         * There is one Lazy per subtype, so each serializer is built independently on its own
         * first use.
         */
        public static final Lazy<KSerializer<Object>> serializerLazy =
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

        public WorkoutSetup() {
            super(null);
        }

        private static final KSerializer createSerializer() {
            return new ObjectSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.WorkoutSetup",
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

        private final KSerializer getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final KSerializer<WorkoutSetup> serializer() {

            // The return type is fixed to this subtype, while the cached value is typed as
            // KSerializer<Object>.
            return (KSerializer) this.getCachedSerializer();
        }
    }

    @Serializable
    public static final class WorkoutsPerWeekSelection extends CoachAssessmentRoute {
        /**
         * Like the other subtypes, construction of INSTANCE runs during static initialization and
         * passes through the base marker constructor.
         */
        public static final WorkoutsPerWeekSelection INSTANCE = new WorkoutsPerWeekSelection();
        public static final Lazy<KSerializer<Object>> serializerLazy =
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

        public WorkoutsPerWeekSelection() {
            super(null);
        }

        private static final KSerializer createSerializer() {
            return new ObjectSerializer<>("com.ralnevik.workoutapp.coachassessment.CoachAssessmentRoute.WorkoutsPerWeekSelection",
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
            // Constant for the subtype, matching an equals that accepts every instance of it.
            return -1275644673;
        }


        public String toString() {
            return "WorkoutsPerWeekSelection";
        }

        private final KSerializer getCachedSerializer() {
            return serializerLazy.getValue();
        }

        public final KSerializer<WorkoutsPerWeekSelection> serializer() {

            // Shares the lazy cache with any direct reader of serializerLazy, so both see the same
            // serializer.
            return (KSerializer) this.getCachedSerializer();
        }
    }
}
