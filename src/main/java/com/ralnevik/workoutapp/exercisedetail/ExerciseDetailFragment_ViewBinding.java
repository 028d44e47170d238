/*
 * Finds the toolbar, tab layout and view pager of the exercise detail screen by id in the given
 * root view and assigns them to the fragment's fields. Each lookup requires the view to exist with
 * the declared type. unbind nulls the same three fields.
 */
package com.ralnevik.workoutapp.exercisedetail;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class ExerciseDetailFragment_ViewBinding implements Unbinder {

    /**
     * The fragment is held so that unbind can reach its fields later, and it is cleared on the
     * first unbind.
     */
    public ExerciseDetailFragment target;

    public ExerciseDetailFragment_ViewBinding(ExerciseDetailFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.exerciseDetailTabLayout = Utils.findRequiredViewAsType(source, R.id.exercise_detail_tab_layout, "field 'exerciseDetailTabLayout'", TabLayout.class);
        target.exerciseDetailViewPager = Utils.findRequiredViewAsType(source, R.id.exercise_detail_view_pager, "field 'exerciseDetailViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ExerciseDetailFragment target = this.target;
        // Because target was cleared on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.exerciseDetailTabLayout = null;
        target.exerciseDetailViewPager = null;
    }
}
