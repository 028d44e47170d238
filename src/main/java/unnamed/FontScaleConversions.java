/*
 * Converts between packed Sp text values and pixel floats. Both directions look up the density's
 * font scale in ScaleRegistry and use its converter when one is registered and non-null. Otherwise
 * they fall back to plain multiplication or division by that scale, so toPixels and toTypedValue
 * mirror each other.
 */
package unnamed;

public final class FontScaleConversions {
    public static float toPixels(Density density, long typedValue) {
        if (!TextUnitType.g(TextUnit.getType(typedValue), TextUnitType.Companion.getSp())) {
            ErrorReporter.report("Only Sp can convert to Px");
        }
        ScaleRegistry scaleRegistry = ScaleRegistry.INSTANCE;
        if (!scaleRegistry.hasConverter(density.getFontScale())) {
            // Linear path: 14 sp at font scale 1.5 gives 21.0 before DensityUtil.round.
            return DensityUtil.round(TextUnit.getValue(typedValue) * density.getFontScale());
        }
        ScaleConverter converter = scaleRegistry.getConverter(density.getFontScale());
        return converter == null ? DensityUtil.round(TextUnit.getValue(typedValue) * density.getFontScale()) : DensityUtil.round(converter.toPixels(TextUnit.getValue(typedValue)));
    }

    public static long toTypedValue(Density density, float value) {
        ScaleRegistry scaleRegistry = ScaleRegistry.INSTANCE;
        if (!scaleRegistry.hasConverter(density.getFontScale())) {
            return TextUnitPacker.pack(value / density.getFontScale());
        }
        ScaleConverter converter = scaleRegistry.getConverter(density.getFontScale());
        return TextUnitPacker.pack(converter == null ? value / density.getFontScale() : converter.fromPixels(value));
    }
}
