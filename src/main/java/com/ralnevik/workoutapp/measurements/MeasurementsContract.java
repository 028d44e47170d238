/*
 * Declares the view and presenter roles for the measurements screen: the presenter loads, tracks
 * and deletes measurements, and passes loaded lists to the view through updateView.
 */
package com.ralnevik.workoutapp.measurements;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.data.model.Measurement;

import java.util.List;

public class MeasurementsContract {

    public interface View extends BaseView<Presenter> {
        void updateView(List<Measurement> measurementList);
    }

    public interface Presenter extends BasePresenter {
        void loadMeasurements();

        void setTracked(Measurement measurement, boolean tracked);

        void deleteMeasurement(Measurement measurement);
    }
}
