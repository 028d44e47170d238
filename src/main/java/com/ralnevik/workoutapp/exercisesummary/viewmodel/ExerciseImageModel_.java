/*
 * Epoxy model for the exercise image row in the summary list, adding fluent setters, bind hooks
 * and value equality to ExerciseImageModel. Each setter calls onMutation before writing, so Epoxy
 * can detect changes made after the model was added to a controller. handlePreBind and
 * handlePostBind then check that the state did not change before or during binding. equals and
 * hashCode compare the URL, the custom flag and whether each listener is set, which is what Epoxy
 * uses to diff models between builds.
 */
package com.ralnevik.workoutapp.exercisesummary.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ralnevik.workoutapp.R;

public class ExerciseImageModel_ extends ExerciseImageModel
    implements GeneratedModel<ExerciseImageModel.Holder> {
  /**
   * Optional callbacks. equals and hashCode look only at whether each one is null, so two models
   * with different non-null listeners still compare equal.
   */
  private OnModelBoundListener<ExerciseImageModel_, ExerciseImageModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ExerciseImageModel_, ExerciseImageModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ExerciseImageModel_, ExerciseImageModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ExerciseImageModel_, ExerciseImageModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public ExerciseImageModel_ id(long id) {
    // Returns this subclass type so that chained calls keep access to the setters declared here.
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ExerciseImageModel.Holder object,
      final int position) {
    // Fails with this message if the model's state differs from its state when it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ExerciseImageModel.Holder object, int position) {
    // The bound listener runs before the second state check, so a change made inside the listener
    // is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ExerciseImageModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public ExerciseImageModel_ standardResolutionUrl(String standardResolutionUrl) {
    // onMutation must run before the write so that a change after the model was added is noticed.
    // The setter returns this for chaining.
    onMutation();
    this.standardResolutionUrl = standardResolutionUrl;
    return this;
  }

  public ExerciseImageModel_ custom(boolean custom) {
    onMutation();
    this.custom = custom;
    return this;
  }

  @Override
  protected ExerciseImageModel.Holder createNewHolder(ViewParent parent) {
    return new ExerciseImageModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_exercise_summary_exercise_image;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ExerciseImageModel_)) return false;
    // The state held by the parent classes is compared first.
    if (!super.equals(o)) return false;
    ExerciseImageModel_ that = (ExerciseImageModel_) o;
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
    // Null-safe URL comparison: two null URLs are equal, but a null and a non-null URL are not.
    if (standardResolutionUrl != null ? !standardResolutionUrl.equals(that.standardResolutionUrl) : that.standardResolutionUrl != null) {
      return false;
    }
    if (custom != that.custom) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds one field's share, and a listener adds 1 when set. For
    // example, a base hash of 7 with only the bound listener set gives 31*7+1 = 218.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (standardResolutionUrl != null ? standardResolutionUrl.hashCode() : 0);
    result = 31 * result + (custom ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ExerciseImageModel_{"
        + "standardResolutionUrl=" + standardResolutionUrl
        + ", custom=" + custom
        + "}"
        + super.toString();
  }
}
