/*
 * Computes the qualified and simple names of PrimaryType and SecondaryType once, at class
 * initialization, and keeps them in static fields.
 */
package unnamed;

import java.util.Set;

public final class QualifiedNames {
    public static final String qualifiedNamePrimary;
    public static final String qualifiedNameSecondary;
    public static final String simpleNamePrimary;
    public static final String simpleNameSecondary;
    public static final Set<String> allNames;

    static {
        ClassNames.Companion classNames = ClassNames.Companion;
        qualifiedNamePrimary = classNames.qualifiedNameOf(Reflection.getOrCreateKotlinClass(PrimaryType.class));
        qualifiedNameSecondary = classNames.qualifiedNameOf(Reflection.getOrCreateKotlinClass(SecondaryType.class));
        simpleNamePrimary = classNames.simpleNameOf(Reflection.getOrCreateKotlinClass(PrimaryType.class));
        simpleNameSecondary = classNames.simpleNameOf(Reflection.getOrCreateKotlinClass(SecondaryType.class));
        // The set is built after the two qualified names are assigned, since it reads them. It
        // holds only the qualified names, so a simple name never matches it.
        allNames = SetsKt.setOf(new String[]{qualifiedNamePrimary, qualifiedNameSecondary});
    }

    public static final Set<String> getAllNames() {
        return allNames;
    }

    public static final String getQualifiedNameSecondary() {
        return qualifiedNameSecondary;
    }

    public static final String getQualifiedNamePrimary() {
        return qualifiedNamePrimary;
    }
}
