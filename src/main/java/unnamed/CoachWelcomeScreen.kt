/*
 * Shows a dismissible introduction screen with a close button in a transparent top bar, a
 * scrollable area holding a gradient-tinted title and four feature rows, and a Next button pinned
 * below it. A saveable flag starts false and is set to true once after the first composition.
 * Every animated element reads that flag through fadeSlideAnimation with its own delay, so they
 * appear in a staggered sequence. One gradient brush is built per composition and shared by the
 * title text and each row's icon. Next calls the caller's navigation callback first and then logs
 * an event through the view model.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralnevik.workoutapp.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CoachWelcomeScreen(
    viewModel: CoachWelcomeViewModel = hiltViewModel(),
    onNext: () -> Unit,
    onButtonClick: () -> Unit,
) {
    // rememberSaveable restores the flag after recreation, so a rotated screen comes back with it
    // already true rather than false again. On a fresh entry it starts false, so the first frame
    // is composed in the hidden state.
    val shown = rememberSaveable { mutableStateOf(false) }
    // Keyed on Unit, this runs once when the screen enters composition. Setting the flag after the
    // first frame gives each fadeSlideAnimation a false-to-true change to react to.
    LaunchedEffect(Unit) { shown.value = true }

    // In Compose, infinite gradient coordinates resolve to the edges of the area being drawn. This
    // brush therefore runs from the bottom-left corner (white) to the top-right corner
    // (gradientEnd), whatever the size of the title or icon it paints.
    val gradient = Brush.linearGradient(
        colors = listOf(
            Color.White,
            LocalExtraColors.current.gradientEnd
        ),
        start = Offset(0.0f, Float.POSITIVE_INFINITY),
        end = Offset(Float.POSITIVE_INFINITY, 0.0f)
    )

    Surface(
        color = MaterialTheme.colorScheme.background
    ) {
        // The 48dp bottom padding keeps the Next button lifted off the bottom edge of the surface.
        Column(
            modifier = Modifier
                .padding(bottom = 48.dp)
        ) {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onButtonClick) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
            // weight(1f) gives the scrolling area all the height left after the top bar and the
            // button. Long content then scrolls inside it and never pushes the button off screen.
            Column(
                modifier = Modifier
                    .weight(1.0f)
                    .verticalScroll(rememberScrollState())
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp)
            ) {
                // The gradient is set as the text style's brush, so it colors the glyphs across
                // the title's own layout bounds.
                Text(
                    text = stringResource(R.string.coach_welcome_title),
                    modifier = Modifier.fadeSlideAnimation(shown.value),
                    style = MaterialTheme.typography.headlineMedium.copy(
                        brush = gradient,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.size(16.dp))

                // Each row's delay is 100 ms more than the previous one (100, 200, 300, 400), so
                // the rows cascade in from top to bottom after the title. Each divider sits inside
                // its row's animated Column, so it appears with that row.
                Column(modifier = Modifier.fadeSlideAnimation(shown.value, delayMillis = 100)) {
                    HorizontalDivider()
                    FeatureView(
                        iconRes = R.drawable.ic_clock,
                        title = stringResource(R.string.coach_schedule_feature_title),
                        gradient = gradient
                    )
                }
                Column(modifier = Modifier.fadeSlideAnimation(shown.value, delayMillis = 200)) {
                    HorizontalDivider()
                    FeatureView(
                        iconRes = R.drawable.ic_settings_accessibility,
                        title = stringResource(R.string.coach_fitness_level_feature_title),
                        gradient = gradient
                    )
                }
                Column(modifier = Modifier.fadeSlideAnimation(shown.value, delayMillis = 300)) {
                    HorizontalDivider()
                    FeatureView(
                        iconRes = R.drawable.ic_weight_lifter,
                        title = stringResource(R.string.coach_exercises_feature_title),
                        gradient = gradient
                    )
                }
                Column(modifier = Modifier.fadeSlideAnimation(shown.value, delayMillis = 400)) {
                    HorizontalDivider()
                    FeatureView(
                        iconRes = R.drawable.ic_bar_chart,
                        title = stringResource(R.string.coach_workouts_feature_title),
                        gradient = gradient
                    )
                }
            }

            // The navigation callback runs before the event is logged. A failure in onNext would
            // therefore stop the log call.
            Button(
                onClick = {
                    onNext()
                    viewModel.logEvent("COACH_WELCOME_NEXT_CLICKED")
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = LocalExtraColors.current.buttonBackground
                ),
                content = {
                    Text(text = "Next")
                }
            )
        }
    }
}

/**
 * Renders one feature row: a 40dp icon recolored with the shared gradient, a 16dp gap, then the
 * title text, all centered vertically within 16dp padding.
 */
@Composable
fun FeatureView(
    @DrawableRes iconRes: Int,
    title: String,
    gradient: Brush,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                // Offscreen layer so the gradient only tints the icon's own pixels
                .graphicsLayer(alpha = 0.99f)
                .drawWithCache {
                    onDrawWithContent {
                        drawContent()
                        // The icon is drawn first and the rect second. SrcAtop keeps the
                        // destination's alpha, so the gradient lands only where icon pixels
                        // already exist. Drawing the rect first would leave it nothing to clip to.
                        // Here the gradient spans the 40dp icon bounds, so each icon gets its own
                        // full white-to-end sweep.
                        drawRect(brush = gradient, blendMode = BlendMode.SrcAtop)
                    }
                }
        )
        Spacer(modifier = Modifier.size(16.dp))
        Text(text = title)
    }
}
