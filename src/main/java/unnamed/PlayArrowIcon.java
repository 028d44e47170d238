package unnamed;

/**
 * Lazily built "Filled.PlayArrow" vector icon.
 */
public final class PlayArrowIcon {

    public static VectorImage cachedIcon;

    public static VectorImage getPlayArrow(IconSets.FilledIcons filledIcons) {
        // Later calls return the cached instance without rebuilding.
        if (cachedIcon != null) {
            VectorImage value = cachedIcon;
            return value;
        }
        // The icon is 24 by 24 dp over a 24 by 24 viewport, so path coordinates map one unit to
        // one dp.
        VectorImage.ImageBuilder builder = new VectorImage.ImageBuilder("Filled.PlayArrow", Dimensions.dp(24.0f), Dimensions.dp(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = PathFillTypes.defaultValue();
        SolidFill solidColor = new SolidFill(ColorValue.Companion.defaultColor(), null);
        int defaultFillType = FillTypes.Companion.defaultValue();
        int groupTarget = GroupTargets.Companion.defaultValue();
        PathNodeBuilder pathBuilder = new PathNodeBuilder();
        // Traced points: start at (8,5), go down 14 to (8,19), then by (11,-7) to (19,12), and
        // close back to (8,5). This gives a triangle pointing right.
        pathBuilder.moveTo(8.0f, 5.0f);
        pathBuilder.verticalLineBy(14.0f);
        pathBuilder.lineBy(11.0f, -7.0f);
        pathBuilder.close();
        // The built image is stored before returning, so the path is built only on the first call
        // that finds the cache empty.
        cachedIcon = VectorImage.ImageBuilder.addPathWithDefaults(builder, pathBuilder.getNodes(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, defaultFillType, groupTarget, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).buildImage();
        VectorImage value2 = cachedIcon;
        return value2;
    }
}
