/*
 * Draws a timer's screens in Jetpack Compose: a number pad for entering hours, minutes and
 * seconds, then a countdown ring with pause, resume, cancel and buttons to add or remove time.
 * TimerScreen gets a view model through Hilt and reads its uiState. While the status is INACTIVE
 * it shows the entry view, and for every other status it shows the countdown view. User actions go
 * back to the view model as callbacks. Lifecycle effects hand a running or ready countdown to
 * TimerService when the screen pauses, and stop that service when the screen resumes.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.timer.TimerService

/**
 * Stateless countdown display: the ring, the remaining-time text and the buttons are all derived
 * from the parameters passed in. The parent supplies the time values in milliseconds, and the
 * callbacks report user actions back to it.
 */
@Composable
fun CountDownView(
    status: Status,
    duration: Long,
    durationRemaining: Long,
    additionalTime: Long,
    onCancel: () -> Unit,
    onAddTimeClick: () -> Unit,
    onRemoveTimeClick: () -> Unit,
    onPauseClick: () -> Unit,
    onStartClick: () -> Unit,
){
    // A value of 1f draws a full ring. The value is remembered across recompositions. TimerScreen
    // replaces this view with the entry view while the status is INACTIVE, so when the view comes
    // back the ring starts full again.
    val progress = remember { Animatable(1f) }
    if (status == Status.COUNTDOWN) {
        // The animation restarts whenever duration changes, always sweeping from the current
        // progress to empty over the time remaining. Leaving COUNTDOWN drops this effect, which
        // cancels the running animation and freezes the ring.
        LaunchedEffect(duration) {
            // Converting to Int assumes the remaining time is in milliseconds and fits in an Int,
            // which is roughly 24.8 days at most.
            progress.animateTo(0f, animationSpec = tween(durationMillis = durationRemaining.toInt(), easing = LinearEasing))
        }
    } else if (status == Status.PAUSED) {
        // The effect is keyed on the comparison result, not on the durations, so it runs again
        // only when that result flips. While paused, the ring otherwise keeps the value at which
        // the cancelled animation stopped.
        LaunchedEffect(duration == durationRemaining) {
            if (duration == durationRemaining) {
                // When paused with nothing elapsed, the ring is reset to full. For example, with
                // duration 60000 and 60000 remaining, the next resume then sweeps the whole ring.
                progress.snapTo(1f)
            }
        }
    }

    Column {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                progress = { progress.value },
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                strokeWidth = 8.dp,
                trackColor = MaterialTheme.colorScheme.surfaceVariant,
                strokeCap = StrokeCap.Round
            )

            // tween(220, 90) means 220 ms of animation after a 90 ms delay. The incoming content
            // waits while the outgoing content fades out over 90 ms, then fades in while growing
            // from a quarter of its size.
            val enterTransition = fadeIn(animationSpec = tween(220, 90))
                .plus(scaleIn(animationSpec = tween(220, 90), initialScale = 0.25f))
            val exitTransition = fadeOut(animationSpec = tween(90))

            // Only in READY is the text keyed by its formatted string. Each change of the shown
            // value, such as going from 0:05 to 0:04, swaps the text with the enter and exit
            // transitions.
            if (status == Status.READY) {
                AnimatedContent(
                    targetState = formatDuration(durationRemaining, true),
                    transitionSpec = { enterTransition togetherWith exitTransition }
                ) { text ->
                    Text(
                        text = text,
                        fontSize = 72.sp
                    )
                }
            }

            // Both COUNTDOWN and PAUSED count as running, so the remaining-time text and the close
            // button stay visible while paused. Only the enter transition is given, so hiding uses
            // the default exit.
            val isRunning = status == Status.COUNTDOWN || status == Status.PAUSED
            androidx.compose.animation.AnimatedVisibility(
                visible = isRunning,
                enter = enterTransition
            ) {
                Text(
                    text = formatDuration(durationRemaining, true),
                    fontSize = 72.sp
                )
            }
            androidx.compose.animation.AnimatedVisibility(
                visible = isRunning,
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 40.dp),
                enter = enterTransition
            ) {
                // Sits at the bottom center of the square box, 40 dp above its edge, so it
                // overlaps the lower part of the ring.
                IconButton(onClick = onCancel) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
        Spacer(modifier = Modifier.size(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
        ) {
            OutlinedButton(onClick = onRemoveTimeClick) {
                Text(
                    text = stringResource(R.string.remove_seconds_value, additionalTime / 1000L),
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
            // One button toggles: it pauses in COUNTDOWN and resumes in PAUSED. In any other
            // status, READY included, a click does nothing, although the pause icon is still
            // shown.
            Button(
                onClick = {
                    if (status == Status.COUNTDOWN) {
                        onPauseClick()
                    } else if (status == Status.PAUSED) {
                        onStartClick()
                    }
                }
            ) {
                if (status == Status.PAUSED) {
                    Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
                } else {
                    Icon(painter = painterResource(id = R.drawable.ic_pause), contentDescription = null)
                }
            }
            OutlinedButton(onClick = onAddTimeClick) {
                Text(
                    text = stringResource(R.string.add_seconds_value, additionalTime / 1000L),
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}

/**
 * Lays out hours, minutes and seconds as three digit pairs, each followed by its localized
 * abbreviation, with 8 dp between the groups.
 */
@Composable
fun HmsText(
    tensHours: Int,
    onesHours: Int,
    tensMinutes: Int,
    onesMinutes: Int,
    tensSeconds: Int,
    onesSeconds: Int
){
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        TimeComponentText(
            tens = tensHours,
            ones = onesHours,
            label = stringResource(R.string.hours_abbreviation)
        )
        TimeComponentText(
            tens = tensMinutes,
            ones = onesMinutes,
            label = stringResource(R.string.minutes_abbreviation)
        )
        TimeComponentText(
            tens = tensSeconds,
            ones = onesSeconds,
            label = stringResource(R.string.seconds_abbreviation)
        )
    }
}

/**
 * Builds a 4 by 3 grid of keys in reading order. Each press reports that key's NumberPadKey, and
 * the callback decides how the key changes the entered digits.
 */
@Composable
fun NumberPad(onDigit: (NumberPadKey) -> Unit){
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ){
        for (row in 0 until 4){
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ){
                for (col in 0 until 3){
                    // For example, row 2, column 1 maps to entry 7 of NumberPadKey in declaration
                    // order.
                    val key = keyAt(row, col)
                    // weight(1f) splits each row equally among its three buttons, and
                    // aspectRatio(1f) makes each one a square. Every button is given the backspace
                    // icon, but it is drawn only when digitLabel returns an empty label.
                    NumberPadButton(
                        modifier = Modifier.weight(1f).aspectRatio(1f),
                        label = digitLabel(key),
                        icon = R.drawable.ic_backspace,
                        onClick = {
                            onDigit(key)
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun NumberPadButton(
    modifier: Modifier,
    label: String,
    icon: Int,
    onClick: () -> Unit
) {
    Button(onClick = onClick, modifier = modifier, shape = CircleShape) {
        // A button shows its text label when it has one. With an empty label it falls back to the
        // icon.
        if (label.isNotEmpty()) {
            Text(
                text = label,
                fontSize = 24.sp
            )
        } else {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
        }
    }
}

@Composable
fun TimeComponentText(tens: Int, ones: Int, label: String){
    Row {
        // Tens and ones are printed with toString and no padding, so each is expected to be a
        // single digit. alignByBaseline keeps the 56 sp digits and the 20 sp label on one
        // baseline.
        Text(
            text = tens.toString(),
            modifier = Modifier.alignByBaseline(),
            fontSize = 56.sp
        )
        Text(
            text = ones.toString(),
            modifier = Modifier.alignByBaseline(),
            fontSize = 56.sp
        )
        Text(
            text = label,
            modifier = Modifier.alignByBaseline(),
            fontSize = 20.sp
        )
    }
}

/**
 * Emits its children straight into the caller's layout with no container of its own, so in
 * TimerScreen they stack inside the parent Column.
 */
@Composable
fun TimerInputView(
    mode: TimerMode,
    tensHours: Int,
    onesHours: Int,
    tensMinutes: Int,
    onesMinutes: Int,
    tensSeconds: Int,
    onesSeconds: Int,
    onDigit: (NumberPadKey) -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onStart: () -> Unit
){
    HmsText(tensHours, onesHours, tensMinutes, onesMinutes, tensSeconds, onesSeconds)
    Spacer(modifier = Modifier.size(16.dp))
    NumberPad(onDigit)
    Spacer(modifier = Modifier.size(16.dp))
    // INPUT mode ends with Cancel and OK. TIMER mode ends with a start button. Any other mode
    // shows the digits and pad with neither.
    if (mode == TimerMode.INPUT) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)
        ) {
            TextButton(onClick = onCancel) { Text(stringResource(android.R.string.cancel)) }
            TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) }
        }
        Spacer(modifier = Modifier.size(8.dp))
    } else if (mode == TimerMode.TIMER) {
        FloatingActionButton(onClick = onStart, shape = CircleShape) {
            Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
        }
        Spacer(modifier = Modifier.size(16.dp))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimerScreen(
    title: String,
    duration: Long,
    mode: TimerMode,
    onBack: () -> Unit,
    onNumberConfirm: (Long) -> Unit,
    onFinished: () -> Unit
) {
    // The factory callback runs only when the view model is first created for this owner. After
    // that, a new duration or mode passed in does not rebuild it.
    val viewModel = hiltViewModel<TimerViewModel, TimerViewModelFactory>(
        creationCallback = { factory -> factory.create(duration, mode) }
    )
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // When the screen comes back, the app takes over the countdown and stops the foreground
    // service, so both are not counting at once.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.setInBackground(false)
        stopTimerService(context)
    }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        // The current uiState is read when the event fires. A READY timer is started from the
        // entered digits before leaving. A running countdown hands its remaining milliseconds to
        // the service. PAUSED and other statuses start no service.
        if (uiState.status == Status.READY) {
            viewModel.setInBackground(true)
            viewModel.startCountdown(viewModel.digitsToMillis())
            startTimerService(context, viewModel.digitsToMillis())
        } else if (uiState.status == Status.COUNTDOWN) {
            viewModel.setInBackground(true)
            startTimerService(context, uiState.durationRemaining)
        }
    }

    // Navigate to finished when state says so
    if (uiState.status == Status.FINISHED) {
        onFinished()
    }

    Column {
        if (mode == TimerMode.TIMER || mode == TimerMode.COUNTDOWN) {
            // The top bar appears only in TIMER and COUNTDOWN modes, and back goes through the
            // view model. INPUT mode shows the title as plain text instead, and leaves through the
            // onCancel path, which calls onBack directly.
            TopAppBar(
                title = { Text(text = title) },
                navigationIcon = {
                    IconButton(onClick = { viewModel.onBackClick() }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
        Surface(color = MaterialTheme.colorScheme.background) {
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (mode == TimerMode.INPUT) {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.titleLarge
                    )
                    Spacer(Modifier.size(8.dp))
                }

                if (uiState.status == Status.INACTIVE) {
                    TimerInputView(
                        mode = mode,
                        tensHours = uiState.tensHours,
                        onesHours = uiState.onesHours,
                        tensMinutes = uiState.tensMinutes,
                        onesMinutes = uiState.onesMinutes,
                        tensSeconds = uiState.tensSeconds,
                        onesSeconds = uiState.onesSeconds,
                        onDigit = { viewModel.onNumberPadKeyClick(it) },
                        onCancel = onBack,
                        onConfirm = { onNumberConfirm(viewModel.digitsToMillis()) },
                        onStart = { viewModel.startReadyCountdown() },
                    )
                } else {
                    CountDownView(
                        status = uiState.status,
                        duration = uiState.duration,
                        durationRemaining = uiState.durationRemaining,
                        additionalTime = uiState.additionalTime,
                        onCancel = { viewModel.cancel() },
                        onAddTimeClick = { viewModel.addTime(uiState.status == Status.COUNTDOWN) },
                        onRemoveTimeClick = { viewModel.removeTime(uiState.status == Status.COUNTDOWN) },
                        onPauseClick = { viewModel.pause() },
                        onStartClick = { viewModel.resume() }
                    )
                    Spacer(Modifier.size(16.dp))
                }
            }
        }
    }
}

/**
 * Digit keys show their digit and DOUBLE_ZERO shows 00. Any other key gets an empty label, which
 * makes NumberPadButton draw its icon.
 */
fun digitLabel(key: NumberPadKey): String {
    if (key.digit != null) {
        return key.digit.toString()
    }
    if (key == NumberPadKey.DOUBLE_ZERO) {
        return "00"
    }
    return ""
}

fun keyAt(row: Int, column: Int): NumberPadKey {
    // Indexes the enum in declaration order, row by row, so the grid layout depends on that order.
    // For example, row 3, column 0 gives index 9.
    return NumberPadKey.entries[row * 3 + column]
}

/**
 * The countdown length travels in the DURATION extra, in the same milliseconds the view model
 * uses, so 90000 means 1:30. ContextCompat picks startForegroundService or startService depending
 * on the platform level.
 */
fun startTimerService(context: Context, duration: Long){
    try {
        val intent = Intent(context, TimerService::class.java)
        intent.putExtra("DURATION", duration)
        ContextCompat.startForegroundService(context, intent)
    } catch (_: Exception) {
        // Failures to start the service are ignored
    }
}

fun stopTimerService(context: Context){
    // The intent names the service class explicitly. stopService is a no-op returning false when
    // the service is not running, so calling it on every resume is harmless.
    context.stopService(Intent(context, TimerService::class.java))
}
