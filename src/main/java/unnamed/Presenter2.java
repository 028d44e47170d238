/*
 * View contract over ScreenState that adds progress, error, seek and retry callbacks.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;

public interface Presenter2 extends BaseView<ScreenState> {

    void showProgress();

    void showError();

    void seekTo(long progressMs, long durationMs);

    void hideProgress();

    void retry();

}
