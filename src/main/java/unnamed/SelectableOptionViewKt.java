/*
 * Composable option card. SelectableOptionView draws a full-width clickable card whose border
 * animates to 2 when selected and back to 0 when not. OptionContent fills the card with a row
 * holding an optional circular icon and a column of a title and an optional subtitle. Both
 * functions track parameter changes in int bit masks so that unchanged calls can be skipped.
 * SelectableOptionView registers SelectableOptionViewUpdate as its restart path, so the same
 * arguments can be replayed later.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class SelectableOptionViewKt {
    /**
     * Reads the animated stroke width's current value as a plain float; both the width and the
     * colour check call it.
     */
    public static final float currentStrokeWidth(UiStateHolder<Dimension> strokeWidth) {
        return strokeWidth.getStateValue().unbox();
    }

    /**
     * Restart entry: reruns SelectableOptionView with the captured arguments and the same defaults
     * mask. It sets the low bit of changed before passing it through updateChangedFlags, and force
     * is not used.
     */
    public static Unit SelectableOptionViewUpdate(Modifier modifier, Integer iconRes, String title, String subtitle, boolean selected, Function0 onClick, int changed, int defaults, Composer composer, int force) {
        SelectableOptionView(modifier, iconRes, title, subtitle, selected, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit OptionContent(Integer iconRes, String title, String subtitle, ColumnScope cardScope, Composer composer, int changed) {
        Integer noChanges = 0;
        // Skips the whole body only when bit 0 of changed is clear, bit 4 is set and the composer
        // is skipping. So changed 16 can skip, while 17 or 0 always runs.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-219573435, changed, -1, "com.sampledev.workoutapp.customviews.SelectableOptionView.<anonymous> (SelectableOptionView.kt:46)");
            }
            Alignment.Companion alignments = Alignment.Companion;
            Alignment.Vertical centerVertically = alignments.getCenterVertically();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The row gets padding of 16 horizontally and 24 vertically.
            Modifier rowModifier = PaddingKt.padding(modifierCompanion, Dimension.of(16.0F), Dimension.of(24.0F));
            composer.startReplaceableGroup(693286680);
            Arrangement arrangement = Arrangement.INSTANCE;
            // Row children start at the leading edge and are centred vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, composer, 48);
            composer.startReplaceableGroup(-1323940314);
            // The row, the icon box and the column below each repeat the same node sequence. Each
            // captures the key hash, locals, node factory and modifier materializer, then creates
            // or reuses the node, sets its measure policy and locals, and invokes the
            // materializer.
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> rowFactory = node.getConstructor();
            QuadFunction<SkippableNodeUpdater<ComposeUiNode>, Composer, Integer, Unit> rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
            // A missing applier is reported through invalidApplier before any node is started.
            if (!Objects.nonNull(composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // While inserting, a new node is built from the factory; otherwise the existing node
            // at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = NodeUpdater.create(composer);
            NodeUpdater.set(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            NodeUpdater.set(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            BinaryFunction rowSetKeyHash = node.getSetCompositeKeyHash();
            // The key hash is written only for a new node or when it differs from the remembered
            // value, so an unchanged hash costs no update.
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, rowSetKeyHash);
            }
            rowContent.invoke(SkippableNodeUpdater.wrap(SkippableNodeUpdater.create(composer)), composer, noChanges);
            composer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Each branch opens a replace group with its own key, so the single endReplaceGroup
            // after the if closes whichever group was opened.
            if (iconRes != null) {
                composer.startReplaceGroup(-698445833);
                Alignment center = alignments.getCenter();
                // The icon sits in a 40-unit circle, clipped and filled with the theme accent
                // colour, with the 24-unit icon centred inside.
                Modifier iconBoxModifier = BackgroundKt.background$default(Clips.clip(SizeKt.size(modifierCompanion,
                        Dimension.of(40.0F)), Shapes.getCircleShape()), composer.consume(ThemeDefaults.getExtraColorsLocal()).getAccent(), null, 2, null);
                composer.startReplaceableGroup(733328855);
                MeasurePolicy boxPolicy = Boxes.rememberBoxMeasurePolicy(center, false, composer, 6);
                composer.startReplaceableGroup(-1323940314);
                int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Function0<ComposeUiNode> boxFactory = node.getConstructor();
                QuadFunction<SkippableNodeUpdater<ComposeUiNode>, Composer, Integer, Unit> boxContent = LayoutKt.modifierMaterializerOf(iconBoxModifier);
                if (!Objects.nonNull(composer.getApplier())) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(boxFactory);
                } else {
                    composer.useNode();
                }
                Composer boxUpdater = NodeUpdater.create(composer);
                NodeUpdater.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
                NodeUpdater.set(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
                BinaryFunction boxSetKeyHash = node.getSetCompositeKeyHash();
                if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                    boxUpdater.updateRememberedValue(boxKeyHash);
                    boxUpdater.apply(boxKeyHash, boxSetKeyHash);
                }
                boxContent.invoke(SkippableNodeUpdater.wrap(SkippableNodeUpdater.create(composer)), composer, noChanges);
                composer.startReplaceableGroup(2058660585);
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                IconViews.icon(PainterResources.painterResource(iconRes, composer, 0), null, SizeKt.size(modifierCompanion, Dimension.of(24.0F)), 0L, composer,
                        432, 8);
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                // A 16-unit spacer separates the icon from the text; with no icon, the column
                // starts right at the row's padding.
                Spacers.spacer(SizeKt.size(modifierCompanion, Dimension.of(16.0F)), composer, 6);
            } else {
                composer.startReplaceGroup(-700383519);
            }
            composer.endReplaceGroup();
            composer.startReplaceableGroup(-483455358);
            // Texts stack from the top and align to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignments.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> columnFactory = node.getConstructor();
            QuadFunction<SkippableNodeUpdater<ComposeUiNode>, Composer, Integer, Unit> columnContent = LayoutKt.modifierMaterializerOf(modifierCompanion);
            if (!Objects.nonNull(composer.getApplier())) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = NodeUpdater.create(composer);
            NodeUpdater.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            NodeUpdater.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            BinaryFunction columnSetKeyHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }
            columnContent.invoke(SkippableNodeUpdater.wrap(SkippableNodeUpdater.create(composer)), composer, noChanges);
            composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            TextViews.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (subtitle != null) {
                composer.startReplaceGroup(1691088316);
                // The subtitle uses the theme's bodySmall style and the extra colours' secondary
                // text colour.
                TextStyle subtitleStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall();
                TextViews.text(subtitle, null, composer.consume(ThemeDefaults.getExtraColorsLocal()).getSecondaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle,
                        composer, 0, 0, 65530);
            } else {
                composer.startReplaceGroup(1688466615);
            }
            composer.endReplaceGroup();
            // Closes everything opened above, innermost first. First go the column content group,
            // the column node and its two groups. Then come the row content group, the row node
            // and its two groups. The order must mirror the starts.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a dirty mask from changed. Each parameter owns a two-bit field, three bits apart and
     * starting at bit 1, in the order modifier, icon, title, subtitle, selected, onClick. A
     * parameter whose field is unset in changed is checked against the composer; it gets the
     * higher bit if it changed and the lower bit if not.
     */
    public static final void SelectableOptionView(Modifier modifier, Integer iconRes, String title, String subtitle, boolean selected, Function0<Unit> onClick, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-476440358);
        // defaults has one bit per defaultable parameter: 1 for modifier, 2 for icon, 8 for
        // subtitle and 16 for selected; title and onClick have none. A defaulted parameter counts
        // as unchanged, so modifier, for example, gets both bits, 6.
        int modifierDefaulted = defaults & 1;
        Modifier currentModifier;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        int iconDefaulted = defaults & 2;
        Integer currentIcon;
        if (iconDefaulted != 0) {
            dirty |= 0x30;
            currentIcon = iconRes;
        } else if ((changed & 0x30) == 0) {
            currentIcon = iconRes;
            // Example: with changed 0 and a new icon, dirty gains 32; with the same icon, it gains
            // 16.
            dirty |= restartComposer.changed(iconRes) ? 32 : 16;
        } else {
            currentIcon = iconRes;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(title) ? 256 : 128;
        }
        int subtitleDefaulted = defaults & 8;
        String currentSubtitle;
        if (subtitleDefaulted != 0) {
            dirty |= 0xc00;
            currentSubtitle = subtitle;
        } else if ((changed & 0xc00) == 0) {
            currentSubtitle = subtitle;
            dirty |= restartComposer.changed(subtitle) ? 2048 : 1024;
        } else {
            currentSubtitle = subtitle;
        }
        int selectedDefaulted = defaults & 0x10;
        if (selectedDefaulted != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(selected) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            // onClick is compared by instance, not by equality.
            dirty |= restartComposer.changedInstance(onClick) ? 131072 : 65536;
        }
        // 0x12493 picks bit 0 and the lower bit of each parameter field, and 74898 requires all
        // those lower bits to be set and bit 0 to be clear. So the body is skipped only when every
        // parameter was unchanged or defaulted and bit 0 is clear.
        if ((0x12493 & dirty) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Defaults are applied only when the body runs: modifier falls back to
            // Modifier.Companion, icon and subtitle to null, and selected to false.
            if (modifierDefaulted != 0) {
                currentModifier = Modifier.Companion;
            }
            if (iconDefaulted != 0) {
                currentIcon = null;
            }
            if (subtitleDefaulted != 0) {
                currentSubtitle = null;
            }
            if (selectedDefaulted != 0) {
                selected = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-476440358, dirty, -1, "com.sampledev.workoutapp.customviews.SelectableOptionView (SelectableOptionView.kt:36)");
            }
            // The border width animates toward 2 when selected and toward 0 otherwise.
            UiStateHolder<Dimension> strokeWidth = StateAnimations.animateDp(selected ? Dimension.of(2.0F) : Dimension.of(0.0F), null, null, null, restartComposer, 0, 14);
            Modifier cardModifier = SizeKt.fillMaxWidth$default(currentModifier, 0.0F, 1, null);
            float borderWidth = currentStrokeWidth(strokeWidth);
            long borderColor;
            // Any non-zero width, including the frames of an animation back to 0, keeps the accent
            // colour; transparent is used only once the width is exactly 0.
            if (!Dimension.areEqual(currentStrokeWidth(strokeWidth), Dimension.of(0.0F))) {
                restartComposer.startReplaceGroup(1702332192);
                borderColor = restartComposer.consume(ThemeDefaults.getExtraColorsLocal()).getAccent();
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(1702332773);
                restartComposer.endReplaceGroup();
                borderColor = Colors.Companion.getTransparent();
            }
            BorderStroke border = BorderStrokes.create(borderWidth, borderColor);
            // These are copied into effectively final locals so the content lambda can capture
            // them, since currentIcon and currentSubtitle may be reassigned above.
            Integer contentIcon = currentIcon;
            String contentSubtitle = currentSubtitle;
            // onClick is the card's first argument, so dirty >> 15 & 0xe moves its field from bits
            // 16-17 to bits 1-2 of the card's mask; for example, 131072 becomes 4.
            Cards.card(onClick, cardModifier, false, null, null, null, border, null,
                    (QuadFunction) ComposableLambdaKt.rememberComposableLambda(-219573435, true,
                    (QuadFunction<ColumnScope, Composer, Integer, Unit>) (scope, contentComposer, contentChanged) -> OptionContent(contentIcon, title, contentSubtitle, scope, contentComposer,
                    contentChanged), restartComposer, 54), restartComposer, dirty >> 15 & 0xe | 0x6000000, 188);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        Integer finalIcon = currentIcon;
        // endRestartGroup runs on both the skip path and the compose path, so the restart lambda
        // is registered either way.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // These values are copied to final locals because Java lambdas can only capture
            // effectively final variables. title, onClick, changed and defaults are never
            // reassigned, so they are captured directly.
            Modifier finalModifier = currentModifier;
            String finalSubtitle = currentSubtitle;
            boolean finalSelected = selected;
            updateScope.updateScope((nextComposer, force) -> SelectableOptionViewUpdate(finalModifier, finalIcon, title, finalSubtitle, finalSelected, onClick, changed, defaults, nextComposer, force));
        }
    }
}
