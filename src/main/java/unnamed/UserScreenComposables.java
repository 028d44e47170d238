/*
 * Provides three composable lambdas held as static singletons: an empty placeholder, a close icon
 * drawn from the ic_close drawable, and a preview of the user screen filled with sample profile
 * data. Each body is skipped when its flags and the composer report nothing to redo. Each emits
 * trace events only while tracing runs.
 */
package unnamed;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.LinkData;
import com.ralnevik.workoutapp.common.domain.model.Platform;
import com.ralnevik.workoutapp.common.domain.model.UserData;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class UserScreenComposables {
    public static final UserScreenComposables INSTANCE = new UserScreenComposables();
    public static Function2<Composer, Integer, UnitResult> placeholderContent = (Function2<Composer, Integer, UnitResult>) ComposableLambdas.composableLambdaInstance(545384385, false,
            (Function2<Composer, Integer, UnitResult>) UserScreenComposables::renderPlaceholder);
    public static Function2<Composer, Integer, UnitResult> closeIconContent = (Function2<Composer, Integer, UnitResult>) ComposableLambdas.composableLambdaInstance(2143035330, false,
            (Function2<Composer, Integer, UnitResult>) UserScreenComposables::renderCloseIcon);
    public static Function2<Composer, Integer, UnitResult> userPreviewContent = (Function2<Composer, Integer, UnitResult>) ComposableLambdas.composableLambdaInstance(539421950, false,
            (Function2<Composer, Integer, UnitResult>) UserScreenComposables::renderUserPreview);

    public final Function2<Composer, Integer, UnitResult> getPlaceholderContent() {
        return placeholderContent;
    }

    public final Function2<Composer, Integer, UnitResult> getCloseIconContent() {
        return closeIconContent;
    }

    /**
     * Click handler for the preview; it does nothing and returns the unit result.
     */
    public static final UnitResult onClick() {
        return UnitResult.INSTANCE;
    }

    public static UnitResult renderCloseIcon(Composer $composer, int $changed) {
        // Example: changed 2 with a skipping composer skips the icon, while changed 0 or 3 draws
        // it again.
        if ((($changed & 3) == 2 && $composer.isSkipping())) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart(2143035330, $changed, -1, "com.ralnevik.workoutapp.user.ComposableSingletons$UserScreenKt.lambda$2143035330.<anonymous> (UserScreen.kt:82)");
            }
            // The painter for ic_close is loaded within the current composition before it is
            // handed to the icon.
            IconComposables.icon(ImageResources.painterResource(R.drawable.ic_close, $composer, 6), null, null, 0L, $composer, 48, 12);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        }
        return UnitResult.INSTANCE;
    }

    public static UnitResult renderPlaceholder(Composer $composer, int $changed) {
        if ((($changed & 3) == 2 && $composer.isSkipping())) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart(545384385, $changed, -1, "com.ralnevik.workoutapp.user.ComposableSingletons$UserScreenKt.lambda$545384385.<anonymous> (UserScreen.kt:77)");
            }
            // Nothing is emitted between the two trace calls, so this lambda renders empty
            // content.
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        }
        return UnitResult.INSTANCE;
    }

    public static UnitResult renderUserPreview(Composer $composer, int $changed) {
        // Uses the same skip rule as the other lambdas: when the low two bits equal 2 and the
        // composer is skipping, the preview is left untouched.
        if ((($changed & 3) == 2 && $composer.isSkipping())) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart(539421950, $changed, -1, "com.ralnevik.workoutapp.user.ComposableSingletons$UserScreenKt.lambda$539421950.<anonymous> (UserScreen.kt:193)");
            }
            // Sample data: two links, one per platform, each with an empty second field, and a
            // user with id "1", an empty third field, and short and long bios.
            List list = CollectionsKt.listOf(new LinkData[]{new LinkData(Platform.INSTAGRAM, ""), new LinkData(Platform.TIKTOK, "")});
            UserData userDataData = new UserData("1", "Sam Taylor", "", "Short Bio", "Long Bio", list);
            // Reuse the remembered callback across recompositions
            Object throwableHandler = $composer.rememberedValue();
            // The slot is empty on first composition, so the no-op onClick callback is created and
            // stored. Recompositions receive the same instance, which keeps the callback passed to
            // userScreen stable.
            if (throwableHandler == Composer.Companion.getEmpty()) {
                throwableHandler = (Function0<UnitResult>) () -> onClick();
                $composer.updateRememberedValue(throwableHandler);
            }
            UserScreens.userScreen(userDataData, (Function0) throwableHandler, $composer, 48);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        }
        return UnitResult.INSTANCE;
    }
}
