/*
 * View contract for the export data screen, bound to its presenter type.
 */
package com.ralnevik.workoutapp.exportdata;

import com.ralnevik.workoutapp.BaseView;

public interface ExportDataContract$View extends BaseView<ExportDataContract$Presenter> {
}
