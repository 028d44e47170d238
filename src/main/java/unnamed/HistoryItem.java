/*
 * Lets an adapter hold rows of different kinds through one base type, with each bind call filling
 * a view inflated from that row's getLayoutId.
 */
package unnamed;

import android.view.View;

/**
 * One row of an exercise's history list: its layout, also its view type, and how it fills the view.
 */
public abstract class HistoryItem {

    public abstract int getLayoutId();

    public abstract void bind(View view);
}
