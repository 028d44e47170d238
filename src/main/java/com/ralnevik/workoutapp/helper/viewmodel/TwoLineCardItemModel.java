package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;

import com.ralnevik.workoutapp.R;

import unnamed.ModelBindCallbacks;
import unnamed.ModelViewHolder;

/**
 * Card with icon, color, two text lines and a click listener; equality compares the listener only
 * by whether one is set.
 */
public class TwoLineCardItemModel extends TwoLineCardModel implements ModelBindCallbacks<TwoLineCardModel.Holder> {
    @Override
    public TwoLineCardModel.Holder J() {
        return new TwoLineCardModel.Holder();
    }

    @Override
    public void onModelChangedDuringBind(TwoLineCardModel.Holder holder, int position) {
        F("The model was changed during the bind call.", position);
    }

    @Override
    public void onModelChangedBeforeBind(ModelViewHolder controller, TwoLineCardModel.Holder holder, int position) {
        F("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Every setter calls y() before writing so a change after the model is added to the controller
     * is reported.
     */
    public com.ralnevik.workoutapp.helper.viewmodel.TwoLineCardItemModel setIconResource(int iconResource) {
        y();
        this.iconResource = iconResource;
        return this;
    }

    public com.ralnevik.workoutapp.helper.viewmodel.TwoLineCardItemModel setColorResource(int colorResource) {
        y();
        this.colorResource = colorResource;
        return this;
    }

    @Override
    public com.ralnevik.workoutapp.helper.viewmodel.TwoLineCardItemModel s(long id) {
        super.s(id);
        return this;
    }

    public com.ralnevik.workoutapp.helper.viewmodel.TwoLineCardItemModel setPrimaryText(String primaryText) {
        y();
        this.primaryText = primaryText;
        return this;
    }

    public com.ralnevik.workoutapp.helper.viewmodel.TwoLineCardItemModel setSecondaryText(String secondaryText) {
        y();
        this.secondaryText = secondaryText;
        return this;
    }

    public com.ralnevik.workoutapp.helper.viewmodel.TwoLineCardItemModel setClickListener(View.OnClickListener clickListener) {
        y();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void E(TwoLineCardModel.Holder holder) {
        super.E(holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TwoLineCardItemModel)) return false;
        if (!super.equals(o)) return false;
        TwoLineCardModel that = (
                TwoLineCardItemModel) o;
        if (iconResource != that.iconResource) return false;
        if (colorResource != that.colorResource) return false;
        if (primaryText != null ? !primaryText.equals(that.primaryText) : that.primaryText != null) return false;
        if (secondaryText != null ? !secondaryText.equals(that.secondaryText) : that.secondaryText != null) return false;
        // Listeners count as equal whenever both are set or both are null, so swapping one lambda
        // for another never by itself marks the model changed.
        if ((clickListener == null) != (that.clickListener == null)) return false;
        return true;
    }

    @Override
    public void f(com.airbnb.epoxy.d controller) {
        super.f(controller);
        g(controller);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        result = result + iconResource;
        result = 31 * result + colorResource;
        result = 31 * result + (primaryText != null ? primaryText.hashCode() : 0);
        result = 31 * result + (secondaryText != null ? secondaryText.hashCode() : 0);
        // Adds only 1 or 0 for the listener to match equals, which ignores which listener it is.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public int l() {
        return R.layout.item_two_line_card;
    }

    @Override
    public String toString() {
        return "TwoLineCardModel_{" +
                "iconResource=" + iconResource +
                ", colorResource=" + colorResource +
                ", primaryText=" + primaryText +
                ", secondaryText=" + secondaryText +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }
}
