/*
 * Modifier element that receives the LayoutCoordinates of its layout through onMeasured.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.Modifier;

public interface LayoutAwareModifierElement extends Modifier.Element {
    void onMeasured(LayoutCoordinates layoutCoordinates);
}
