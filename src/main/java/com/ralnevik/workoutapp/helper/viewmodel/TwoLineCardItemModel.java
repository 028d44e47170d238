/*
 * Epoxy model for a two-line card row with an icon, a colour, primary and secondary text and a
 * click listener, built on TwoLineCardModel. Each setter records the change with onMutation and
 * returns this, so a row is configured in one chain before addTo. The pre-bind and post-bind hooks
 * then check that the model has not changed since it was added, using equals and hashCode over
 * those five fields. getDefaultLayout names the card layout and createNewHolder gives each view a
 * new TwoLineCardModel.Holder.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TwoLineCardItemModel extends TwoLineCardModel implements GeneratedModel<TwoLineCardModel.Holder> {
    @Override
    public TwoLineCardModel.Holder createNewHolder(ViewParent parent) {
        return new TwoLineCardModel.Holder();
    }

    @Override
    public void handlePostBind(TwoLineCardModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, TwoLineCardModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Every setter calls onMutation() before writing so a change after the model is added to the controller
     * is reported.
     */
    public com.ralnevik.workoutapp.helper.viewmodel.TwoLineCardItemModel setIconResource(int iconResource) {
        onMutation();
        this.iconResource = iconResource;
        return this;
    }

    public com.ralnevik.workoutapp.helper.viewmodel.TwoLineCardItemModel setColorResource(int colorResource) {
        onMutation();
        this.colorResource = colorResource;
        return this;
    }

    @Override
    public com.ralnevik.workoutapp.helper.viewmodel.TwoLineCardItemModel id(long id) {
        super.id(id);
        return this;
    }

    public com.ralnevik.workoutapp.helper.viewmodel.TwoLineCardItemModel setPrimaryText(String primaryText) {
        onMutation();
        this.primaryText = primaryText;
        return this;
    }

    public com.ralnevik.workoutapp.helper.viewmodel.TwoLineCardItemModel setSecondaryText(String secondaryText) {
        onMutation();
        this.secondaryText = secondaryText;
        return this;
    }

    public com.ralnevik.workoutapp.helper.viewmodel.TwoLineCardItemModel setClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void unbind(TwoLineCardModel.Holder holder) {
        super.unbind(holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TwoLineCardItemModel)) return false;
        if (!super.equals(o)) return false;
        TwoLineCardModel that = (
                TwoLineCardItemModel) o;
        // The icon and colour resource ids are plain ints, so they are compared by value.
        if (iconResource != that.iconResource) return false;
        if (colorResource != that.colorResource) return false;
        if (primaryText != null ? !primaryText.equals(that.primaryText) : that.primaryText != null) return false;
        if (secondaryText != null ? !secondaryText.equals(that.secondaryText) : that.secondaryText != null) return false;
        // The listener is compared only by whether it is present. Two models holding different
        // listener objects are still equal, so a new lambda on each build does not by itself make
        // the models differ.
        if ((clickListener == null) != (that.clickListener == null)) return false;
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
        // Each field after the first is folded in as 31 * result + value, so field order matters.
        // With a scaled base part S, icon 2 and colour 3, the hash so far is (S + 2) * 31 + 3.
        result = result + iconResource;
        result = 31 * result + colorResource;
        result = 31 * result + (primaryText != null ? primaryText.hashCode() : 0);
        result = 31 * result + (secondaryText != null ? secondaryText.hashCode() : 0);
        // Matches the presence-only check in equals: any non-null listener adds 1 and null adds 0,
        // so models that are equal keep equal hashes.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_two_line_card;
    }

    @Override
    public String toString() {
        // Prints the listener object itself, while equals only checks whether it is null.
        return "TwoLineCardModel_{" +
                "iconResource=" + iconResource +
                ", colorResource=" + colorResource +
                ", primaryText=" + primaryText +
                ", secondaryText=" + secondaryText +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }
}
