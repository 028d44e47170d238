/*
 * Shows a free-trial reminder prompt: a centered headline whose bold HTML fragments are recolored,
 * an animated bell, and a continue button, under a top bar with a close action. The outer
 * composable builds the confirm action so that continuing calls onContinue first and then launches
 * a notification permission request built with onReminderChanged. The inner content composable
 * holds only the animation flag and rebuilds the styled text on every composition.
 */
package unnamed

import android.graphics.Typeface
import android.text.style.StyleSpan
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralnevik.workoutapp.R

@Composable
fun FreeTrialReminderScreen(
    onContinue: () -> Unit,
    onReminderChanged: (Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on onReminderChanged, so the same lambda object is handed to the permission helper
    // across recompositions until the callback itself changes.
    val onPermissionResult = remember(onReminderChanged) {
        { value: Boolean -> onReminderChanged(value) }
    }
    val permissionRequest = rememberNotificationPermissionRequest(onPermissionResult)
    // Runs onContinue before launching the request; both are keys, so a new callback or a new
    // request object rebuilds this lambda.
    val onConfirm = remember(onContinue, permissionRequest) { { onContinue(); permissionRequest.launch() } }
    FreeTrialReminderScreenContent(onConfirm, onDismiss)
}

@Composable
fun FreeTrialReminderScreenContent(
    onContinue: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Starts false so the elements first draw in their pre-animation state; rememberSaveable keeps
    // it true across configuration changes, so it does not drop back to false.
    var reminderEnabled by rememberSaveable { mutableStateOf(false) }
    // Starts the entrance animations once the screen is shown.
    LaunchedEffect(Unit) { reminderEnabled = true }
    val context = LocalContext.current
    val textColor = LocalExtraColors.current.accent
    // The builder is not remembered, so the annotated text is rebuilt from the resource on every
    // recomposition.
    val builder = AnnotatedString.Builder()
    // The string is formatted with 2 as its argument and then parsed as HTML in compact mode.
    val message = context.resources.getString(R.string.free_trial_reminder_message, 2)
    val spanned = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT)
    // Only the plain text is appended, which drops the HTML spans; offsets read from spanned stay
    // valid because its text is what was appended.
    builder.append(spanned.toString())
    // Bold parts of the message are drawn in the highlight color.
    val spans = spanned.getSpans(0, spanned.length, StyleSpan::class.java)
    for (span in spans) {
        // The style must equal BOLD exactly, so bold-italic spans are skipped, and only a color is
        // added since the whole text is already bold.
        if (span.style == Typeface.BOLD) {
            builder.addStyle(SpanStyle(color = textColor), spanned.getSpanStart(span), spanned.getSpanEnd(span))
        }
    }
    val reminderText = builder.toAnnotatedString()
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_notification_bell))
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { CloseTopBar(onDismiss) },
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            Column(
                modifier = Modifier.padding(PaddingValues(start = 0.dp)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This and the later weighted spacer split the free height equally, centering the
                // text and bell and pushing the button to the bottom.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = reminderText,
                    modifier = Modifier
                        .fadeSlideAnimation(reminderEnabled)
                        .padding(horizontal = 16.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Enters 100 ms after the text so the two appear in sequence, and loops without
                // end.
                LottieAnimation(
                    composition,
                    modifier = Modifier
                        .fadeSlideAnimation(reminderEnabled, delayMillis = 100)
                        .height(160.dp),
                    iterations = LottieConstants.IterateForever,
                )
                Spacer(modifier = Modifier.weight(1f))
                // In FreeTrialReminderScreen this is the confirm lambda that also launches the
                // permission request.
                PrimaryButton(textRes = R.string.continue_action, onClick = onContinue)
            }
        }
    }
}
