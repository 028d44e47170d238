/*
 * A static-only utility: the private constructor prevents instances, and the warning carries a
 * fixed message, not the unmatched value.
 */
package unnamed;

import android.util.Log;

/**
 * Reports a value that no branch of a switch handles (LiveUpdatesPresenter's exercise types); the
 * caller then gives up with a null result.
 */
public final class BranchErrors {
    private BranchErrors() {
    }

    public static void noWhenBranchMatched() {
        Log.w("BranchErrors", "No branch matched the value");
    }
}
