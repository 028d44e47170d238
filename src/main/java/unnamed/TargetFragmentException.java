/*
 * Strict-mode violation whose message names the fragment that asked for its target fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

public final class TargetFragmentException extends Violation {
    public TargetFragmentException(Fragment f) {
        super(f, "Attempting to get target fragment from fragment " + f);
    }
}
