/*
 * Epoxy model for a subtitle row, built on SubtitleModel, with a chained subtitle setter, an id
 * override that keeps the concrete return type, and equals and hashCode over the subtitle text.
 * After addTo registers it with a controller, handlePreBind and handlePostBind check that the
 * model's state still matches its state when added, so the subtitle has to be set before addTo.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.ViewParent;

import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SubtitleItemModel extends SubtitleModel implements GeneratedModel<SubtitleModel.Holder> {
    @Override
    public SubtitleModel.Holder createNewHolder(ViewParent parent) {
        return new SubtitleModel.Holder();
    }

    @Override
    public void handlePostBind(SubtitleModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, SubtitleModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SubtitleItemModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Calls onMutation() first so a change made after the model is added to the controller is reported
     * rather than silently applied.
     */
    public SubtitleItemModel subtitle(String subtitle) {
        onMutation();
        this.subtitle = subtitle;
        return this;
    }

    @Override
    public void unbind(SubtitleModel.Holder holder) {
        super.unbind(holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SubtitleItemModel)) return false;
        // Base model state is compared first, then only the subtitle decides the result, and null
        // equals only null.
        if (!super.equals(o)) return false;
        SubtitleItemModel that = (SubtitleItemModel) o;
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
        int result = super.hashCode() * 28629151;
        // Only the subtitle is added on top of the scaled base hash, the same fields equals
        // compares, so models that are equal also hash the same.
        result = result + (subtitle != null ? subtitle.hashCode() : 0);
        return result;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_subtitle;
    }

    @Override
    public String toString() {
        return "SubtitleModel_{subtitle=" + subtitle + "}" + super.toString();
    }
}
