/*
 * Helpers that chain semantics elements onto a Modifier, plus a process-wide counter for fresh
 * ids.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.AppendedSemanticsElement;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;

public final class SemanticsModifiersKt {
    public static AtomicInteger idCounter = new AtomicInteger(0);

    public static final Modifier appendSemantics(Modifier modifier, boolean mergeDescendants, Converter<? super ValueSink, Unit> properties) {
        return modifier.then(new AppendedSemanticsElement(mergeDescendants, properties));
    }

    public static Modifier appendSemantics$default(Modifier modifier, boolean mergeDescendants, Converter properties, int mask, Object marker) {
        // Bit 1 of mask marks mergeDescendants as omitted, so it falls back to false; marker is
        // ignored.
        if ((mask & 1) != 0) {
            mergeDescendants = false;
        }
        return appendSemantics(modifier, mergeDescendants, properties);
    }

    public static final Modifier clearAndSetSemantics(Modifier modifier, Converter<? super ValueSink, Unit> properties) {
        // Unlike appendSemantics, this chains a ClearAndSetSemanticsElement and takes no merge
        // flag.
        return modifier.then(new ClearAndSetSemanticsElement(properties));
    }

    public static final int nextId() {
        // Increments before returning, so the first id is 1. Each call yields a distinct value
        // across threads until the int wraps past its maximum.
        return idCounter.addAndGet(1);
    }
}
