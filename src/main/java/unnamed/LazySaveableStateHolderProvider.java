/*
 * Wraps composable content so that items of a lazy layout can save their state through one
 * LazySaveableStateHolder. The holder comes from rememberSaveable, which is given the Owner read
 * from LocalOwners both as its input and as the argument to the saver. The holder then receives a
 * nested holder from StateHolders.rememberStateHolder. It is provided back through the same
 * LocalOwners local while content runs with the holder as its scope. After the restart group ends,
 * a Reapply lambda is registered so the composer can run this function again with the same
 * content.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazySaveableStateHolderProvider {
    public static final void provideLazySaveableState(QuadFunction<? super StateScope, ? super Composer, ? super Integer, UnitResult> content, Composer $composer, int $changed) {
        Composer $composer3 = $composer.startRestartGroup(674185128);
        int $dirty;
        // When the low bits of $changed carry no state for content, the composer is asked: 4 marks
        // it changed and 2 marks it the same. For example, $changed 0 with an unchanged content
        // gives $dirty 2.
        if (($changed & 6) == 0) {
            $dirty = ($composer3.changedInstance(content) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // With $dirty 2 and a skipping composer the whole body is skipped; $dirty 4 gives 4 & 3 ==
        // 0, so the body runs.
        if (($dirty & 3) == 2 && $composer3.getSkipping()) {
            $composer3.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(674185128, $dirty, -1, "androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider (LazySaveableStateHolder.kt:41)");
            }
            Owner owner = $composer3.consume(LocalOwners.local());
            Object[] inputs$iv = new Object[]{owner};
            Saver saver$iv = LazySaveableStateHolder.Companion.saver(owner);
            // The initializer lambda is remembered and rebuilt only when the Owner instance
            // changes or nothing is remembered yet, so it always closes over the current owner.
            boolean invalid$iv = $composer3.changedInstance(owner);
            Object it$iv = $composer3.rememberedValue();
            if (invalid$iv || it$iv == Composer.Empty.get()) {
                // Creates a fresh holder backed by the current owner
                final class HolderInitializer extends LambdaBase<LazySaveableStateHolder> implements Function0<LazySaveableStateHolder> {
                    public HolderInitializer() {
                        super(0);
                    }

                    @Override
                    public final LazySaveableStateHolder invoke() {
                        return new LazySaveableStateHolder(owner, MapDefaults.emptyMap());
                    }
                }
                it$iv = new HolderInitializer();
                $composer3.updateRememberedValue(it$iv);
            }
            // The owner is the only element of the inputs array and also the argument to the
            // saver, so the holder is tied to that owner.
            LazySaveableStateHolder stateHolder = (LazySaveableStateHolder) SaveableHelper.rememberSaveable(inputs$iv, saver$iv, null, (Function0) it$iv, $composer3, 0, 4);
            final class SavedContent extends LambdaBase implements TriFunction {
                public SavedContent() {
                    super(2);
                }

                public final void compose(Composer composer, int changed) {
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1863926504, changed, -1, "androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider.<anonymous> (LazySaveableStateHolder.kt:49)");
                    }
                    // The nested holder is set before content runs, so content always sees the
                    // holder with its wrapped holder in place for this composition.
                    stateHolder.setWrappedHolder(StateHolders.rememberStateHolder(composer, 0));
                    content.invoke(stateHolder, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    compose((Composer) arg1, ((Number) arg2).intValue());
                    return UnitResult.INSTANCE;
                }
            }
            // stateHolder replaces the outer Owner value for everything composed inside, so nested
            // reads of LocalOwners get this holder.
            CompositionLocalKt.CompositionLocalProvider(LocalOwners.local().provides(stateHolder), (TriFunction) ComposableLambdaKt.rememberComposableLambda(1863926504, true, new SavedContent(), $composer3, 54), $composer3, ComposeFlags.ChangedBits | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            final class Reapply extends LambdaBase implements TriFunction {
                public Reapply() {
                    super(2);
                }

                public final void compose(Composer composer, int changed) {
                    // Restart passes the original $changed, not $dirty, with its lowest bit set
                    // through updateChangedFlags, so the check on content is made again.
                    LazySaveableStateHolderProvider.provideLazySaveableState(content, composer, ChangedFlags.updateChangedFlags($changed | 1));
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    compose((Composer) arg1, ((Number) arg2).intValue());
                    return UnitResult.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new Reapply());
        }
    }
}
