/*
 * Sign-in actions a view calls: pick a sign-in route, then log in with a token.
 */
package com.ralnevik.workoutapp.signin;

import com.ralnevik.workoutapp.BasePresenter;

public interface SignInContract$Presenter extends BasePresenter {

    void signIn(boolean googleSignIn);

    void loginToSyncRealm(String token);
}
