/*
 * Resolves Android typefaces for a font family, weight and style. loadFontFamilyTypeface first
 * tries a name derived from the family and the weight. It keeps that result only if Android
 * returns something other than a default typeface for that style; otherwise it creates the
 * typeface from the plain family name.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceLoader implements FontLoader {
    @Override
    public Typeface loadFontFamilyTypeface(NamedText font, FontWeight fontWeight, int i) {
        Typeface createNamedTypeface = createNamedTypeface(FontNameResolver.resolveName(font.getName(), fontWeight), fontWeight, i);
        return createNamedTypeface == null ? createTypeface(font.getName(), fontWeight, i) : createNamedTypeface;
    }

    @Override
    public Typeface loadDefaultTypeface(FontWeight fontWeight, int i) {
        return createTypeface(null, fontWeight, i);
    }

    public final Typeface createTypeface(String str, FontWeight fontWeight, int i) {
        // Normal style, normal weight and no name give Typeface.DEFAULT directly. No name with any
        // other style uses the default family in that style.
        if (FontStyles.matchesStyle(i, FontStyles.Companion.normal()) && Intrinsics.areEqual(fontWeight, FontWeight.Companion.getNormal()) && (str == null || str.length() == 0)) {
            return Typeface.DEFAULT;
        }
        int androidStyle = AndroidTypefaceStyle.toAndroidStyle(fontWeight, i);
        if (str == null || str.length() == 0) {
            return Typeface.defaultFromStyle(androidStyle);
        }
        return Typeface.create(str, androidStyle);
    }

    public final Typeface createNamedTypeface(String str, FontWeight fontWeight, int i) {
        if (str.length() == 0) {
            return null;
        }
        Typeface createTypeface = createTypeface(str, fontWeight, i);
        // A result equal to a default-family typeface means the name was not found, so returning
        // null tells the caller to fall back.
        if (Intrinsics.areEqual(createTypeface, Typeface.create(Typeface.DEFAULT, AndroidTypefaceStyle.toAndroidStyle(fontWeight, i))) || Intrinsics.areEqual(createTypeface, createTypeface(null, fontWeight, i))) {
            return null;
        }
        return createTypeface;
    }
}
