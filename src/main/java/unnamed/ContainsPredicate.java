/*
 * Wraps a collection as a one-argument Kotlin function that reports whether an element is in that
 * collection; ImmutableList.withoutAll hands it to filterOut.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import java.util.Collection;

public final class ContainsPredicate extends Lambda implements Function1 {
    public final Collection $this_containsAll;

    public ContainsPredicate(Collection $this_containsAll) {
        super(1);
        this.$this_containsAll = $this_containsAll;
    }

    @Override
    public final Boolean invoke(Object element) {
        return Boolean.valueOf(this.$this_containsAll.contains(element));
    }
}
