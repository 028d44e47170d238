/*
 * AppTheme and DialogTheme wrap content the same way: both provide fresh default ExtraColors and a
 * dark Material scheme. They differ only in that scheme, where dialogColors is defaultColors with
 * four slots replaced. contentPadding gives the shared insets of full-screen steps.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Colours the Material scheme has no slot for. The screens read them through [LocalExtraColors].
 */
@Immutable
class ExtraColors(
    val primary: Color = Color(0xFF448AFF),
    val accent: Color = Color(0xFF448AFF),
    val gradientEnd: Color = Color(0xFF319A6B),
    val secondaryText: Color = Color(0xB3FFFFFF),
    val buttonBackground: Color = Color(0x8A000000),
)

// Static: a new value recomposes the whole subtree below the provider. Without a provider above,
// the default colours apply.
val LocalExtraColors = staticCompositionLocalOf { ExtraColors() }

/**
 * Only primary and onPrimary are set, and every other slot keeps darkColorScheme's value.
 */
private val defaultColors = darkColorScheme(primary = Color(0xFF448AFF), onPrimary = Color.White)

// Dialogs differ from the app theme only in these four colours.
private val dialogColors = defaultColors.copy(
    primary = Color(0xFF82B1FF),
    secondaryContainer = Color(0xFF3A3A3A),
    background = Color(0xFF2A2A2A),
    surface = Color(0xFF2A2A2A),
)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // ExtraColors() takes no arguments, so screens always see the default extra colours under this
    // theme.
    CompositionLocalProvider(LocalExtraColors provides ExtraColors()) {
        MaterialTheme(colorScheme = defaultColors, content = content)
    }
}

@Composable
fun DialogTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalExtraColors provides ExtraColors()) {
        // Dialogs get the same extra colours as the app, and only the Material scheme changes.
        MaterialTheme(colorScheme = dialogColors, content = content)
    }
}

/**
 * Padding of a full-screen step: the content starts 32 dp below the top bar and the bottom button
 * keeps 48 dp from the screen edge.
 */
fun contentPadding() = PaddingValues(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 48.dp)
