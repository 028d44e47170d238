/*
 * Holds one coach feature row's color resource, image resource, title and description for an Epoxy
 * list, with chained setters, a fixed layout and a new empty holder. Epoxy's debug validation ties
 * the methods together: addTo records the model once it joins a controller, each setter calls
 * onMutation before writing, and both bind hooks check that the state still matches the recorded
 * one. equals and hashCode cover the four row values but only whether each listener is set, so the
 * list diff rebinds a row only when its content or listener presence changes.
 */
package com.ralnevik.workoutapp.coachupgrade.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ralnevik.workoutapp.R;

public class CoachUpgradeFeatureModel_ extends CoachUpgradeFeatureModel
    implements GeneratedModel<CoachUpgradeFeatureModel.Holder> {
  /**
   * Optional callbacks for bind, unbind and visibility events. equals and hashCode look only at
   * whether each one is null, never at which instance it is.
   */
  private OnModelBoundListener<CoachUpgradeFeatureModel_, CoachUpgradeFeatureModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CoachUpgradeFeatureModel_, CoachUpgradeFeatureModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CoachUpgradeFeatureModel_, CoachUpgradeFeatureModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CoachUpgradeFeatureModel_, CoachUpgradeFeatureModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent's addTo and records this model against the controller for Epoxy's
    // debug checks, which handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  public CoachUpgradeFeatureModel_ featureColorResource(int featureColorResource) {
    // Comes before the write so that, with debug validation on, a change to a model already added
    // to a controller is rejected here rather than showing up later as a stale row.
    onMutation();
    this.featureColorResource = featureColorResource;
    return this;
  }

  public CoachUpgradeFeatureModel_ featureImageResourceId(int featureImageResourceId) {
    onMutation();
    this.featureImageResourceId = featureImageResourceId;
    return this;
  }

  public CoachUpgradeFeatureModel_ featureTitle(String featureTitle) {
    onMutation();
    this.featureTitle = featureTitle;
    return this;
  }

  public CoachUpgradeFeatureModel_ featureDescription(String featureDescription) {
    onMutation();
    this.featureDescription = featureDescription;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CoachUpgradeFeatureModel.Holder object,
      int position) {
    // Fails if the state differs from the state recorded in addTo, which catches a setter call
    // made between building the list and binding the row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CoachUpgradeFeatureModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound listener runs, so a listener that changes this model during the bind
    // is caught as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CoachUpgradeFeatureModel.Holder object) {
    // The parent's unbind work finishes before the unbound listener is told, so the listener runs
    // last.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CoachUpgradeFeatureModel_ id(long id) {
    // Overridden only to return this subclass type, so id can sit in the same setter chain as the
    // row setters.
    super.id(id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_coach_upgrade_feature;
  }

  @Override
  protected CoachUpgradeFeatureModel.Holder createNewHolder(ViewParent parent) {
    return new CoachUpgradeFeatureModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CoachUpgradeFeatureModel_)) return false;
    // Whatever the parent compares must already match before the listeners and row fields are
    // checked here.
    if (!super.equals(o)) return false;
    CoachUpgradeFeatureModel_ that = (CoachUpgradeFeatureModel_) o;
    // The XOR is true when exactly one side has the listener set. Two different non-null listeners
    // still count as equal.
    if (onModelBoundListener_epoxyGeneratedModel == null ^ that.onModelBoundListener_epoxyGeneratedModel == null) return false;
    if (onModelUnboundListener_epoxyGeneratedModel == null ^ that.onModelUnboundListener_epoxyGeneratedModel == null) return false;
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel == null ^ that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) return false;
    if (onModelVisibilityChangedListener_epoxyGeneratedModel == null ^ that.onModelVisibilityChangedListener_epoxyGeneratedModel == null) return false;
    if (featureColorResource != that.featureColorResource) return false;
    if (featureImageResourceId != that.featureImageResourceId) return false;
    // A null title equals only a null title. A non-null title is compared with String.equals.
    if (featureTitle != null ? !featureTitle.equals(that.featureTitle) : that.featureTitle != null) return false;
    if (featureDescription != null ? !featureDescription.equals(that.featureDescription) : that.featureDescription != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: with super.hashCode() at 0 and no listeners, colorResource 2,
    // imageResourceId 3 and both strings null give 0, 2, 65, 2015, then 62465. Int overflow wraps
    // silently on large values.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + featureColorResource;
    result = 31 * result + featureImageResourceId;
    result = 31 * result + (featureTitle != null ? featureTitle.hashCode() : 0);
    result = 31 * result + (featureDescription != null ? featureDescription.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the listeners and appends the parent's own text after the closing brace.
    return "CoachUpgradeFeatureModel_{" +
        "featureColorResource=" + featureColorResource +
        ", featureImageResourceId=" + featureImageResourceId +
        ", featureTitle=" + featureTitle +
        ", featureDescription=" + featureDescription +
        "}" + super.toString();
  }
}
