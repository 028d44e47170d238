/*
 * Extends Composition with the operations that drive it: recording reads, writes and modifications
 * of values; composing and recomposing content; applying, abandoning or delegating changes and
 * invalidations; and inserting or disposing movable content. Only method signatures are declared
 * here, with no default behaviour.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public interface ComposerScope extends Composition {
    void recordReadOf(Object value);

    void applyLateChanges();

    <R> R delegateInvalidations(ComposerScope to, int groupIndex, Function0<? extends R> block);

    void insertMovableContent(List<Pair<ContentReference, ContentReference>> references);

    void disposeUnusedMovableContent(ContentState state);

    boolean isComposing();

    void composeContent(TwoArgFunction<? super Composer, ? super Integer, UnitResult> content);

    boolean observesAnyOf(Set<? extends Object> values);

    void prepareCompose(Function0<UnitResult> block);

    void recordModificationsOf(Set<? extends Object> values);

    void changesApplied();

    boolean recompose();

    void recordWriteOf(Object value);

    void abandonChanges();

    void invalidateAll();

    void verifyConsistent();
}
