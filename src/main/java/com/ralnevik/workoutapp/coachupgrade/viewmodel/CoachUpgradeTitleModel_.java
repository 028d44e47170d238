/*
 * Describes one Epoxy list row that shows a title string in item_coach_upgrade_title. A controller
 * sets the title through the chained setter and adds the model with addTo, which turns on debug
 * validation. The base model then checks around each bind that nothing changed since adding, and
 * the bound and unbound listeners fire only when they are set. The title joins listener presence
 * in equals and hashCode, so two rows with different text are not equal.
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

public class CoachUpgradeTitleModel_ extends CoachUpgradeTitleModel
    implements GeneratedModel<CoachUpgradeTitleModel.Holder> {
  /**
   * Optional callbacks; equals and hashCode compare only whether each is set, not which object it
   * is.
   */
  private OnModelBoundListener<CoachUpgradeTitleModel_, CoachUpgradeTitleModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CoachUpgradeTitleModel_, CoachUpgradeTitleModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CoachUpgradeTitleModel_, CoachUpgradeTitleModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CoachUpgradeTitleModel_, CoachUpgradeTitleModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CoachUpgradeTitleModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the bind-time checks have the state at adding time to compare
    // with.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CoachUpgradeTitleModel.Holder object, final int position) {
    // Compares the current state with the state recorded when the model was added, so a title
    // changed in between is reported here with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CoachUpgradeTitleModel.Holder object, int position) {
    // The listener runs before the check below, so a listener that edits the title is reported as
    // a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CoachUpgradeTitleModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * onMutation runs before the write so the base model can refuse the change once the model has
   * been added to a controller.
   */
  public CoachUpgradeTitleModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public CoachUpgradeTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected CoachUpgradeTitleModel.Holder createNewHolder(ViewParent parent) {
    return new CoachUpgradeTitleModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_coach_upgrade_title;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CoachUpgradeTitleModel_)) return false;
    if (!super.equals(o)) return false;
    CoachUpgradeTitleModel_ that = (CoachUpgradeTitleModel_) o;
    // Listeners are compared on null-ness alone.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Null-safe: two null titles are equal, while a null title and a non-null title are not.
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null title adds 0; for title "A" this step adds "A".hashCode(), which is 65.
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "CoachUpgradeTitleModel_{"
        + "title=" + title
        + "}"
        + super.toString();
  }
}
