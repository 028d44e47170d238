/*
 * Epoxy model for the weekly goal card. It holds the WeeklyGoalData and a click listener for
 * setting the goal, and uses item_home_weekly_goal as its default layout. Each setter reports a
 * mutation before assigning and returns this for chaining, while the bind hooks check that nothing
 * changed after the model was added or during binding. For diffing, equals and hashCode use the
 * goal data's own equality but only whether the click and lifecycle listeners are present, so
 * swapping one non-null listener for another does not count as a change.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.WeeklyGoalData;

/**
 * Generated file. Do not modify! */
public class WeeklyGoalModel_ extends WeeklyGoalModel implements GeneratedModel<WeeklyGoalModel.Holder> {
  /**
   * Lifecycle and visibility callbacks, compared only as set or unset.
   */
  private OnModelBoundListener<WeeklyGoalModel_, WeeklyGoalModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<WeeklyGoalModel_, WeeklyGoalModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<WeeklyGoalModel_, WeeklyGoalModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<WeeklyGoalModel_, WeeklyGoalModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public WeeklyGoalModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add, so the model is already attached when its state is recorded for
    // later mutation checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WeeklyGoalModel.Holder dataBindingHolder, final int position) {
    // The first of two mutation checks, covering changes made between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final WeeklyGoalModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener receives this model, the holder and the adapter position; the check that
      // follows catches any change it makes to the model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(WeeklyGoalModel.Holder holder) {
    // The base unbind runs before the unbound callback.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public WeeklyGoalModel_ weeklyGoalData(WeeklyGoalData weeklyGoalData) {
    // onMutation comes first, so a model already in a controller fails fast instead of changing
    // silently.
    onMutation();
    this.weeklyGoalData = weeklyGoalData;
    return this;
  }

  /**
   * Stored as given. A new listener instance on rebuild leaves equality unchanged as long as both
   * listeners are non-null.
   */
  public WeeklyGoalModel_ setGoalClickListener(View.OnClickListener setGoalClickListener) {
    onMutation();
    this.setGoalClickListener = setGoalClickListener;
    return this;
  }

  @Override
  public WeeklyGoalModel_ id(long id) {
    // Returns the subclass so that setters can be chained after id.
    super.id(id);
    return this;
  }

  @Override
  protected WeeklyGoalModel.Holder createNewHolder(ViewParent parent) {
    // The holder is constructed without using the parent view.
    return new WeeklyGoalModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WeeklyGoalModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WeeklyGoalModel_ that = (WeeklyGoalModel_) o;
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
    // Delegates to WeeklyGoalData.equals; null matches only null.
    if (weeklyGoalData != null ? !weeklyGoalData.equals(that.weeklyGoalData) : that.weeklyGoalData != null) {
      return false;
    }
    // Only the presence of the click listener matters, so two models with different non-null
    // listeners compare equal.
    if ((setGoalClickListener == null) != (that.setGoalClickListener == null)) {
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
    result = 31 * result + (weeklyGoalData != null ? weeklyGoalData.hashCode() : 0);
    // The click listener adds 1 or 0, keeping hashCode consistent with equals. For example, with a
    // data hash h and a listener set, the running value becomes 31*prev+h and then 31 times that
    // plus 1.
    result = 31 * result + (setGoalClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints both properties, then the base model's text.
    return "WeeklyGoalModel_{" +
        "weeklyGoalData=" + weeklyGoalData +
        ", setGoalClickListener=" + setGoalClickListener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The default layout resource for this card.
    return R.layout.item_home_weekly_goal;
  }
}
