/*
 * Holds two composable lambdas created once as static singletons. One renders a string resource as
 * emphasized text, and the other previews a muscle importance card for the back muscle at the
 * important level. Each lambda reads its change flags first and skips its body when the composer
 * has nothing to redo. Each emits trace events only while tracing is active.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel;

public final class MuscleImportanceCardComposables {
    public static final MuscleImportanceCardComposables INSTANCE = new MuscleImportanceCardComposables();
    public static QuadFunction<Integer, Composer, Integer, UnitResult> cardLambda = (QuadFunction<Integer, Composer, Integer, UnitResult>) ComposableLambdas.composableLambdaInstance(1846448192, false,
            (QuadFunction<Integer, Composer, Integer, UnitResult>) MuscleImportanceCardComposables::renderCard);
    public static Function2<Composer, Integer, UnitResult> importancePreviewLambda = (Function2<Composer, Integer, UnitResult>) ComposableLambdas.composableLambdaInstance(986337262, false,
            (Function2<Composer, Integer, UnitResult>) MuscleImportanceCardComposables::renderImportancePreview);

    public static UnitResult renderCard(int it, Composer $composer, int $changed) {
        // Record whether the label resource changed unless the caller already did
        if ((($changed & 6) == 0)) {
            $changed |= $composer.changed(it) ? 4 : 2;
        }
        // Example: a caller that passes 16 with an unchanged resource ends up with 18, and 18 & 19
        // equals 18, so the body is skipped while the composer is skipping. A changed resource
        // sets 4 instead, which forces the text to be rebuilt.
        if ((($changed & 19) == 18 && $composer.isSkipping())) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart(1846448192, $changed, -1, "com.ralnevik.workoutapp.ui.common.ComposableSingletons$GDMuscleImportanceCardKt.lambda$1846448192.<anonymous> (GDMuscleImportanceCard.kt:70)");
            }
            // Only the resource bits (changed & 14) are forwarded to stringResource, and the text
            // style copies the theme's typography with an emphasized font weight.
            TextComposables.text(StringResources.stringResource(it, $composer, $changed & 14), androidx.compose.foundation.layout.s.k(androidx.compose.ui.d.a_4, DpUnits.dp(8.0F), 0.0F, 2, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.copyWith(Theme.INSTANCE.typography($composer, Theme.STABLE_FLAGS).textStyle(), 0L, 0L, FontWeights.Companion.emphasized(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null), $composer, 48, 0, 65532);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        }
        return UnitResult.INSTANCE;
    }

    public static UnitResult renderImportancePreview(Composer $composer, int $changed) {
        // Skips when the low two flag bits equal 2, for example changed 2, and the composer is
        // skipping; any other value runs the preview.
        if ((($changed & 3) == 2 && $composer.isSkipping())) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventStart(986337262, $changed, -1, "com.ralnevik.workoutapp.ui.common.ComposableSingletons$GDMuscleImportanceCardKt.lambda$986337262.<anonymous> (GDMuscleImportanceCard.kt:115)");
            }
            Muscle muscle = Muscle.BACK;
            MuscleImportanceLevel currentLevel = MuscleImportanceLevel.IMPORTANT;
            // Reuse the remembered callback across recompositions
            Object previewLambda = $composer.rememberedValue();
            // On first composition the slot is empty, so a callback that forwards to
            // onLevelSelected is created and stored. Later recompositions get that same object
            // back.
            if (previewLambda == Composer.Companion.getEmpty()) {
                previewLambda = (ThrowableHandler<MuscleImportanceLevel, UnitResult>) level -> onLevelSelected(level);
                $composer.updateRememberedValue(previewLambda);
            }
            MuscleImportanceCards.muscleImportanceCard(muscle, currentLevel, null, (ThrowableHandler) previewLambda, $composer, 3126, 4);
            if (ComposeTrace.isTraceInProgress()) {
                ComposeTrace.traceEventEnd();
            }
        }
        return UnitResult.INSTANCE;
    }

    public final QuadFunction<Integer, Composer, Integer, UnitResult> getCardLambda() {
        return cardLambda;
    }

    /**
     * Discards the selected level and returns the unit result, so a selection in the preview has
     * no effect.
     */
    public static final UnitResult onLevelSelected(MuscleImportanceLevel it) {
        return UnitResult.INSTANCE;
    }
}
