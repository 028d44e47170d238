/*
 * Presenter contract for the Google Fit screen, adding a request to connect.
 */
package com.ralnevik.workoutapp.googlefit;

import com.ralnevik.workoutapp.BasePresenter;

public interface GoogleFitContract$Presenter extends BasePresenter {

  void connectToGoogleFit();
}
