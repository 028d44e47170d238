/*
 * Shows a free-trial offer. The localized message is parsed as HTML, its bold runs are recolored,
 * and the result fades in centered above a continue button. The top bar's close action and the
 * continue button only forward to the caller's lambdas. The only state is a saved flag that is set
 * to true after the first composition.
 */
package unnamed

import android.graphics.Typeface
import android.text.style.StyleSpan
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.ralnevik.workoutapp.R

@Composable
internal fun FreeTrialOfferScreen(onContinue: () -> Unit, onClose: () -> Unit) {
  FreeTrialOfferScreenContent(onContinue, onClose)
}

@Composable
fun FreeTrialOfferScreenContent(onContinue: () -> Unit, onClose: () -> Unit) {
  // the offer text is faded in via `fadeSlideAnimation` once the screen is first shown
  var offerVisible by rememberSaveable { mutableStateOf(false) }
  // Because the flag is saveable, it stays true after recreation instead of starting again at
  // false.
  LaunchedEffect(Unit) { offerVisible = true }

  val context = LocalContext.current
  val textColor = LocalContentColor.current
  val builder = AnnotatedString.Builder()
  // The integer 7 fills the string's format argument before the HTML markup is parsed.
  val trialOffer =
    HtmlCompat.fromHtml(
      context.resources.getString(
        R.string.free_trial_offer_message,
        7,
      ),
      HtmlCompat.FROM_HTML_MODE_COMPACT,
    )
  // Converting to a plain string drops all spans, so styles are added back below by index. Those
  // indices still line up because the plain text has the same characters as the Spanned.
  builder.append(trialOffer.toString())
  // Only spans whose style is exactly BOLD match, so BOLD_ITALIC is skipped. Only the color is
  // applied, not the weight. For example, a bold span over characters 4 to 10 gets textColor on 4
  // to 10.
  trialOffer.getSpans(0, trialOffer.length, StyleSpan::class.java).forEach { span ->
    if (span.style == Typeface.BOLD) {
      builder.addStyle(
        SpanStyle(color = textColor),
        trialOffer.getSpanStart(span),
        trialOffer.getSpanEnd(span),
      )
    }
  }
  val trialOfferText = builder.toAnnotatedString()

  Scaffold(
    modifier = Modifier.fillMaxWidth(),
    topBar = { CloseTopBar(onClose) },
    content = { innerPadding ->
      Box(modifier = Modifier.padding(innerPadding), contentAlignment = Alignment.Center) {
        Column(
          modifier = Modifier.padding(PaddingValues(start = 0.dp)),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          // Together with the matching spacer below, these equal weights split the free height
          // evenly, which centers the text vertically above the button.
          Spacer(Modifier.weight(1f))
          Text(
            text = trialOfferText,
            modifier =
              Modifier.fadeSlideAnimation(
                  visible = offerVisible,
                )
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Normal),
          )
          Spacer(Modifier.weight(1f))
          PrimaryButton(textRes = R.string.continue_action, onClick = onContinue)
        }
      }
    },
  )
}
