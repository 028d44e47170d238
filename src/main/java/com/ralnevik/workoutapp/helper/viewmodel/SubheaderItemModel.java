/*
 * Epoxy model for a subheader row, built on SubheaderModel, that adds chained setters, bind-time
 * checks and value equality. A caller sets fields through the chained setters, then addTo
 * registers the model with an EpoxyController. handlePreBind and handlePostBind then check that
 * the model has not changed since it was added, which depends on equals and hashCode covering
 * subheader and subtitle. getDefaultLayout supplies the row layout and createNewHolder gives each
 * view a new SubheaderModel.Holder.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.ViewParent;

import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SubheaderItemModel extends SubheaderModel implements GeneratedModel<SubheaderModel.Holder> {
    @Override
    public SubheaderModel.Holder createNewHolder(ViewParent parent) {
        return new SubheaderModel.Holder();
    }

    @Override
    public void handlePostBind(SubheaderModel.Holder holder, int position) {
        // The position is passed only so that a failure message can name the row that was changed
        // while it was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, SubheaderModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Returns this concrete type, not the base type, so calls can stay chained, as in new
     * SubheaderItemModel().id(5).subheader("Legs").
     */
    @Override
    public com.ralnevik.workoutapp.helper.viewmodel.SubheaderItemModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Calls the base spanSizeOverride and returns this type, so span setup fits in the same chain.
     */
    public com.ralnevik.workoutapp.helper.viewmodel.SubheaderItemModel applySpanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    /**
     * Calls onMutation() before writing so a change after the model is added to the controller is caught
     * instead of silently applied.
     */
    public com.ralnevik.workoutapp.helper.viewmodel.SubheaderItemModel subheader(String subheader) {
        onMutation();
        this.subheader = subheader;
        return this;
    }

    @Override
    public void unbind(SubheaderModel.Holder holder) {
        super.unbind(holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof com.ralnevik.workoutapp.helper.viewmodel.SubheaderItemModel)) return false;
        if (!super.equals(o)) return false;
        SubheaderModel that = (
                com.ralnevik.workoutapp.helper.viewmodel.SubheaderItemModel) o;
        // Null-safe comparison: two null subheaders count as equal, but one null and one non-null
        // do not.
        if (subheader != null ? !subheader.equals(that.subheader) : that.subheader != null) return false;
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) return false;
        return true;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals so that equal models hash alike. subheader is added
        // directly to the scaled base hash, and subtitle is folded in as 31 * result + value.
        int result = super.hashCode() * 28629151;
        result = result + (subheader != null ? subheader.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        return result;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_subheader;
    }

    @Override
    public String toString() {
        return "SubheaderModel_{subheader=" + subheader + ", subtitle=" + subtitle + "}" + super.toString();
    }
}
