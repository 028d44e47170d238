/*
 * Two enums the premium flow passes around: where the user enters the offers from, and which
 * screen opened the offer; only BUILD_WORKOUTS as source reorders the features.
 */
package unnamed

/** Where the user comes from into the premium and free-trial offers (the onboarding objective). */
enum class PremiumEntryPoint {
    BUILD_WORKOUTS,
    PERSONALIZED_WORKOUT_PLAN,
    RESTORE_DATA,
}

/** The screen a premium offer is opened from. */
enum class PremiumSource {
    BUILD_WORKOUTS,
}
