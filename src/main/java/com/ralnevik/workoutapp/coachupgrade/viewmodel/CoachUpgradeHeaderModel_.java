/*
 * Holds the coach upgrade header's single flag for an Epoxy list and uses the same debug-validated
 * setter, bind and equality pattern as the other coach upgrade rows. The coachEnabled setter
 * writes the parent's unlocked field, and equals, hashCode and toString all read that field.
 * Toggling coach state is the only content change that makes the diff rebind this row.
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

public class CoachUpgradeHeaderModel_ extends CoachUpgradeHeaderModel
    implements GeneratedModel<CoachUpgradeHeaderModel.Holder> {
  /**
   * Bind, unbind and visibility callbacks. Only whether each one is null takes part in equals and
   * hashCode.
   */
  private OnModelBoundListener<CoachUpgradeHeaderModel_, CoachUpgradeHeaderModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CoachUpgradeHeaderModel_, CoachUpgradeHeaderModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CoachUpgradeHeaderModel_, CoachUpgradeHeaderModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CoachUpgradeHeaderModel_, CoachUpgradeHeaderModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model for the debug checks that both bind hooks run later.
    addWithDebugValidation(controller);
  }

  public CoachUpgradeHeaderModel_ coachEnabled(boolean coachEnabled) {
    // With debug validation on, this rejects a change to a header already added to a controller.
    onMutation();
    // The setter name and the stored field differ. Any code that reads the parent's unlocked field
    // sees this value.
    this.unlocked = coachEnabled;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CoachUpgradeHeaderModel.Holder object,
      int position) {
    // Catches a change to the flag between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CoachUpgradeHeaderModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a bound listener that flips the flag is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CoachUpgradeHeaderModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CoachUpgradeHeaderModel_ id(long id) {
    // Narrows the return type so id chains with coachEnabled.
    super.id(id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_coach_upgrade_header;
  }

  @Override
  protected CoachUpgradeHeaderModel.Holder createNewHolder(ViewParent parent) {
    return new CoachUpgradeHeaderModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CoachUpgradeHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    CoachUpgradeHeaderModel_ that = (CoachUpgradeHeaderModel_) o;
    if (onModelBoundListener_epoxyGeneratedModel == null ^ that.onModelBoundListener_epoxyGeneratedModel == null) return false;
    if (onModelUnboundListener_epoxyGeneratedModel == null ^ that.onModelUnboundListener_epoxyGeneratedModel == null) return false;
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel == null ^ that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) return false;
    if (onModelVisibilityChangedListener_epoxyGeneratedModel == null ^ that.onModelVisibilityChangedListener_epoxyGeneratedModel == null) return false;
    // The flag is the only row content compared. Two headers whose parent state and flag match are
    // equal whatever listener instances they carry.
    if (unlocked != that.unlocked) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Worked example: with super.hashCode() at 0 and no listeners set, the four listener steps
    // leave 0, so the result is 1 when unlocked and 0 when not.
    result = 31 * result + (unlocked ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels the unlocked field as coachEnabled, matching the setter rather than the field.
    return "CoachUpgradeHeaderModel_{" +
        "coachEnabled=" + unlocked +
        "}" + super.toString();
  }
}
