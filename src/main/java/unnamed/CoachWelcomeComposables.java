/*
 * Holds three composable lambdas for the coach welcome screen. Each is built once as a static
 * field by wrapping a method reference with a fixed key, and is exposed through getters on
 * INSTANCE. Every content method has the same shape: it skips its group when the changed bits
 * report nothing new and the composer allows skipping, and otherwise emits its UI between optional
 * trace start and end events. The placeholder emits nothing, the icon draws a vector painter, and
 * the button content shows a localized label.
 */
package unnamed;

import com.ralnevik.workoutapp.R;

/**
 * Composable lambdas for the Coach Welcome screen.
 */
public final class CoachWelcomeComposables {
    public static final CoachWelcomeComposables INSTANCE = new CoachWelcomeComposables();
    /**
     * The number given to composableLambda matches the key in the method's trace event, which ties
     * each lambda to its own group.
     */
    public static TwoArgFunction<UiComposer, Integer, UnitResult> placeholderLambda =
            (TwoArgFunction<UiComposer, Integer, UnitResult>) (TwoArgFunction) ComposableLambdas.composableLambda(968981070, false,
            (TwoArgFunction<UiComposer, Integer, UnitResult>) CoachWelcomeComposables::placeholderContent);
    public static TwoArgFunction<UiComposer, Integer, UnitResult> iconLambda =
            (TwoArgFunction<UiComposer, Integer, UnitResult>) (TwoArgFunction) ComposableLambdas.composableLambda(713538383, false,
            (TwoArgFunction<UiComposer, Integer, UnitResult>) CoachWelcomeComposables::iconContent);
    public static QuadFunction<ContentScope, UiComposer, Integer, UnitResult> nextButtonLambda =
            (QuadFunction<ContentScope, UiComposer, Integer, UnitResult>) (QuadFunction) ComposableLambdas.composableLambda(-922391934, false,
                    (QuadFunction<ContentScope, UiComposer, Integer, UnitResult>) CoachWelcomeComposables::nextButtonContent);

    public final TwoArgFunction<UiComposer, Integer, UnitResult> getPlaceholderLambda() {
        return placeholderLambda;
    }

    public final TwoArgFunction<UiComposer, Integer, UnitResult> getIconLambda() {
        return iconLambda;
    }

    public final QuadFunction<ContentScope, UiComposer, Integer, UnitResult> getNextButtonLambda() {
        return nextButtonLambda;
    }

    public static UnitResult placeholderContent(UiComposer $composer, int $changed) {
        // Skips only when the low two bits of $changed equal 2 and the composer can skip. For
        // $changed 2 the check gives (2 ^ 2) = 0, while 0, 1 or 3 give a non-zero value and force
        // the body to run.
        if (((($changed & 3) ^ 2) != 0) || !$composer.canSkip()) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(968981070, $changed, -1, "com.ralnevik.workoutapp.coachassessment.coachwelcome.ComposableSingletons$CoachWelcomeScreenKt.lambda$968981070.<anonymous> (CoachWelcomeScreen.kt:71)");
            }

            // Nothing is emitted between the start and end trace events, so this lambda fills a
            // slot without drawing anything.
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return UnitResult.INSTANCE;
    }

    public static UnitResult iconContent(UiComposer $composer, int $changed) {
        if (((($changed & 3) ^ 2) != 0) || !$composer.canSkip()) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(713538383, $changed, -1, "com.ralnevik.workoutapp.coachassessment.coachwelcome.ComposableSingletons$CoachWelcomeScreenKt.lambda$713538383.<anonymous> (CoachWelcomeScreen.kt:76)");
            }

            // Draws the welcome vector through a painter, with null and zero for the remaining
            // arguments.
            IconComposables.icon(VectorPainters.painterOf(WelcomeIconVector.VALUE), null, null, 0L, $composer, 48, 12);
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return UnitResult.INSTANCE;
    }

    public static UnitResult nextButtonContent(ContentScope $this$Button, UiComposer $composer, int $changed) {
        // The button lambda also receives a scope, so it tests bits 0 and 4 of $changed. It skips
        // only when ($changed & 17) is exactly 16, for example $changed 16, and runs for 0, 1 or
        // 17.
        if (((($changed & 17) ^ 16) != 0) || !$composer.canSkip()) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(-922391934, $changed, -1, "com.ralnevik.workoutapp.coachassessment.coachwelcome.ComposableSingletons$CoachWelcomeScreenKt.lambda$-922391934.<anonymous> (CoachWelcomeScreen.kt:157)");
            }

            // Resolves the localized label first, then passes it to text with null or zero for
            // every other argument.
            String text$iv = StringResources.stringResource(R.string.next, $composer, 6);
            TextComposables.text(text$iv, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return UnitResult.INSTANCE;
    }
}
