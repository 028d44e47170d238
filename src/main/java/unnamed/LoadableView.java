/*
 * A LoadingView that can also be asked to refresh its content.
 */
package unnamed;

public interface LoadableView extends LoadingView {

    void refresh();
}
