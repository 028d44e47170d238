/*
 * Presenter for the export data screen that only registers itself with its view; subscribe and
 * unsubscribe do nothing.
 */
package com.ralnevik.workoutapp.exportdata;

public class ExportDataPresenter implements ExportDataContract$Presenter {

  private final ExportDataContract$View exportDataView;

  public ExportDataPresenter(ExportDataContract$View exportDataView) {
    this.exportDataView = exportDataView;

    exportDataView.setPresenter(this);
  }

  @Override
  public void subscribe() {
  }

  @Override
  public void unsubscribe() {
  }
}
