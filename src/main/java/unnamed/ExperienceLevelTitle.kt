/*
 * Maps each experience level to its title string resource.
 */
package unnamed

import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.domain.model.ExperienceLevel

/** The name of an experience level (the experience step's option titles). */
val ExperienceLevel.title: Int
    get() = when (this) {
        // With no else branch, adding an ExperienceLevel constant stops this when from compiling
        // until the new constant gets a title.
        ExperienceLevel.ONE -> R.string.experience_level_title_one
        ExperienceLevel.TWO -> R.string.experience_level_title_two
        ExperienceLevel.THREE -> R.string.experience_level_title_three
        ExperienceLevel.FOUR -> R.string.experience_level_title_four
        ExperienceLevel.FIVE -> R.string.experience_level_title_five
    }
