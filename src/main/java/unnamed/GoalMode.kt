/*
 * Lets the weekly goal screen tell its two entry points apart.
 */
package unnamed

/** Where the weekly goal screen was opened from: home (or settings) or onboarding. */
enum class GoalMode {
    HOME,
    ONBOARDING,
}
