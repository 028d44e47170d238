/*
 * Renders the reminder day picker: a title, a description and seven checkbox rows from Monday to
 * Sunday built from ReminderData, above a Next button. ReminderDaysScreen collects the view
 * model's data and passes day clicks back to it as DayOfWeek values. ReminderDaysContent owns a
 * saveable Boolean that starts false and is set to true once after the first composition. The
 * title, the description and every row use that flag as the visibility of their fade-slide
 * animation.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.data.model.ReminderData
import com.ralnevik.workoutapp.settings.DayOfWeek

@Composable
fun ReminderDaysColumn(
    anyDaySelected: MutableState<Boolean>,
    reminderData: ReminderData,
    onDayClicked: (DayOfWeek) -> Unit,
    onNextClicked: () -> Unit,
    paddingValues: PaddingValues,
) {
    // Applies the Scaffold's padding so the content clears the top bar.
    Box(modifier = Modifier.padding(paddingValues)) {
        Column(modifier = Modifier.padding(all = 0.dp)) {
            // weight(1f) gives the list all the height the button leaves over, which keeps the
            // button below the list.
            LazyColumn(
                modifier = Modifier.weight(weight = 1f),
                contentPadding = PaddingValues(vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                buildReminderDaysList(reminderData, anyDaySelected, onDayClicked)
            }
            // The button is enabled by ReminderData's own selection check, not by the animation
            // flag.
            PrimaryButton(
                Modifier.padding(top = 8.dp),
                R.string.next,
                reminderData.anyDaySelected(),
                onNextClicked,
            )
        }
    }
}

@Composable
fun ReminderDaysNavigationIcon(onBackClicked: () -> Unit) {
    BackTopBar(onBackClicked)
}

@Composable
fun ReminderDaysContent(
    reminderData: ReminderData,
    onDayClicked: (DayOfWeek) -> Unit,
    onNextClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // Being saveable, the flag comes back as true after recreation. The effect then sets true
    // again, which does not change the value, so the entrance does not replay.
    val anyDaySelected = rememberSaveable { createAnyDaySelectedState() }

    // Flipped once on first composition to start the entrance animations.
    LaunchedEffect(Unit) {
        // Changing false to true after the first frame is what moves each item into its visible
        // state and starts the animation.
        updateAnyDaySelected(anyDaySelected, true)
    }

    Scaffold(modifier = Modifier.fillMaxSize(), topBar = { ReminderDaysNavigationIcon(onBackClicked) }) { paddingValues ->
        ReminderDaysColumn(anyDaySelected, reminderData, onDayClicked, onNextClicked, paddingValues)
    }
}

fun createAnyDaySelectedState(): MutableState<Boolean> {
    return mutableStateOf(false)
}

fun getAnyDaySelected(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun setAnyDaySelected(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun LazyListScope.buildReminderDaysList(
    data: ReminderData,
    anyDaySelected: MutableState<Boolean>,
    onDayClicked: (DayOfWeek) -> Unit,
) {
    item { ReminderDaysTitle(anyDaySelected) }
    item { ReminderDaysDescription(anyDaySelected) }
    val list = buildDayList(data)
    // Each row's delay is index * 100 + 200. Monday (index 0) starts at 200 ms and Sunday (index
    // 6) at 800 ms, after the description's 100 ms.
    itemsIndexed(
        items = list,
        key = { index, dayItem -> getDayItemKey(index, dayItem) },
    ) { index, dayItem ->
        val modifier = Modifier.fadeSlideAnimation(
            visible = isAnyDaySelected(anyDaySelected),
            delayMillis = index * 100 + 200,
        )
        CheckboxRow(
            modifier = modifier,
            text = stringResource(getDayNameRes(dayItem.dayOfWeek)),
            checked = dayItem.isSelected,
            onToggled = { onDayClicked(dayItem.dayOfWeek) },
        )
    }
}

@Composable
fun ReminderDaysTitle(anyDaySelected: MutableState<Boolean>) {
    val modifier = Modifier.fadeSlideAnimation(
        visible = getAnyDaySelected(anyDaySelected),
    )
    Text(
        text = stringResource(R.string.reminder_days_title),
        modifier = modifier,
        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
    )
}

@Composable
fun ReminderDaysDescription(anyDaySelected: MutableState<Boolean>) {
    val modifier = Modifier.padding(bottom = 16.dp).fadeSlideAnimation(
        visible = getAnyDaySelected(anyDaySelected),
        delayMillis = 100,
    )
    Text(
        text = stringResource(R.string.reminder_days_description),
        modifier = modifier,
        color = LocalExtraColors.current.secondaryText,
    )
}

/**
 * The index is ignored, so a key depends only on which day the item holds.
 */
fun getDayItemKey(index: Int, item: DayItem): Any {
    return item.dayOfWeek
}

@Composable
fun ReminderDaysScreen(
    viewModel: ReminderViewModel,
    onNextClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // The lifecycle-aware collection stops updates while the screen is not at least started.
    val data = unwrapReminderData(viewModel.reminderData.collectAsStateWithLifecycle())

    ReminderDaysContent(data, viewModel::onDayOfWeekClicked, onNextClicked, onBackClicked)
}

fun unwrapReminderData(state: State<ReminderData>): ReminderData {
    return state.value
}

fun isAnyDaySelected(state: MutableState<Boolean>): Boolean {
    return getAnyDaySelected(state)
}

fun updateAnyDaySelected(state: MutableState<Boolean>, value: Boolean) {
    setAnyDaySelected(state, value)
}

fun getDayNameRes(dayOfWeek: DayOfWeek): Int {
    // This when has no else branch, so it compiles only if it covers every DayOfWeek value.
    return when (dayOfWeek) {
        DayOfWeek.MONDAY -> R.string.monday_key
        DayOfWeek.TUESDAY -> R.string.tuesday_key
        DayOfWeek.WEDNESDAY -> R.string.wednesday_key
        DayOfWeek.THURSDAY -> R.string.thursday_key
        DayOfWeek.FRIDAY -> R.string.friday_key
        DayOfWeek.SATURDAY -> R.string.saturday_key
        DayOfWeek.SUNDAY -> R.string.sunday_key
    }
}

/**
 * The order of these calls sets the on-screen order and the index used for each row's animation
 * delay.
 */
fun buildDayList(data: ReminderData): List<DayItem> {
    return buildList {
        add(DayItem(dayOfWeek = DayOfWeek.MONDAY, isSelected = data.monday))
        add(DayItem(dayOfWeek = DayOfWeek.TUESDAY, isSelected = data.tuesday))
        add(DayItem(dayOfWeek = DayOfWeek.WEDNESDAY, isSelected = data.wednesday))
        add(DayItem(dayOfWeek = DayOfWeek.THURSDAY, isSelected = data.thursday))
        add(DayItem(dayOfWeek = DayOfWeek.FRIDAY, isSelected = data.friday))
        add(DayItem(dayOfWeek = DayOfWeek.SATURDAY, isSelected = data.saturday))
        add(DayItem(dayOfWeek = DayOfWeek.SUNDAY, isSelected = data.sunday))
    }
}
