/*
 * Epoxy model for a category row that hosts its own nested list of schedules. Each holder owns a
 * ScheduleCategoryController made in bindView. bind passes that controller the model's schedules
 * and flag, sets stackFromEnd, requests a build, and starts a long linear scroll once that build
 * finishes.
 */
package com.ralnevik.workoutapp.schedules.viewmodel;

import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;

import java.util.List;

import unnamed.AdapterWrapper;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.OnModelBuildFinishedListener;
import com.airbnb.epoxy.DiffResult;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class ScheduleCategoryModel
        extends EpoxyModelWithHolder<ScheduleCategoryModel.Holder> {

    public List<Schedule> schedules;
    public boolean showScheduleInfo;
    public boolean stackFromEnd;

    @Override
    public void bind(Holder holder) {
        holder.controller.setSchedules(schedules);
        holder.controller.setShowScheduleInfo(showScheduleInfo);
        // The listener is registered before requestModelBuild, so it is in place when the build
        // completes. It removes itself after its first call, so each registration starts only one
        // scroll, and dy is 0, so only the horizontal offset moves.
        holder.controller.addModelBuildListener(new OnModelBuildFinishedListener() {
            @Override
            public void onModelBuildFinished(DiffResult modelBuildState) {
                // Slow continuous scroll over a very long distance, towards the start when stacked from the end
                holder.scheduleCategoryRecyclerView.smoothScrollBy(
                        (stackFromEnd ? -1 : 1) * 143165576,
                        0,
                        new LinearInterpolator(),
                        Integer.MAX_VALUE
                );
                holder.controller.removeModelBuildListener(this);
            }
        });

        // The cast assumes a LinearLayoutManager or a subclass of it. With no layout manager set,
        // stackFromEnd is simply not applied.
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) holder.scheduleCategoryRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setStackFromEnd(stackFromEnd);
        }

        holder.controller.requestModelBuild();
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.schedule_category_recycler_view)
        EpoxyRecyclerView scheduleCategoryRecyclerView;

        public ScheduleCategoryController controller;

        @Override
        public void bindView(View itemView) {
            super.bindView(itemView);

            // There is one controller per holder. When Epoxy recycles the holder for another
            // category, bind replaces that controller's data instead of creating a new controller.
            controller = new ScheduleCategoryController(getContext());
            scheduleCategoryRecyclerView.setAdapter(new AdapterWrapper(controller.getAdapter()));
            scheduleCategoryRecyclerView.setItemSpacingRes(R.dimen.list_item_spacing_small);
        }
    }
}
