/*
 * A concrete subclass of the snackbar BaseCallback that overrides nothing.
 */
package unnamed;

import com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback;

public class DefaultCallback extends BaseCallback {}
