/*
 * Two composables for a context menu. ContextMenuArea lays its content out in one box node, adds
 * context-menu gestures to the modifier when enabled, and then calls ContextMenu inside the same
 * node. ContextMenu shows a popup only while the shared ContextMenuState reports an Open status,
 * placed at that status's offset. Both build a dirty mask of changed parameters, skip when nothing
 * changed and the composer allows it, and on leaving the restart group register a lambda that
 * calls the function again with the same arguments.
 */
package unnamed;

import java.util.Objects;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class ContextMenuAreaKt {
    public static final void ContextMenu(ContextMenuState listState, Function0<UnitResult> onDismiss, Modifier modifier,
            SingleArgFunction<? super ContextMenuScope, UnitResult> onSelect, Composer composer, int changed,
            int defaults) {
        // Every path must reach endRestartGroup for this startRestartGroup; the closed-menu branch
        // does so itself because it returns early.
        Composer restartComposer = composer.startRestartGroup(645832757);
        // dirty gives each parameter a slot of bits in call order: listState 6, onDismiss 0x30,
        // modifier 0x180, onSelect 0xc00. A defaulted parameter sets its whole slot. If the
        // caller's bits for a slot are 0, the composer is asked and the slot gets 4 when the value
        // changed or 2 when it did not. Otherwise the caller's bits are kept.
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(listState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onDismiss) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(onSelect) ? 2048 : 1024;
        }
        Modifier currentModifier;
        // 0x493 masks bit 0 plus the low bit of each slot, and 1170 is 0x492, so skipping needs
        // bit 0 clear and every slot at 2 or 6, meaning unchanged or defaulted. Example: listState
        // unchanged (2) with onDismiss changed (0x20) leaves 0x10 clear, so the body runs.
        if ((dirty & 0x493) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            currentModifier = modifier;
        } else {
            currentModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(645832757, dirty, -1,
                        "androidx.compose.foundation.contextmenu.ContextMenu (ContextMenuArea.android.kt:63)");
            }
            ContextMenuState.Status status = listState.getStatus();
            // Nothing is shown unless the menu is open
            if (!(status instanceof ContextMenuState.Status.Open)) {
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd();
                }
                ScopeUpdateScope scope = restartComposer.endRestartGroup();
                if (scope != null) {
                    Modifier restartModifier = currentModifier;
                    final class ClosedMenuRestart extends LambdaBase implements TwoArgFunction {
                        public ClosedMenuRestart() {
                            super(2);
                        }

                        public final void restart(Composer nextComposer, int force) {
                            // Passes changed with bit 0 set, through ChangedFlags.update, and the
                            // original defaults, so the re-run call derives its dirty mask from
                            // the same inputs.
                            ContextMenuAreaKt.ContextMenu(listState, onDismiss, restartModifier, onSelect, nextComposer,
                                    ChangedFlags.update(changed | 1), defaults);
                        }

                        @Override
                        public Object invoke(Object composerArg, Object forceArg) {
                            restart((Composer) composerArg, ((Number) forceArg).intValue());
                            return UnitResult.INSTANCE;
                        }
                    }
                    scope.updateScope(new ClosedMenuRestart());
                    return;
                }
                return;
            }
            // The position provider is rebuilt only when the status differs from the last
            // composition or nothing is remembered yet, as on the first composition; otherwise the
            // remembered instance is reused.
            boolean statusChanged = restartComposer.changed(status);
            Object positionProvider = restartComposer.rememberedValue();
            if (statusChanged || positionProvider == Composer.Companion.getEmpty()) {
                // The open offset is rounded to integer coordinates by IntOffsets.round before it
                // reaches the provider.
                positionProvider = new ContextMenuPopupPositionProvider(
                        IntOffsets.round(((ContextMenuState.Status.Open) status).getOffset()), null);
                restartComposer.updateRememberedValue(positionProvider);
            }
            // 0x1ff0 keeps the onDismiss, modifier and onSelect slots and drops listState's. The
            // popup takes those three parameters in the same order after the position provider, so
            // the slots line up without shifting.
            ContextMenuUi.ContextMenuPopup((ContextMenuPopupPositionProvider) positionProvider, onDismiss,
                    currentModifier, onSelect, restartComposer, dirty & 0x1ff0, 0);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = currentModifier;
            final class MenuRestart extends LambdaBase implements TwoArgFunction {
                public MenuRestart() {
                    super(2);
                }

                public final void restart(Composer nextComposer, int force) {
                    ContextMenuAreaKt.ContextMenu(listState, onDismiss, restartModifier, onSelect, nextComposer,
                            ChangedFlags.update(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    restart((Composer) composerArg, ((Number) forceArg).intValue());
                    return UnitResult.INSTANCE;
                }
            }
            scope.updateScope(new MenuRestart());
        }
    }

    public static final void ContextMenuArea(ContextMenuState state, Function0<UnitResult> onDismiss,
            SingleArgFunction<? super ContextMenuScope, UnitResult> onSelect, Modifier modifier, boolean enabled,
            TwoArgFunction<? super Composer, ? super Integer, UnitResult> content, Composer composer, int changed,
            int defaults) {
        // Same slot scheme as ContextMenu, here for six parameters: state 6, onDismiss 0x30,
        // onSelect 0x180, modifier 0xc00, enabled 0x6000, content 0x30000.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-84584070);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(state) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onSelect) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        // currentModifier holds the passed modifier on every branch, so the restart lambda has a
        // value even when the body is skipped. It becomes Modifier.Companion only when the body
        // runs with the modifier defaulted.
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        int enabledDefault = defaults & 0x10;
        if (enabledDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(enabled) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 131072 : 65536;
        }
        // 0x12493 is bit 0 plus the low bit of each of the six slots, and 74898 is 0x12492. The
        // body is skipped only when bit 0 is clear, every parameter is unchanged or defaulted, and
        // the composer is skipping.
        if ((0x12493 & dirty) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-84584070, dirty, -1,
                        "androidx.compose.foundation.contextmenu.ContextMenuArea (ContextMenuArea.android.kt:44)");
            }
            // With enabled false the gesture modifier is left out and the passed modifier is used
            // as it is.
            Modifier contextMenuModifier = enabled ? ContextMenuGestures.contextMenuGestures(currentModifier, state)
                    : currentModifier;
            MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(Alignment.Companion.getTopStart(), true);
            int compositeKeyHash = Composables.currentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.c.e(restartComposer, contextMenuModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            if (!Objects.nonNull(restartComposer.getApplier())) {
                Composables.invalidApplier();
            }
            restartComposer.startReusableNode();
            // On first insertion a node is created from the ComposeUiNode constructor; on later
            // runs the existing node is reused.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updaters.of(restartComposer);
            Updaters.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updaters.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            TwoArgFunction setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written to the node only when inserting or when it differs from the
            // remembered value, so an equal hash is not applied again.
            if (updater.getInserting() || !Equality.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updaters.set(updater, materializedModifier, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // content gets its own slot moved to the first-parameter position: its bits 16 and 17
            // shift down by 15 to bits 1 and 2, which 0xe keeps.
            content.invoke(restartComposer, dirty >> 15 & 0xe);
            // The menu is composed after content inside the same node. The mask keeps the state
            // and onDismiss slots in place (0x7e) and moves onSelect up three bits from 0x180 to
            // 0xc00, its slot in ContextMenu. modifier is null with defaults 4, so ContextMenu
            // falls back to Modifier.Companion.
            ContextMenu(state, onDismiss, null, onSelect, restartComposer, dirty & 0x7e | dirty << 3 & 0x1c00, 4);
            restartComposer.endNode();
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
        // Captured after the body so the restart lambda gets enabled as resolved: true when it was
        // defaulted and the body ran.
        boolean finalEnabled = enabled;
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = currentModifier;
            final class AreaRestart extends LambdaBase implements TwoArgFunction {
                public AreaRestart() {
                    super(2);
                }

                public final void restart(Composer nextComposer, int force) {
                    ContextMenuAreaKt.ContextMenuArea(state, onDismiss, onSelect, finalModifier, finalEnabled, content,
                            nextComposer, ChangedFlags.update(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    restart((Composer) composerArg, ((Number) forceArg).intValue());
                    return UnitResult.INSTANCE;
                }
            }
            scope.updateScope(new AreaRestart());
        }
    }
}
