package com.ralnevik.workoutapp.helper.viewmodel;

import com.ralnevik.workoutapp.R;

import unnamed.ModelBindCallbacks;
import unnamed.ModelViewHolder;

/**
 * Holds only a subtitle; equality and hash depend on it and on the base model.
 */
public class SubtitleItemModel extends SubtitleModel implements ModelBindCallbacks<SubtitleModel.Holder> {
    @Override
    public SubtitleModel.Holder J() {
        return new SubtitleModel.Holder();
    }

    @Override
    public void onModelChangedDuringBind(SubtitleModel.Holder holder, int position) {
        F("The model was changed during the bind call.", position);
    }

    @Override
    public void onModelChangedBeforeBind(ModelViewHolder controller, SubtitleModel.Holder holder, int position) {
        F("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SubtitleItemModel s(long id) {
        super.s(id);
        return this;
    }

    /**
     * Calls y() first so a change made after the model is added to the controller is reported
     * rather than silently applied.
     */
    public SubtitleItemModel setSubtitle(String subtitle) {
        y();
        this.subtitle = subtitle;
        return this;
    }

    @Override
    public void E(SubtitleModel.Holder holder) {
        super.E(holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SubtitleItemModel)) return false;
        if (!super.equals(o)) return false;
        SubtitleItemModel that = (SubtitleItemModel) o;
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) return false;
        return true;
    }

    @Override
    public void f(com.airbnb.epoxy.d controller) {
        super.f(controller);
        g(controller);
    }

    @Override
    public int hashCode() {
        // The super hash is scaled before the subtitle is added, so both the base state and the
        // text affect the result.
        int result = super.hashCode() * 28629151;
        result = result + (subtitle != null ? subtitle.hashCode() : 0);
        return result;
    }

    @Override
    public int l() {
        return R.layout.item_subtitle;
    }

    @Override
    public String toString() {
        return "SubtitleModel_{subtitle=" + subtitle + "}" + super.toString();
    }
}
