/*
 * Each view model gets three classes: a Key holding its fully qualified class name, a BindsKey
 * that reuses the Key's constant, and a KeyModule whose provide always returns true. Nothing here
 * runs any logic; the graph only reads the constants. A string that stops naming its class no
 * longer matches the name the map looks up, and only that view model's lookup is affected.
 */
package unnamed;

/*
 * Written by hand in the shape of Hilt's generated view-model keys: for each view model of the
 * graph (AppComponents), the class name its key maps (LazyClassKeyMap reads keys by class name),
 * under the key, binds-key and key-module names the graph uses.
 */

final class AgeViewModelKey { static final String NAME = "unnamed.AgeViewModel"; }
/**
 * Pointing at AgeViewModelKey.NAME instead of repeating the string keeps the two names from
 * drifting apart, and every BindsKey below does the same.
 */
final class AgeViewModelBindsKey { static final String NAME = AgeViewModelKey.NAME; }
/**
 * provide takes no input and always answers true, like every KeyModule here.
 */
final class AgeViewModelKeyModule { static boolean provide() { return true; } }

/**
 * The one entry whose string names a class in another package, so moving or renaming that view
 * model means editing this string too.
 */
final class CoachAssessmentViewModelKey { static final String NAME = "com.ralnevik.workoutapp.coachassessment.CoachAssessmentViewModel"; }
final class CoachAssessmentViewModelBindsKey { static final String NAME = CoachAssessmentViewModelKey.NAME; }
/**
 * A KeyModule has no parameters or state, so only its class name ties it to its view model.
 */
final class CoachAssessmentViewModelKeyModule { static boolean provide() { return true; } }

/**
 * Every NAME is a compile-time constant, so classes that read it compile in the string itself
 * rather than a reference to this field.
 */
final class CoachSettingsViewModelKey { static final String NAME = "unnamed.CoachSettingsViewModel"; }
final class CoachSettingsViewModelBindsKey { static final String NAME = CoachSettingsViewModelKey.NAME; }
final class CoachSettingsViewModelKeyModule { static boolean provide() { return true; } }

final class HeightViewModelKey { static final String NAME = "unnamed.HeightViewModel"; }
final class HeightViewModelBindsKey { static final String NAME = HeightViewModelKey.NAME; }
final class HeightViewModelKeyModule { static boolean provide() { return true; } }

/**
 * The create-superset view model that SupersetEditorContract describes is keyed through this
 * entry.
 */
final class CreateSupersetViewModelKey { static final String NAME = "unnamed.CreateSupersetViewModel"; }
final class CreateSupersetViewModelBindsKey { static final String NAME = CreateSupersetViewModelKey.NAME; }
final class CreateSupersetViewModelKeyModule { static boolean provide() { return true; } }

/**
 * All classes here are package-private and final, so only code in the unnamed package can read
 * these constants.
 */
final class WeightViewModelKey { static final String NAME = "unnamed.WeightViewModel"; }
final class WeightViewModelBindsKey { static final String NAME = WeightViewModelKey.NAME; }
final class WeightViewModelKeyModule { static boolean provide() { return true; } }

final class UnitsViewModelKey { static final String NAME = "unnamed.UnitsViewModel"; }
final class UnitsViewModelBindsKey { static final String NAME = UnitsViewModelKey.NAME; }
final class UnitsViewModelKeyModule { static boolean provide() { return true; } }

final class ReminderViewModelKey { static final String NAME = "unnamed.ReminderViewModel"; }
final class ReminderViewModelBindsKey { static final String NAME = ReminderViewModelKey.NAME; }
final class ReminderViewModelKeyModule { static boolean provide() { return true; } }

final class ScheduleViewModelKey { static final String NAME = "unnamed.ScheduleViewModel"; }
final class ScheduleViewModelBindsKey { static final String NAME = ScheduleViewModelKey.NAME; }
final class ScheduleViewModelKeyModule { static boolean provide() { return true; } }

final class GenderViewModelKey { static final String NAME = "unnamed.GenderViewModel"; }
final class GenderViewModelBindsKey { static final String NAME = GenderViewModelKey.NAME; }
final class GenderViewModelKeyModule { static boolean provide() { return true; } }

final class HealthConnectViewModelKey { static final String NAME = "unnamed.HealthConnectViewModel"; }
final class HealthConnectViewModelBindsKey { static final String NAME = HealthConnectViewModelKey.NAME; }
final class HealthConnectViewModelKeyModule { static boolean provide() { return true; } }

final class SettingsViewModelKey { static final String NAME = "unnamed.SettingsViewModel"; }
final class SettingsViewModelBindsKey { static final String NAME = SettingsViewModelKey.NAME; }
final class SettingsViewModelKeyModule { static boolean provide() { return true; } }

final class MeasurementHistoryViewModelKey { static final String NAME = "unnamed.MeasurementHistoryViewModel"; }
final class MeasurementHistoryViewModelBindsKey { static final String NAME = MeasurementHistoryViewModelKey.NAME; }
final class MeasurementHistoryViewModelKeyModule { static boolean provide() { return true; } }

final class PremiumViewModelKey { static final String NAME = "unnamed.PremiumViewModel"; }
final class PremiumViewModelBindsKey { static final String NAME = PremiumViewModelKey.NAME; }
final class PremiumViewModelKeyModule { static boolean provide() { return true; } }

/**
 * UnitSelectionViewModel holds the unit choices in UiState until they are saved.
 */
final class UnitSelectionViewModelKey { static final String NAME = "unnamed.UnitSelectionViewModel"; }
final class UnitSelectionViewModelBindsKey { static final String NAME = UnitSelectionViewModelKey.NAME; }
final class UnitSelectionViewModelKeyModule { static boolean provide() { return true; } }

/**
 * TimerViewModel gets its duration and mode through TimerViewModelFactory, yet it is keyed here
 * like the others.
 */
final class TimerViewModelKey { static final String NAME = "unnamed.TimerViewModel"; }
final class TimerViewModelBindsKey { static final String NAME = TimerViewModelKey.NAME; }
final class TimerViewModelKeyModule { static boolean provide() { return true; } }

final class ExerciseHistoryViewModelKey { static final String NAME = "unnamed.ExerciseHistoryViewModel"; }
final class ExerciseHistoryViewModelBindsKey { static final String NAME = ExerciseHistoryViewModelKey.NAME; }
final class ExerciseHistoryViewModelKeyModule { static boolean provide() { return true; } }

/**
 * The name is a plain string, not a class literal, so the compiler does not check that
 * WorkoutSessionViewModel exists.
 */
final class WorkoutSessionViewModelKey { static final String NAME = "unnamed.WorkoutSessionViewModel"; }
final class WorkoutSessionViewModelBindsKey { static final String NAME = WorkoutSessionViewModelKey.NAME; }
final class WorkoutSessionViewModelKeyModule { static boolean provide() { return true; } }

final class WeeklyGoalViewModelKey { static final String NAME = "unnamed.WeeklyGoalViewModel"; }
final class WeeklyGoalViewModelBindsKey { static final String NAME = WeeklyGoalViewModelKey.NAME; }
final class WeeklyGoalViewModelKeyModule { static boolean provide() { return true; } }

final class WorkoutDurationViewModelKey { static final String NAME = "unnamed.WorkoutDurationViewModel"; }
final class WorkoutDurationViewModelBindsKey { static final String NAME = WorkoutDurationViewModelKey.NAME; }
final class WorkoutDurationViewModelKeyModule { static boolean provide() { return true; } }

final class ScheduleDetailViewModelKey { static final String NAME = "unnamed.ScheduleDetailViewModel"; }
final class ScheduleDetailViewModelBindsKey { static final String NAME = ScheduleDetailViewModelKey.NAME; }
final class ScheduleDetailViewModelKeyModule { static boolean provide() { return true; } }

/**
 * Strings are compared whole, so the package prefix is part of the key and must match as well.
 */
final class WorkoutsPerWeekSelectionViewModelKey { static final String NAME = "unnamed.WorkoutsPerWeekSelectionViewModel"; }
final class WorkoutsPerWeekSelectionViewModelBindsKey { static final String NAME = WorkoutsPerWeekSelectionViewModelKey.NAME; }
final class WorkoutsPerWeekSelectionViewModelKeyModule { static boolean provide() { return true; } }

final class CoachWelcomeViewModelKey { static final String NAME = "unnamed.CoachWelcomeViewModel"; }
final class CoachWelcomeViewModelBindsKey { static final String NAME = CoachWelcomeViewModelKey.NAME; }
final class CoachWelcomeViewModelKeyModule { static boolean provide() { return true; } }

final class FitnessGoalViewModelKey { static final String NAME = "unnamed.FitnessGoalViewModel"; }
final class FitnessGoalViewModelBindsKey { static final String NAME = FitnessGoalViewModelKey.NAME; }
final class FitnessGoalViewModelKeyModule { static boolean provide() { return true; } }

final class ExperienceLevelViewModelKey { static final String NAME = "unnamed.ExperienceLevelViewModel"; }
final class ExperienceLevelViewModelBindsKey { static final String NAME = ExperienceLevelViewModelKey.NAME; }
final class ExperienceLevelViewModelKeyModule { static boolean provide() { return true; } }

final class WorkoutSetupViewModelKey { static final String NAME = "unnamed.WorkoutSetupViewModel"; }
final class WorkoutSetupViewModelBindsKey { static final String NAME = WorkoutSetupViewModelKey.NAME; }
final class WorkoutSetupViewModelKeyModule { static boolean provide() { return true; } }

final class MuscleImportanceViewModelKey { static final String NAME = "unnamed.MuscleImportanceViewModel"; }
final class MuscleImportanceViewModelBindsKey { static final String NAME = MuscleImportanceViewModelKey.NAME; }
/**
 * provide can be called any number of times and always gives the same answer.
 */
final class MuscleImportanceViewModelKeyModule { static boolean provide() { return true; } }

final class EquipmentSelectionViewModelKey { static final String NAME = "unnamed.EquipmentSelectionViewModel"; }
final class EquipmentSelectionViewModelBindsKey { static final String NAME = EquipmentSelectionViewModelKey.NAME; }
/**
 * Last group; another view model is added as one more group of the same three classes.
 */
final class EquipmentSelectionViewModelKeyModule { static boolean provide() { return true; } }
