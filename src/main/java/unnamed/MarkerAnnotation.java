/*
 * Provides one shared instance of the cf7 annotation type and a helper that puts it at the front
 * of an annotation array.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class MarkerAnnotation implements cf7 {
    public static final cf7 INSTANCE = new MarkerAnnotation();

    @Override
    public Class<? extends Annotation> annotationType() {
        return cf7.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Any cf7 counts as equal, as fits an annotation with no members, which is also why
        // hashCode is the constant 0.
        return obj instanceof cf7;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "@" + cf7.class.getName() + "()";
    }

    // Prepends the marker annotation unless it is already present.
    public static Annotation[] addAnnotation(Annotation[] annotations) {
        if (fm8.l(annotations, cf7.class)) {
            return annotations;
        }
        // Example: an input of two annotations gives a three-slot array, with INSTANCE at index 0
        // and the originals at 1 and 2.
        Annotation[] result = new Annotation[annotations.length + 1];
        result[0] = INSTANCE;
        System.arraycopy(annotations, 0, result, 1, annotations.length);
        return result;
    }
}
