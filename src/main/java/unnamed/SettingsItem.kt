/*
 * Compose building blocks for the settings screen: a row with icon, title and optional subtitle,
 * and a section title. Two helpers turn a main goal and an experience level into display text or a
 * string resource.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.domain.model.ExperienceLevel
import com.ralnevik.workoutapp.common.domain.model.MainGoal

/** A settings row: icon, title and an optional subtitle; clickable when onClick is given. */
@Composable
fun SettingsItem(iconId: Int, title: String, subtitle: String? = null, onClick: (() -> Unit)? = null) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No content description: the icon is decorative next to the title.
        Icon(painter = painterResource(iconId), contentDescription = null)
        Spacer(Modifier.width(16.dp))
        Column {
            Text(text = title, style = MaterialTheme.typography.bodyLarge)
            if (subtitle != null) {
                Text(text = subtitle, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/** A section's title above its settings rows. */
@Composable
fun SectionHeader(text: String, color: Color) {
    Text(text = text, color = color, style = MaterialTheme.typography.titleSmall,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp))
}

/**
 * Delegates to WorkoutTextFormatter, so settings show the same goal wording as the rest of the
 * app.
 */
fun getString(context: android.content.Context, fitnessGoal: MainGoal): String =
    WorkoutTextFormatter.mainGoalLabel(context, fitnessGoal)

/**
 * The when has no else, so adding an ExperienceLevel value stops compiling until it gets a string
 * here.
 */
fun ExperienceLevel.toStringRes(): Int = when (this) {
    ExperienceLevel.ONE -> R.string.experience_level_title_one
    ExperienceLevel.TWO -> R.string.experience_level_title_two
    ExperienceLevel.THREE -> R.string.experience_level_title_three
    ExperienceLevel.FOUR -> R.string.experience_level_title_four
    ExperienceLevel.FIVE -> R.string.experience_level_title_five
}
