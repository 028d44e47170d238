/*
 * Provides static entry points for min and max intrinsic width and height. Each one passes its
 * rules, scope, child and extent unchanged to the shared IntrinsicsHelper instance and returns
 * that result. No state is kept here, so the four calls are independent of each other and may come
 * in any order.
 */
package unnamed;

/**
 * Default intrinsic size measurements, each delegated to {@link IntrinsicsHelper}.
 */
public final class IntrinsicSizeDelegates {
    public static int minIntrinsicWidth(LayoutRules rules, SizingScope scope, SizedChild child, int extent) {
        return IntrinsicsHelper.INSTANCE.minIntrinsicWidth(rules, scope, child, extent);
    }

    public static int minIntrinsicHeight(LayoutRules rules, SizingScope scope, SizedChild child, int extent) {
        return IntrinsicsHelper.INSTANCE.minIntrinsicHeight(rules, scope, child, extent);
    }

    public static int maxIntrinsicWidth(LayoutRules rules, SizingScope scope, SizedChild child, int extent) {
        return IntrinsicsHelper.INSTANCE.maxIntrinsicWidth(rules, scope, child, extent);
    }

    public static int maxIntrinsicHeight(LayoutRules rules, SizingScope scope, SizedChild child, int extent) {
        return IntrinsicsHelper.INSTANCE.maxIntrinsicHeight(rules, scope, child, extent);
    }
}
