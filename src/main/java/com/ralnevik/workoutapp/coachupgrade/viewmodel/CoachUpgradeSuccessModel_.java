/*
 * Describes one row of an Epoxy list that inflates item_coach_upgrade_success and adds no bound
 * data beyond what CoachUpgradeSuccessModel holds. A controller adds it through addTo, which also
 * turns on debug validation. The base model then checks around each bind that the model was not
 * changed since it was added, and the bound and unbound listeners fire only when they are set.
 * equals and hashCode extend the parent's with nothing but whether each listener is set, and
 * Epoxy's diffing compares models through them.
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

public class CoachUpgradeSuccessModel_ extends CoachUpgradeSuccessModel
    implements GeneratedModel<CoachUpgradeSuccessModel.Holder> {
  /**
   * Optional callbacks; only whether each is set, not which object it is, takes part in equals and
   * hashCode.
   */
  private OnModelBoundListener<CoachUpgradeSuccessModel_, CoachUpgradeSuccessModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CoachUpgradeSuccessModel_, CoachUpgradeSuccessModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CoachUpgradeSuccessModel_, CoachUpgradeSuccessModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CoachUpgradeSuccessModel_, CoachUpgradeSuccessModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CoachUpgradeSuccessModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the pre- and post-bind checks have the state at adding time to
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CoachUpgradeSuccessModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CoachUpgradeSuccessModel.Holder object, int position) {
    // The listener runs before the check below, so a listener that mutates the model is reported
    // with the during-bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CoachUpgradeSuccessModel.Holder object) {
    // The parent's unbind runs first, then the unbound listener receives the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CoachUpgradeSuccessModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected CoachUpgradeSuccessModel.Holder createNewHolder(ViewParent parent) {
    return new CoachUpgradeSuccessModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_coach_upgrade_success;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CoachUpgradeSuccessModel_)) return false;
    if (!super.equals(o)) return false;
    CoachUpgradeSuccessModel_ that = (CoachUpgradeSuccessModel_) o;
    // Listeners match when both are set or both are null, so two models holding different listener
    // objects still compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds 1 or 0 in turn; with none set, the result is super.hashCode() multiplied
    // by 31 four times, that is by 923521.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only the parent's text follows, after an empty brace pair, since this class prints no fields
    // of its own.
    return "CoachUpgradeSuccessModel_{"
        + "}"
        + super.toString();
  }
}
