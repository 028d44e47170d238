/*
 * Draws the list entry at a given position: invoke unboxes its four arguments and calls
 * renderItem, which folds scope and index changes into dirty, skips drawing when its bit test
 * passes, and otherwise draws items.get(index) with FeatureView followed by a ki7.a element sized
 * 24.
 */
package unnamed;

import java.util.List;

public final class ItemContentRenderer extends bv3 implements pr2 {
    public final List items;

    public ItemContentRenderer(List items) {
        super(4);
        this.items = items;
    }

    public final void renderItem(cz3 itemScope, int index, rw0 composer, int changed) {
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.R(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.c(index) ? 32 : 16;
        }
        // Skip test: 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and 146 is bits 1, 4 and 7, so bit 0
        // must be clear and each of the three slots must hold its smaller value.
        if ((dirty & 0x2db) == 146 && composer.h()) {
            composer.J();
            return;
        }
        if (ax0.I()) {
            ax0.R(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
        }
        FeatureItem featureItem = (FeatureItem) this.items.get(index);
        composer.S(-276756706);
        PremiumScreenKt.FeatureView(featureItem, composer, 0);
        ki7.a(androidx.compose.foundation.layout.w.m(androidx.compose.ui.d.a_4, sq1.r(24.0F)), composer, 6);
        composer.M();
        if (ax0.I()) {
            ax0.Q();
        }
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        renderItem((cz3) itemScope, ((Number) index).intValue(), (rw0) composer, ((Number) changed).intValue());
        return qe8.a;
    }
}
