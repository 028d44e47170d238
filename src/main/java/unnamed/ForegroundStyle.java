/*
 * Models how a foreground is painted: as a single color, as a brush with an alpha, or as
 * unspecified. The companion builds a style from a color or a brush, and the Unspecified singleton
 * stands for no value, with a NaN alpha, the unspecified color and no brush.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ForegroundStyle {
    Companion COMPANION = Companion.INSTANCE;

    final class Unspecified implements ForegroundStyle {
        public static final Unspecified INSTANCE = new Unspecified();

        @Override
        public ForegroundStyle takeOrElse(Function0<? extends ForegroundStyle> other) {
            // Uses the shared defaults, so Unspecified takes part in fallback and merging like any
            // other style.
            return ForegroundStyleDefaults.takeOrElse(this, other);
        }

        @Override
        public ForegroundStyle merge(ForegroundStyle other) {
            return ForegroundStyleDefaults.merge(this, other);
        }

        @Override
        public float getAlpha() {
            return Float.NaN;
        }

        @Override
        public long getColorValue() {
            return ColorValue.COMPANION.getUnspecified();
        }

        @Override
        public BrushBase getBrushValue() {
            return null;
        }
    }

    long getColorValue();

    float getAlpha();

    ForegroundStyle takeOrElse(Function0<? extends ForegroundStyle> other);

    ForegroundStyle merge(ForegroundStyle other);

    BrushBase getBrushValue();

    final class Companion {
        public static final Companion INSTANCE = new Companion();

        public final ForegroundStyle from(long color) {
            // a color value of 16L yields the unspecified style
            if (color != 16L) {
                return new ColorForegroundStyle(color, null);
            }
            return Unspecified.INSTANCE;
        }

        public final ForegroundStyle from(BrushBase brush, float alpha) {
            // A null brush means no style.
            if (brush == null) {
                return Unspecified.INSTANCE;
            }
            if (brush instanceof SolidColorBrush) {
                // A solid color folds the alpha into the color and goes through from(long), so it
                // becomes a color style, or Unspecified when the result is 16L.
                return from(ColorAlphaUtils.modulateAlpha(((SolidColorBrush) brush).getSolidColor(), alpha));
            }
            if (brush instanceof ShaderBasedBrush) {
                // A shader brush keeps its alpha separate, alongside the brush.
                return new BrushForegroundStyle((ShaderBasedBrush) brush, alpha);
            }
            Unreachable.noBranchMatched();
            return null;
        }
    }
}
