/*
 * Builds the premium screen. PremiumScreen collects PremiumViewModel's state and lays out a
 * scrolling list above either PurchaseOptionsView or a continue button; the list holds HeaderView,
 * an optional text and FeatureView rows from getPremiumFeatures. A transparent close bar and a
 * loading overlay are drawn over it. Purchase clicks go to the view model with the hosting
 * activity, while close and continue go through navigateFromPlan and continueAfterPremium, which
 * differ for entry points other than the personalized plan. Prices arrive as nullable strings and
 * are shown through getAnnualPaymentTitle and the purchase view, which put "-" in place of missing
 * ones.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.main.MainActivity
import java.util.Locale

/*
 * The premium screen (paywall): a header, the premium features, and the yearly, monthly and lifetime
 * purchase options, or for premium users an optional continue button. This is the source form of
 * the compiled copy PremiumScreenKt.java (with its lambdas ItemContentRenderer, IndexedItemProvider
 * and NullItemKeyFunction), which stays out of the build.
 */

/**
 * Close-button action. The personalized plan entry point goes to onboarding, build workouts clears
 * the back stack to the main activity, and any other entry point, null included, just finishes the
 * current activity.
 */
fun navigateFromPlan(entryPoint: PremiumEntryPoint?, activity: Activity) {
    // Because the when runs over a nullable enum, the else arm also takes null and RESTORE_DATA.
    // Closing from restore therefore only finishes this activity, revealing whatever lies beneath
    // it in the task.
    when (entryPoint) {
        PremiumEntryPoint.PERSONALIZED_WORKOUT_PLAN -> MainActivity.startOnboarding(activity)
        PremiumEntryPoint.BUILD_WORKOUTS -> MainActivity.startClearTop(activity)
        else -> activity.finish()
    }
}

/**
 * Unlike the close action, any entry point other than the personalized plan, null included, clears
 * to the main activity instead of finishing.
 */
fun continueAfterPremium(entryPoint: PremiumEntryPoint?, activity: Activity) {
    // RESTORE_DATA and null land in the else arm here, so continuing always goes through
    // MainActivity.startClearTop unless the entry point is the personalized plan.
    if (entryPoint == PremiumEntryPoint.PERSONALIZED_WORKOUT_PLAN) {
        MainActivity.startOnboarding(activity)
    } else {
        MainActivity.startClearTop(activity)
    }
}

/**
 * closeOnPurchase and remindTrialEnd reach only the yearly purchase. viewModel defaults to the
 * instance kept by the nearest view model store owner, created through that owner's default
 * factory.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PremiumScreen(
    entryPoint: PremiumEntryPoint?,
    showContinueButton: Boolean,
    source: PremiumSource?,
    closeOnPurchase: Boolean = false,
    remindTrialEnd: Boolean = false,
    viewModel: PremiumViewModel = viewModel(),
) {
    // Collects only while the lifecycle is at least started; each new PremiumUiState recomposes
    // the screen with fresh prices and flags.
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // The purchase and navigation paths need the activity.
    val activity = LocalContext.current as Activity
    Surface {
        // Children stack in order: the column first, then the transparent top bar over the header
        // photo, then the loading overlay above both.
        Box {
            Column {
                // weight(1f) gives the list all the height the bottom block leaves, so the
                // purchase options or continue button stay pinned below a scrolling list.
                LazyColumn(Modifier.weight(1f)) {
                    item {
                        // isPremium goes in as showHeader, which picks the enabled title.
                        HeaderView(state.isPremium)
                        Spacer(Modifier.size(24.dp))
                    }
                    // Premium users get an extra explanatory item between the header and the
                    // features.
                    if (state.isPremium) {
                        item {
                            Text(stringResource(R.string.premium_enabled_description), Modifier.padding(horizontal = 16.dp))
                            Spacer(Modifier.size(24.dp))
                        }
                    }
                    // Nine rows whose order depends on source, each followed by a 24 dp gap.
                    items(getPremiumFeatures(source)) { featureItem ->
                        FeatureView(featureItem)
                        Spacer(Modifier.size(24.dp))
                    }
                }
                // Non-premium users see the purchase options; premium users optionally see a
                // continue button. Only the yearly purchase passes closeOnPurchase and remindTrialEnd.
                if (!state.isPremium) {
                    // The lambdas read viewModel.yearlyProduct and the other packages at click
                    // time, so packages loaded after the first composition are used; a click while
                    // one is still null does nothing.
                    PurchaseOptionsView(
                        state.annualTitleNumber, state.yearlyPrice, state.monthlyPrice, state.monthlyYearlyPrice,
                        state.annualDescriptionNumber, state.lifetimePrice,
                        onYearlyClick = { viewModel.purchase(activity, viewModel.yearlyProduct, closeOnPurchase, remindTrialEnd) },
                        onMonthlyClick = { viewModel.purchase(activity, viewModel.monthlyProduct) },
                        onLifetimeClick = { viewModel.purchase(activity, viewModel.lifetimeProduct) },
                    )
                } else if (showContinueButton) {
                    // Shown only when the caller asks for it and the user is premium; it leaves
                    // through continueAfterPremium.
                    Button(
                        onClick = { continueAfterPremium(entryPoint, activity) },
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = LocalExtraColors.current.primary),
                    ) {
                        Text(stringResource(R.string.continue_label))
                    }
                }
                // Premium users get a bottom inset spacer here; for others the purchase view adds its own.
                if (state.isPremium) {
                    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
                }
            }
            // No title and a transparent container, so only the close icon shows over the cover
            // photo.
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { navigateFromPlan(entryPoint, activity) }) {
                        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.premium_close))
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
            // While loading, a centered progress indicator sits above the list and the top bar.
            if (state.isLoading) {
                // Fills the whole outer box and centers the spinner, covering the list and top bar
                // while offerings load or a purchase runs.
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * Header with the cover photo, a dark overlay, the crown and label, and a title. The title switches
 * to the enabled wording when showHeader is true.
 */
@Composable
fun HeaderView(showHeader: Boolean) {
    // The black shadow keeps the texts legible over the photo.
    val shadow = Shadow(Color.Black, Offset(0f, 2f), 3f)
    // BottomCenter places the text column on the lower edge of the photo; the box takes its size
    // from the 260 dp image.
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
        // Crop fills the full width and the 260 dp height, cutting off whatever of the photo does
        // not fit.
        Image(
            painterResource(R.drawable.premium_cover_photo), null,
            Modifier.height(260.dp).fillMaxWidth(), contentScale = ContentScale.Crop,
        )
        // matchParentSize sizes the dark layer to the box the image defines without enlarging that
        // box.
        Box(Modifier.matchParentSize().background(colorResource(R.color.black_30)))
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(R.drawable.ic_crown), null, Modifier.size(24.dp), tint = colorResource(R.color.yellow))
                // Locale.ROOT uppercases the same way on every device, free of locale rules such
                // as Turkish dotted i.
                Text(
                    stringResource(R.string.go_premium).uppercase(Locale.ROOT),
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold, shadow = shadow),
                )
            }
            Spacer(Modifier.size(8.dp))
            Text(
                stringResource(if (showHeader) R.string.premium_enabled_title else R.string.premium_title),
                Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold, shadow = shadow, textAlign = TextAlign.Center),
            )
            Spacer(Modifier.size(16.dp))
        }
    }
}

/**
 * One feature row: a 40 dp tinted circle holding a 24 dp icon, then a column with title and
 * description. The row is padded 32 at the start and 16 at the end.
 */
@Composable
fun FeatureView(featureItem: FeatureItem) {
    // The 32 dp start padding indents the rows further than the 16 dp used for the header texts.
    Row(Modifier.padding(start = 32.dp, end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // clip comes before background, so the color fills only the 40 dp circle; the icon sits
        // centered in it.
        Box(
            Modifier.size(40.dp).clip(CircleShape).background(colorResource(featureItem.colorRes)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(painterResource(featureItem.iconRes), null, Modifier.size(24.dp))
        }
        Spacer(Modifier.size(16.dp))
        Column {
            Text(stringResource(featureItem.titleRes))
            // The description is set smaller and in the theme's secondary text color under the
            // title.
            Text(
                stringResource(featureItem.descriptionRes),
                color = LocalExtraColors.current.secondaryText,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * The three purchase choices: a filled yearly button under its title with a check line, then
 * outlined monthly and lifetime buttons. Any price or number may be null; each falls back to a "-"
 * placeholder in its text.
 */
@Composable
fun PurchaseOptionsView(
    annualTitleNumber: Int?,
    yearlyPrice: String?,
    monthlyPrice: String?,
    monthlyYearlyPrice: String?,
    annualDescriptionNumber: Int?,
    lifetimePrice: String?,
    onYearlyClick: () -> Unit,
    onMonthlyClick: () -> Unit,
    onLifetimeClick: () -> Unit,
) {
    // Shared by both outlined buttons so their content uses onSurface instead of the outlined
    // default color.
    val outlinedColors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.onSurface)
    // Gives the bottom block the surface color edge to edge, while the inner column adds 16 dp
    // padding.
    Box(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)) {
        Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // getAnnualPaymentTitle is a plain function that needs a Context, so the composition's
            // LocalContext is passed in.
            Text(
                getAnnualPaymentTitle(LocalContext.current, annualTitleNumber, yearlyPrice),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(Modifier.size(8.dp))
            Button(
                onClick = onYearlyClick,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = LocalExtraColors.current.primary),
            ) {
                Text(stringResource(R.string.subscribe_yearly))
            }
            Spacer(Modifier.size(8.dp))
            // Check icon and the months-saved line; a null number shows "-" in the formatted text.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(R.drawable.ic_check), null)
                Spacer(Modifier.size(4.dp))
                Text(
                    stringResource(R.string.annual_payment_description, annualDescriptionNumber?.toString() ?: "-"),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            Spacer(Modifier.size(16.dp))
            // Monthly button: name and monthly price on the left, twelve monthly payments on the
            // right.
            OutlinedButton(onClick = onMonthlyClick, colors = outlinedColors) {
                // Both halves take weight(1f), so each gets half the width, and the yearly total
                // is end-aligned in its half.
                Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(stringResource(R.string.subscribe_monthly), fontWeight = FontWeight.SemiBold)
                        Text(stringResource(R.string.price_per_month, monthlyPrice ?: "-"))
                    }
                    Text(
                        stringResource(R.string.price_per_year, monthlyYearlyPrice ?: "-"),
                        Modifier.weight(1f),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.End,
                    )
                }
            }
            Spacer(Modifier.size(8.dp))
            // Lifetime button: one column with the name and the one-off price, "-" while unknown.
            OutlinedButton(onClick = onLifetimeClick, colors = outlinedColors) {
                Column(Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.lifetime), fontWeight = FontWeight.SemiBold)
                    Text(stringResource(R.string.lifetime_price, lifetimePrice ?: "-"))
                }
            }
            // Keeps the buttons clear of the system navigation bar.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}

/**
 * The yearly title. Both values present give the full annual title; with only a price, the unlock
 * text is used; otherwise the title is formatted with "-" for both arguments.
 */
fun getAnnualPaymentTitle(context: Context, titleNumber: Int?, yearlyPrice: String?): String {
    // Worked cases: (33, "40.00") gives annual_payment_title with "33" and "40.00", and (null,
    // "40.00") gives unlock_premium_yearly. (33, null) drops the number too and formats "-" twice.
    if (titleNumber != null && yearlyPrice != null) {
        return context.getString(R.string.annual_payment_title, titleNumber.toString(), yearlyPrice)
    }
    if (yearlyPrice != null) {
        return context.getString(R.string.unlock_premium_yearly, yearlyPrice)
    }
    return context.getString(R.string.annual_payment_title, "-", "-")
}

/**
 * The nine premium feature rows. Only the order depends on the source; the set of rows is the same
 * for every source.
 */
fun getPremiumFeatures(source: PremiumSource?): List<FeatureItem> {
    // All nine rows are built on every call; only the order of the returned list changes.
    val coachPlans = FeatureItem(R.drawable.ic_whistle, R.color.tealBlue_1, R.string.unlimited_coach_plans, R.string.unlimited_coach_plans_description)
    val plans = FeatureItem(R.drawable.ic_calendar, R.color.cyan, R.string.create_unlimited_plans, R.string.unlimited_plans_description)
    val premiumPlans = FeatureItem(R.drawable.ic_dumbbell, R.color.deep_orange, R.string.premium_plans, R.string.premium_plans_description)
    val statistics = FeatureItem(R.drawable.ic_trending_up, R.color.blue_grey, R.string.statistics, R.string.statistics_description)
    val notes = FeatureItem(R.drawable.ic_comment, R.color.amber, R.string.add_notes, R.string.add_notes_description)
    val photos = FeatureItem(R.drawable.ic_add_photo, R.color.pink, R.string.add_photos_to_exercises, R.string.add_photos_to_exercises_description)
    val export = FeatureItem(R.drawable.ic_file_export, R.color.deep_purple, R.string.export_your_data, R.string.export_data_description)
    val plateCalculator = FeatureItem(R.drawable.ic_calculator, R.color.grass_green, R.string.plate_calculator, R.string.plate_calculator_description)
    val measurements = FeatureItem(R.drawable.ic_ruler, R.color.yellow, R.string.add_measurements, R.string.add_measurements_description)
    // Any source but BUILD_WORKOUTS, null included, leads with coach plans, plans and premium
    // plans.
    if (source != PremiumSource.BUILD_WORKOUTS) {
        return listOf(coachPlans, plans, premiumPlans, statistics, notes, photos, plateCalculator, export, measurements)
    }
    // From build workouts the list starts with creating plans, statistics and notes and moves
    // premium and coach plans down. Photos, plate calculator, export and measurements keep the
    // last four places in both orders.
    return listOf(plans, statistics, notes, premiumPlans, coachPlans, photos, plateCalculator, export, measurements)
}
