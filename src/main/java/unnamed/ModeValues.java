/*
 * Holds the mode constants 0, 1 and 2, each passed through identity and compared as plain ints.
 * The Companion getters read the constants through static accessor methods.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ModeValues {
    public static final int valueZero = identity(0);
    public static final Companion Companion = new Companion(null);
    public static final int valueOne = identity(1);
    public static final int valueTwo = identity(2);
    /**
     * Returns its argument unchanged, so valueOne is 1 and valueTwo is 2.
     */
    public static int identity(int i) {
        return i;
    }

    /**
     * Compares raw values, so equalValues(valueTwo, 2) is true.
     */
    public static final boolean equalValues(int i, int i2) {
        return i == i2;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final int getValueOne() {
            return ModeValues.access$getValueOne$cp();
        }

        public final int getValueTwo() {
            return ModeValues.access$getValueTwo$cp();
        }

        public final int getValueZero() {
            return ModeValues.access$getValueZero$cp();
        }
    }

    public static final int access$getValueZero$cp() {
        return valueZero;
    }

    public static final int access$getValueOne$cp() {
        return valueOne;
    }

    public static final int access$getValueTwo$cp() {
        return valueTwo;
    }
}
