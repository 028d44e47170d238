/*
 * Holds the display data for one coach workout session row, bound to the
 * item_coach_workout_session layout. Each fluent setter calls onMutation before writing an
 * inherited field, so Epoxy can detect a change made after the model was added to a controller.
 * addTo registers the model for validation, and the pre-bind and post-bind hooks then check that
 * its state still matches. equals and hashCode compare the data fields by value but the listeners
 * only by whether they are set.
 */
package com.ralnevik.workoutapp.coach.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

public class CoachWorkoutSessionModel_ extends CoachWorkoutSessionModel implements GeneratedModel<CoachWorkoutSessionModel.Holder> {
  /**
   * Only the bound and unbound listeners are invoked in this class; all four affect equals and
   * hashCode only by being null or not.
   */
  private OnModelBoundListener<CoachWorkoutSessionModel_, CoachWorkoutSessionModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CoachWorkoutSessionModel_, CoachWorkoutSessionModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CoachWorkoutSessionModel_, CoachWorkoutSessionModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CoachWorkoutSessionModel_, CoachWorkoutSessionModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CoachWorkoutSessionModel_() {
    super();
  }

  @Override
  public EpoxyModel id(long id) {
    id_2(id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated for this row when no other layout is set on the model.
    return R.layout.item_coach_workout_session;
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Runs after the superclass adds the model so the state checked later by
    // validateStateHasNotChangedSinceAdded is recorded for this controller.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      CoachWorkoutSessionModel.Holder object, final int position) {
    // Fails the bind if any setter ran between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(CoachWorkoutSessionModel.Holder object, int position) {
    // The bound listener runs before the check below, so a listener that mutates the model is also
    // reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CoachWorkoutSessionModel.Holder object) {
    // The superclass unbinds first, and the unbound listener sees the holder afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public CoachWorkoutSessionModel_ startDate(long startDate) {
    // onMutation runs before the write so a change to a model already added to a controller is
    // caught rather than silently applied.
    onMutation();
    this.startDate = startDate;
    return this;
  }

  public CoachWorkoutSessionModel_ endDate(long endDate) {
    onMutation();
    this.endDate = endDate;
    return this;
  }

  public CoachWorkoutSessionModel_ setsCompleted(int setsCompleted) {
    onMutation();
    this.setsCompleted = setsCompleted;
    return this;
  }

  public CoachWorkoutSessionModel_ volume(float volume) {
    onMutation();
    this.volume = volume;
    return this;
  }

  public CoachWorkoutSessionModel_ weightUnit(MeasurementUnit weightUnit) {
    onMutation();
    this.weightUnit = weightUnit;
    return this;
  }

  public CoachWorkoutSessionModel_ viewSummaryClickListener(View.OnClickListener viewSummaryClickListener) {
    onMutation();
    this.viewSummaryClickListener = viewSummaryClickListener;
    return this;
  }

  /**
   * Returns this class instead of EpoxyModel so calls can be chained with the setters above.
   */
  public CoachWorkoutSessionModel_ id_2(long id) {
    super.id(id);
    return this;
  }

  /**
   * String-keyed variant of id_2; it also returns this class for chaining.
   */
  public CoachWorkoutSessionModel_ id_3(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected CoachWorkoutSessionModel.Holder createNewHolder(ViewParent parent) {
    // A new empty holder is made for each view; the parent is not used.
    return new CoachWorkoutSessionModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CoachWorkoutSessionModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CoachWorkoutSessionModel_ that = (CoachWorkoutSessionModel_) o;
    // Listeners are compared by presence only, so two models holding different listener instances
    // still compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (startDate != that.startDate) {
      return false;
    }
    if (endDate != that.endDate) {
      return false;
    }
    if (setsCompleted != that.setsCompleted) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
    if (Float.compare(that.volume, volume) != 0) {
      return false;
    }
    if (weightUnit != null ? !weightUnit.equals(that.weightUnit) : that.weightUnit != null) {
      return false;
    }
    // As with the listeners above, only presence is compared, so replacing one click listener with
    // another does not make the models unequal.
    if ((viewSummaryClickListener == null) != (that.viewSummaryClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Folds the long into an int by XORing its high and low halves; for example, (1L << 32) | 5
    // gives 5 ^ 1 = 4.
    result = 31 * result + (int) (startDate ^ (startDate >>> 32));
    result = 31 * result + (int) (endDate ^ (endDate >>> 32));
    result = 31 * result + setsCompleted;
    // Both 0.0f and -0.0f pass the == check and hash to 0, which still fits equals, since equals
    // treats them as unequal.
    result = 31 * result + (volume != +0.0f ? Float.floatToIntBits(volume) : 0);
    result = 31 * result + (weightUnit != null ? weightUnit.hashCode() : 0);
    result = 31 * result + (viewSummaryClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners print through their own toString, and the superclass text follows the closing
    // brace.
    return "CoachWorkoutSessionModel_{"
        + "startDate=" + startDate
        + ", endDate=" + endDate
        + ", setsCompleted=" + setsCompleted
        + ", volume=" + volume
        + ", weightUnit=" + weightUnit
        + ", viewSummaryClickListener=" + viewSummaryClickListener
        + "}" + super.toString();
  }
}
