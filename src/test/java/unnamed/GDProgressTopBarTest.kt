/*
 * Shows GDProgressTopBar at progress 0.3 in AppTheme and checks that it reports 0.3 on a 0-to-1
 * range and that clicking it calls onBack once.
 */
package unnamed

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GDProgressTopBarTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsTheStepsProgressAndGoesBack() {
        var backClicks = 0
        compose.setContent { AppTheme { GDProgressTopBar(progress = 0.3f, onBack = { backClicks++ }) } }

        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo(0.3f, 0f..1f)))
            .assertExists()
        // onNode fails unless exactly one node matches, so the back control must stay the only
        // clickable node in the bar.
        compose.onNode(hasClickAction()).performClick()
        assertEquals(1, backClicks)
    }
}
