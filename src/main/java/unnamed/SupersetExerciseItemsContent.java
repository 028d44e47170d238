/*
 * Draws one row of the exercise list. It takes the SupersetExercise at the given index from items,
 * finds that item's position in state.getSelectedExerciseIds(), and passes both, with a cached
 * SupersetExerciseClick, to CreateSupersetScreenKt.SupersetExerciseItemOverload. invoke unpacks
 * the four list-builder arguments (item scope, index, composer, changed) and returns qe8.a. items
 * must be the list whose size ExerciseList gave the builder, or the index lookup can fall outside
 * it.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SupersetExerciseItemsContent extends bv3 implements pr2 {
    public final List items;
    public final CreateSupersetUiState state;
    public final xq2 onItemClick;

    public SupersetExerciseItemsContent(List items, CreateSupersetUiState state, xq2 onItemClick) {
        super(4);
        this.items = items;
        this.state = state;
        this.onItemClick = onItemClick;
    }

    public final void content(cz3 itemScope, int index, rw0 composer, int changed) {
        int $dirty;
        if ((changed & 0xe) == 0) {
            $dirty = (composer.R(itemScope) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            $dirty |= composer.c(index) ? 32 : 16;
        }
        // 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9. The row is skipped only when the result is 146
        // (bits 1, 4 and 7) and h() is true.
        if (($dirty & 0x2db) == 146 && composer.h()) {
            composer.J();
            return;
        }
        boolean traceEnabled = ax0.I();
        // -1 means not selected and becomes a null selectedIndex below.
        int selectionPosition = -1;
        if (traceEnabled) {
            ax0.R(-632812321, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
        }
        SupersetExercise item = (SupersetExercise) items.get(index);
        composer.S(-1666289395);
        // Position of this exercise among the selected ids, or -1 when not selected
        int position = 0;
        // Example: with selected ids [a, c, b] and this item b, the position is 2 and the row
        // shows "3". The loop stops at the first match, so a repeated id counts at its first
        // position; an empty list leaves -1.
        for (String id : state.getSelectedExerciseIds()) {
            if (bm3.b(id, item.getId())) {
                selectionPosition = position;
                break;
            }
            position++;
        }
        Integer selectedIndex = selectionPosition >= 0 ? Integer.valueOf(selectionPosition) : null;
        // A new SupersetExerciseClick is made only when onItemClick or the item differs, or when
        // the slot still holds the rw0.a_4.a() marker. Otherwise the stored one is reused.
        boolean clickChanged = composer.R(onItemClick) | composer.R(item);
        Object onClick = composer.A();
        if (clickChanged || onClick == rw0.a_4.a()) {
            onClick = new SupersetExerciseClick(onItemClick, item);
            composer.p(onClick);
        }
        // changed 0 makes SupersetExerciseItem compare item, selectedIndex and onClick itself.
        CreateSupersetScreenKt.SupersetExerciseItemOverload(item, selectedIndex, (Function0) onClick, composer, 0);
        composer.M();
        if (ax0.I()) {
            ax0.Q();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        content((cz3) o, ((Number) o1).intValue(), (rw0) o2, ((Number) o3).intValue());
        return qe8.a;
    }
}
