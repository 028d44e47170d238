/*
 * View contract for the Google Fit screen; the presenter asks it to request permissions.
 */
package com.ralnevik.workoutapp.googlefit;

import com.ralnevik.workoutapp.BaseView;

public interface GoogleFitContract$View extends BaseView<GoogleFitContract$Presenter> {

  void requestPermissions();
}
