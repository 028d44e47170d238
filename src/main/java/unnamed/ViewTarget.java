/*
 * Marker interface, parameterised by a View subclass, that declares no methods.
 */
package unnamed;

import android.view.View;

public interface ViewTarget<T extends View> {
}
