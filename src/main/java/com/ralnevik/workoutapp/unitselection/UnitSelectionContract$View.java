/*
 * Declares the one view call, showMainView, for unit selection.
 */
package com.ralnevik.workoutapp.unitselection;

import com.ralnevik.workoutapp.BaseView;

public interface UnitSelectionContract$View extends BaseView<UnitSelectionContract$Presenter> {

    void showMainView();

}
