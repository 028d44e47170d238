/*
 * Concrete description model: it creates holders, names the item layout and guards its state so
 * Epoxy can tell when the model changed after being added. addTo records a snapshot of hashCode,
 * and the pre- and post-bind hooks compare against that snapshot, so equals and hashCode must
 * cover description.
 */
package com.ralnevik.workoutapp.scheduleoverview.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;

/**
 * Concrete model for {@link DescriptionModel}; setters record a mutation before changing state.
 */
public class DescriptionModelBuilder extends DescriptionModel
        implements GeneratedModel<DescriptionModel.Holder> {

    @Override
    public DescriptionModel.Holder createNewHolder(ViewParent parent) {
        return new DescriptionModel.Holder();
    }

    @Override
     public DescriptionModelBuilder id(long id) {
        super.id(id);
        return this;
    }

     public DescriptionModelBuilder setDescription(String description) {
        // Lets Epoxy reject the change if the model already sits in a controller; placing it after
        // the write would leave the field changed even when it throws.
        onMutation();
        this.description = description;
        return this;
    }

    @Override
     public int getDefaultLayout() {
        return R.layout.item_schedule_detail_description;
    }

    @Override
    public void unbind(DescriptionModel.Holder object) {
        super.unbind(object);
    }

    @Override
    public void handlePostBind(DescriptionModel.Holder holder, int position) {
        // Catches bind code that alters the model, since the hash would then differ from the one
        // recorded in addTo.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DescriptionModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        return "DescriptionModel_{" +
                "description=" + description +
                "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DescriptionModelBuilder)) return false;
        if (!super.equals(o)) return false;

        DescriptionModel that = (DescriptionModelBuilder) o;

        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;

        return true;
    }

    @Override
    public void addTo(EpoxyController collector) {
        super.addTo(collector);
        // Runs after the add and stores the current hash that the bind checks later compare with.
        addWithDebugValidation(collector);
    }
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With base hash 0 and description "a" (hash 97), the result is 97; int overflow just
        // wraps.
        result = 28629151 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

}
