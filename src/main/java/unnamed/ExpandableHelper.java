/*
 * Keeps the expanded flag and expanded-component id hint for an expandable widget, and saves and
 * restores both through a Bundle. When a restore leaves the widget expanded, it tells an enclosing
 * CoordinatorLayout to update the views that depend on it.
 */
package unnamed;

import com.google.android.material.expandable.ExpandableWidget;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableHelper {
    public final View view;
    public boolean expanded = false;
    public int expandedComponentIdHint = 0;

    public ExpandableHelper(ExpandableWidget expandableView) {
        // The widget must itself be a View, otherwise this cast throws ClassCastException.
        this.view = (View) expandableView;
    }

    public final void notifyParentLayout() {
        ViewParent parent = view.getParent();
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
        }
    }

    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void restoreState(Bundle savedState) {
        // Keys must match those written by saveState; missing keys fall back to collapsed and hint
        // 0.
        expanded = savedState.getBoolean("expanded", false);
        expandedComponentIdHint = savedState.getInt("expandedComponentIdHint", 0);
        if (expanded) {
            notifyParentLayout();
        }
    }

    public Bundle saveState() {
        Bundle result = new Bundle();
        result.putBoolean("expanded", expanded);
        result.putInt("expandedComponentIdHint", expandedComponentIdHint);
        return result;
    }

    public void setExpandedComponentIdHint(int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }
}
