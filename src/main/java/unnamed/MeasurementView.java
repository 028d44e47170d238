/*
 * Measurement view contract: show a title, set the measurement type, and dismiss itself.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.MeasurementType;

public interface MeasurementView extends RealmHandle {

    void showTitle(String name);

    void setMeasurementType(MeasurementType measurementType);

    void dismiss();
}
