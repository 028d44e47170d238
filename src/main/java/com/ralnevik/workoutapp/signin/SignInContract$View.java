/*
 * Screens and progress states the sign-in presenter switches the view between on success, error or
 * purchase.
 */
package com.ralnevik.workoutapp.signin;

import com.ralnevik.workoutapp.BaseView;

public interface SignInContract$View extends BaseView<SignInContract$Presenter> {

    void showProgressBar();

    void hideProgressBar();

    void showGoogleSignInView();

    void showInAppPurchaseView();

    void showSignInError();

    void showMainView();
}
