/*
 * Keeps the onboarding view and registers itself as that view's presenter at construction, with no
 * further behaviour.
 */
package com.ralnevik.workoutapp.onboarding;

public class OnboardingPresenter implements OnboardingContract.Presenter {

    private OnboardingContract.View onboardingView;

    public OnboardingPresenter(OnboardingContract.View onboardingView) {
        this.onboardingView = onboardingView;
        this.onboardingView.setPresenter(this);
    }
}
