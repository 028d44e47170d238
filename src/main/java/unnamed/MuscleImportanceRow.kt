/*
 * Draws a muscle's label above a horizontally scrolling row of filter chips, one for each
 * importance level; it holds no state, so a tap only reports the level, and the caller must pass
 * it back as the current level for that chip to show as selected.
 */
package unnamed

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.domain.model.Muscle
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel

/**
 * One muscle of the muscle importance step: its name and a choice of the four importance levels,
 * the current one selected (the compiled MuscleImportanceCardComposables draws the same labels).
 */
@Composable
fun MuscleImportanceRow(
    muscle: Muscle,
    currentMuscleImportanceLevel: MuscleImportanceLevel?,
    modifier: Modifier = Modifier,
    onMuscleImportanceLevelClick: (MuscleImportanceLevel) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth().padding(vertical = 12.dp)) {
        Text(
            text = WorkoutTextFormatter.muscleLabel(LocalContext.current, muscle),
            style = MaterialTheme.typography.titleMedium,
        )
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Chips follow the enum's declaration order; a null current level leaves every chip
            // unselected.
            MuscleImportanceLevel.entries.forEach { level ->
                FilterChip(
                    selected = level == currentMuscleImportanceLevel,
                    onClick = { onMuscleImportanceLevelClick(level) },
                    label = {
                        Text(
                            text = stringResource(importanceLabelRes(level)),
                            modifier = Modifier.padding(horizontal = 8.dp),
                            fontWeight = FontWeight.SemiBold,
                        )
                    },
                )
            }
        }
    }
}

/**
 * The when covers every level with no else branch, so a level added to the enum will not compile
 * until it gets a label here.
 */
private fun importanceLabelRes(level: MuscleImportanceLevel) = when (level) {
    MuscleImportanceLevel.NOT_IMPORTANT -> R.string.coachassessment_muscle_importance_not_important
    MuscleImportanceLevel.SOMEWHAT_IMPORTANT -> R.string.coachassessment_muscle_importance_somewhat_important
    MuscleImportanceLevel.IMPORTANT -> R.string.coachassessment_muscle_importance_important
    MuscleImportanceLevel.VERY_IMPORTANT -> R.string.coachassessment_muscle_importance_very_important
}
