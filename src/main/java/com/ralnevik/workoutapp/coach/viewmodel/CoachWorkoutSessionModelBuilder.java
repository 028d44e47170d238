/*
 * Extends the session row model with chained setters that each return this, and with the
 * GeneratedModel hooks Epoxy calls around adding and binding. The setters write the parent's
 * fields. addTo registers the model and arms debug validation, and the pre-bind and post-bind
 * hooks then check that nothing changed after that point. equals and hashCode cover the same
 * fields, so a controller can tell a changed row from an unchanged one. The click listener counts
 * only by whether it is set.
 */
package com.ralnevik.workoutapp.coach.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

public class CoachWorkoutSessionModelBuilder extends CoachWorkoutSessionModel
        implements GeneratedModel<CoachWorkoutSessionModel.Holder> {

    @Override
    public CoachWorkoutSessionModelBuilder id(long id) {
        super.id(id);
        return this;
    }

    /** The session's id as the row's id. */
    public CoachWorkoutSessionModelBuilder setId(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Every field setter calls onMutation() before it writes. Keep that order in any setter added here.
     */
    public CoachWorkoutSessionModelBuilder setStartDate(long startDate) {
        this.onMutation();
        // The value is stored in startTime, while toString prints it under the label startDate;
        // setEndDate likewise feeds endTime.
        this.startTime = startDate;
        return this;
    }

    public CoachWorkoutSessionModelBuilder setEndDate(long endDate) {
        this.onMutation();
        this.endTime = endDate;
        return this;
    }

    public CoachWorkoutSessionModelBuilder setSetsCompleted(int setsCompleted) {
        this.onMutation();
        this.setsCompleted = setsCompleted;
        return this;
    }

    public CoachWorkoutSessionModelBuilder setVolume(float volume) {
        this.onMutation();
        this.volume = volume;
        return this;
    }

    public CoachWorkoutSessionModelBuilder setWeightUnit(MeasurementUnit weightUnit) {
        this.onMutation();
        this.weightUnit = weightUnit;
        return this;
    }

    public CoachWorkoutSessionModelBuilder setViewSummaryClickListener(View.OnClickListener viewSummaryClickListener) {
        this.onMutation();
        // Only null versus non-null matters to equals and hashCode, so replacing one listener with
        // another does not mark the row as changed.
        this.viewSummaryListener = viewSummaryClickListener;
        return this;
    }

    /**
     * This has the same effect as setId, since both hand the key to the parent's id(CharSequence).
     */
    public CoachWorkoutSessionModelBuilder id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state that validateStateHasNotChangedSinceAdded later compares against in
        // the pre-bind and post-bind hooks.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
    }

    @Override
    public void handlePostBind(Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_coach_workout_session;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // A plain CoachWorkoutSessionModel is never equal to this subclass, even with the same
        // field values.
        if (!(o instanceof CoachWorkoutSessionModelBuilder)) return false;
        if (!super.equals(o)) return false;
        CoachWorkoutSessionModelBuilder that = (CoachWorkoutSessionModelBuilder) o;
        if (startTime != that.startTime) return false;
        if (endTime != that.endTime) return false;
        if (setsCompleted != that.setsCompleted) return false;
        // Float.compare treats NaN as equal to NaN but treats 0.0f and -0.0f as different.
        if (Float.compare(that.volume, volume) != 0) return false;
        if (weightUnit != null ? !weightUnit.equals(that.weightUnit) : that.weightUnit != null)
            return false;
        if ((viewSummaryListener == null) != (that.viewSummaryListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        // The first field is added without another factor of 31, since the parent's hash was
        // already scaled. A long is folded into an int by XORing its two halves, so 1L<<32 gives
        // (1L<<32)^1, which casts to 1.
        result = result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        result = 31 * result + setsCompleted;
        // Both 0.0f and -0.0f make volume != +0.0f false and so hash to 0. equals still tells them
        // apart, which is allowed because unequal objects may share a hash.
        result = 31 * result + (volume != +0.0f ? Float.floatToIntBits(volume) : 0);
        result = 31 * result + (weightUnit != null ? weightUnit.hashCode() : 0);
        result = 31 * result + (viewSummaryListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CoachWorkoutSessionModel_{" +
                "startDate=" + startTime +
                ", endDate=" + endTime +
                ", setsCompleted=" + setsCompleted +
                ", volume=" + volume +
                ", weightUnit=" + weightUnit +
                ", viewSummaryClickListener=" + viewSummaryListener +
                "}" + super.toString();
    }
}
