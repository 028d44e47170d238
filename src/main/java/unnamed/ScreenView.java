/*
 * Narrows ViewBinderBase to state types bounded by ViewState.
 */
package unnamed;

public interface ScreenView<V extends ViewState> extends ViewBinderBase<V> {

}
