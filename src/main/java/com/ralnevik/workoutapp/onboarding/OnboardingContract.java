/*
 * Declares empty onboarding view and presenter roles that add nothing to the base interfaces.
 */
package com.ralnevik.workoutapp.onboarding;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.BaseView;

public class OnboardingContract {
    public interface View extends BaseView<Presenter> {}

    public interface Presenter extends BasePresenter {}
}
