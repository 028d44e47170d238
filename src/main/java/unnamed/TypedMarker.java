/*
 * Disposable marker interface that adds a type parameter and no members.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface TypedMarker<T> extends Disposable {
}
