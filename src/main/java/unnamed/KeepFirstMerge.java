/*
 * Two-argument Kotlin function object that merges two Boolean values by returning the first and
 * ignoring the second; TestTagsFeature passes its shared instance to a SemanticsKey.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class KeepFirstMerge extends Lambda implements Function2 {
    public static final KeepFirstMerge instance = new KeepFirstMerge();

    public final Boolean keepFirst(Boolean a, boolean b) {
        return a;
    }

    public KeepFirstMerge() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return keepFirst((Boolean) o, (Boolean) o1);
    }
}
