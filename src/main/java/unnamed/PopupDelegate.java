/*
 * Declares the show, dismiss, showing check and list view access that a popup implementation must
 * provide.
 */
package unnamed;

import android.widget.ListView;

public interface PopupDelegate
{
	void show();
	boolean isShowing();
	void dismiss();
	ListView getListView();
}
