/*
 * Declares five callbacks with no arguments and no results, so the screen only signals each step
 * and reads nothing back.
 */
package unnamed;

/**
 * The loading screen's presenter (CoachPlanGenerator) as the screen drives it: the view is being
 * created, shown (subscribe), its animation has ended, loading is finished, and it is gone.
 */
public interface PresenterLifecycle {
    void onCreateView();

    void subscribe();

    void onLoadingAnimationEnd();

    void finishLoading();

    void unsubscribe();
}
