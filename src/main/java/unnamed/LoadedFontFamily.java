/*
 * Wraps a single Typeface as a font family. Equality and the hash code depend only on that
 * typeface. The constructor passes false to FontFamilyBase and leaves the typeface unset until it
 * is assigned through the public field.
 */
package unnamed;

public final class LoadedFontFamily extends FontFamilyBase {
    public Typeface typeface;

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof LoadedFontFamily)) {
            return false;
        }

        // Two instances with null typefaces compare equal here, but hashCode cannot be called on
        // them.
        if(!Intrinsics.areEqual(this.typeface, ((LoadedFontFamily)other).typeface)) {
            return false;
        }

        return true;
    }

    public final Typeface getTypeface() {
        return this.typeface;
    }

    public int hashCode() {
        // Throws a NullPointerException while the typeface is still null, which is its state
        // straight after construction.
        return this.typeface.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LoadedFontFamily(typeface=");
        builder.append(this.typeface);
        builder.append(")");
        return builder.toString();
    }

    protected LoadedFontFamily() {
        super(false);
    }
}
