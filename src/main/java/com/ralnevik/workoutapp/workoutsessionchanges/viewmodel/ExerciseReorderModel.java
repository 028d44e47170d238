/*
 * Epoxy model for the single reorder row, whose only content is a checkbox. The checked flag and
 * click listener are written through setters that call onMutation, copied onto the checkbox in
 * bind, and detached in unbind. Equality and hash cover the flag and whether a listener is set, on
 * top of the base id comparison.
 */
package com.ralnevik.workoutapp.workoutsessionchanges.viewmodel;

import android.view.View;
import android.view.ViewParent;
import android.widget.CheckBox;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

/**
 * Session changes row: "reorder the workout's exercises as in the session", with its checkbox.
 */
public class ExerciseReorderModel extends EpoxyModelWithHolder<ExerciseReorderModel.Holder> {

    public boolean checked;
    public View.OnClickListener clickListener;

    public ExerciseReorderModel setChecked(boolean checked) {
        onMutation();
        this.checked = checked;
        return this;
    }

    public ExerciseReorderModel setClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Overridden only to return this type, so a call such as id(1).setChecked(true) chains without
     * a cast.
     */
    @Override
    public ExerciseReorderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void bind(Holder holder) {
        holder.checkBox.setChecked(checked);
        holder.checkBox.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(Holder holder) {
        // Detaches the listener so a pooled checkbox can no longer reach this model's listener.
        holder.checkBox.setOnClickListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_exercise_reorder;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ExerciseReorderModel) || !super.equals(o)) return false;
        ExerciseReorderModel that = (ExerciseReorderModel) o;
        return checked == that.checked && (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        // Combines the base hash h, checked and listener presence as 1 or 0 with multiplier 31.
        // For example, a checked row with a listener gives 31*(31*h+1)+1.
        return 31 * (31 * super.hashCode() + (checked ? 1 : 0)) + (clickListener != null ? 1 : 0);
    }

    public static class Holder extends BaseEpoxyHolder {
        CheckBox checkBox;

        @Override
        protected void bindView(View itemView) {
            super.bindView(itemView);
            checkBox = itemView.findViewById(R.id.check_box);
        }
    }
}
