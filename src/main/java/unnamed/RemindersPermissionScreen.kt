/*
 * Shows a screen that asks the user to turn on workout reminder notifications. The public entry
 * point hands its five callbacks to the content composable. That composable lays out a scaffold
 * with a close bar, a title, a description, a sample notification card and two buttons. The "set
 * reminders" button reports the tap and then starts the notification permission request; the
 * boolean result goes to either the granted or the denied callback. One saveable flag, set to true
 * on first composition, drives the staggered fade-and-slide entrance of the title, description and
 * sample card.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralnevik.workoutapp.R

/**
 * Stateless entry point that passes the callbacks through in the same order; the layout and the
 * permission launcher live in RemindersPermissionScreenContent.
 */
@Composable
fun RemindersPermissionScreen(
    onSetReminders: () -> Unit,
    onPermissionGranted: () -> Unit,
    onPermissionDenied: () -> Unit,
    onMaybeLater: () -> Unit,
    onClose: () -> Unit,
) {
    RemindersPermissionScreenContent(onSetReminders, onPermissionGranted, onPermissionDenied, onMaybeLater, onClose)
}

@Composable
fun RemindersPermissionScreenContent(
    onSetReminders: () -> Unit,
    onPermissionGranted: () -> Unit,
    onPermissionDenied: () -> Unit,
    onMaybeLater: () -> Unit,
    onClose: () -> Unit,
) {
    // This flag says nothing about the permission; it is only the visibility value given to each
    // fadeSlideAnimation call. Because rememberSaveable restores it after activity recreation, the
    // value is already true when the screen comes back.
    var isGranted by rememberSaveable { mutableStateOf(false) }

    // Flips the flag once the screen is first shown so the animated items appear.
    LaunchedEffect(Unit) { isGranted = true }

    // Sends each permission result to exactly one callback: onPermissionGranted for true,
    // onPermissionDenied for false.
    val onPermissionResult = { granted: Boolean ->
        if (granted) {
            onPermissionGranted()
        } else {
            onPermissionDenied()
        }
    }
    // The launcher returned here is only triggered from the primary button below; its result
    // reaches onPermissionResult.
    val permissionLauncher = rememberNotificationPermissionRequest(onPermissionResult)

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { CloseTopBar(onClose) },
        content = { contentPadding ->
            Box(
                modifier = Modifier.padding(contentPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.padding(PaddingValues()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The entrance delays are 0 ms for the title, 100 ms for the description and
                    // 200 ms for the sample card, so the items appear top to bottom.
                    Text(
                        text = stringResource(R.string.reminders_permission_title),
                        modifier = Modifier.fadeSlideAnimation(isGranted),
                        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                    )

                    Spacer(modifier = Modifier.size(16.dp))

                    Text(
                        text = stringResource(R.string.reminders_permission_description),
                        modifier = Modifier.fadeSlideAnimation(isGranted, delayMillis = 100),
                        color = LocalContentColor.current,
                    )

                    Spacer(modifier = Modifier.height(64.dp))

                    NotificationExample(modifier = Modifier.fadeSlideAnimation(isGranted, delayMillis = 200));

                    // This weighted spacer takes all leftover height in the Column, which pins the
                    // two buttons to the bottom of the screen.
                    Spacer(modifier = Modifier.weight(1f))

                    // onSetReminders runs before the request is launched, so it fires on every tap
                    // whatever the permission outcome.
                    PrimaryButton(textRes = R.string.set_reminders, onClick = {
                        onSetReminders()
                        permissionLauncher.launch()
                    })

                    Spacer(modifier = Modifier.size(8.dp))

                    // This button only calls onMaybeLater and never starts a permission request.
                    GDOutlinedButton(textRes = R.string.maybe_later, onClick = onMaybeLater)
                }
            }
        },
    )
}

/**
 * Draws a static mock notification: a label above a white card at 80% opacity with rounded 16 dp
 * corners, holding the launcher icon, a title and a message. The text colour is fixed to black so
 * it stays readable on the light card under any theme.
 */
@Composable
fun NotificationExample(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(stringResource(R.string.example), style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(bottom = 16.dp))
        Row(
            modifier = Modifier
                .background(
                    color = Color.White.copy(alpha = 0.8f),
                    shape = RoundedCornerShape(16.dp),
                )
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_launcher_round),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp),
            )
            Column {
                Text(
                    text = stringResource(R.string.workout_reminder),
                    color = Color.Black,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
                )
                Text(
                    text = stringResource(R.string.workout_reminder_message),
                    color = Color.Black,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
