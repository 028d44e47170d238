/*
 * Presenter contract for the export data screen; it adds nothing to BasePresenter.
 */
package com.ralnevik.workoutapp.exportdata;

import com.ralnevik.workoutapp.BasePresenter;

public interface ExportDataContract$Presenter extends BasePresenter {
}
