/*
 * Builds animation vectors of one to four components and copies vector contents. copyVector gets a
 * fresh instance from newInstance and copies each component by index.
 */
package unnamed;

public final class VectorFactoryKt {
    public static final AnimationVector1D vectorOf1D(float f) {
        return new AnimationVector1D(f);
    }

    public static final AnimationVector2D vectorOf2D(float f, float f2) {
        return new AnimationVector2D(f, f2);
    }

    public static final AnimationVector3D vectorOf3D(float f, float f2, float f3) {
        return new AnimationVector3D(f, f2, f3);
    }

    public static final AnimationVector4D vectorOf4D(float f, float f2, float f3, float f4) {
        return new AnimationVector4D(f, f2, f3, f4);
    }

    public static final <T extends ViewState> void copyInto(T t, T source) {
        // Copies as many components as the target holds, so the source must have at least that
        // many.
        int size = t.getSize();
        for (int i = 0; i < size; i++) {
            t.set(i, source.get(i));
        }
    }

    public static final <T extends ViewState> T copyVector(T t) {
        T t2 = (T) newVectorInstance(t);
        int size = t2.getSize();
        for (int i = 0; i < size; i++) {
            t2.set(i, t.get(i));
        }
        return t2;
    }

    public static final <T extends ViewState> T newVectorInstance(T t) {
        T t2 = (T) t.newInstance();
        return t2;
    }
}
