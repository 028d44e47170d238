/*
 * Resolves the nested EpoxyRecyclerView of a ScheduleCategoryModel.Holder from the item view and
 * nulls it on unbind. The holder's bindView reads this field to attach its adapter, so the lookup
 * has to have run by then. A second unbind throws because target is already null.
 */
package com.ralnevik.workoutapp.schedules.viewmodel;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class ScheduleCategoryModel$Holder_ViewBinding implements Unbinder {
    public ScheduleCategoryModel.Holder target;

    public ScheduleCategoryModel$Holder_ViewBinding(ScheduleCategoryModel.Holder target,
                                                    View source) {
        this.target = target;

        target.scheduleCategoryRecyclerView = Utils.findRequiredViewAsType(
                source,
                R.id.schedule_category_recycler_view,
                "field 'scheduleCategoryRecyclerView'",
                EpoxyRecyclerView.class
        );
    }

    @Override
    public void unbind() {
        ScheduleCategoryModel.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scheduleCategoryRecyclerView = null;
    }
}
