package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;
import android.view.ViewGroup;

/**
 * Reports an attempt to add a fragment to a container that is not a FragmentContainerView.
 */
public final class InvalidContainerException extends Violation {
    /**
     * Kept so handlers can inspect the container that was rejected.
     */
    public final ViewGroup container;

    public InvalidContainerException(Fragment fragment, ViewGroup container) {
        // The message includes both objects' toString values so the log shows the fragment and the
        // container involved.
        super(
                fragment,
                "Attempting to add fragment "
                        + fragment
                        + " to container "
                        + container
                        + " which is not a FragmentContainerView");
        this.container = container;
    }

}
