package com.ralnevik.workoutapp.coach.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.data.model.CoachWeek;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

/**
 * Generated model; do not edit directly.
 */
public class CoachWeekModel_ extends CoachWeekModel
    implements GeneratedModel<CoachWeekModel.Holder> {
  private OnModelBoundListener<CoachWeekModel_, CoachWeekModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CoachWeekModel_, CoachWeekModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CoachWeekModel_, CoachWeekModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CoachWeekModel_, CoachWeekModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, CoachWeekModel.Holder dataBindingHolder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CoachWeekModel.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CoachWeekModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public CoachWeekModel_ coachWeek(CoachWeek coachWeek) {
    onMutation();
    this.coachWeek = coachWeek;
    return this;
  }

  public CoachWeekModel_ selectedTabPosition(int selectedTabPosition) {
    onMutation();
    this.selectedTabPosition = selectedTabPosition;
    return this;
  }

  public CoachWeekModel_ weightUnit(MeasurementUnit weightUnit) {
    onMutation();
    this.weightUnit = weightUnit;
    return this;
  }

  public CoachWeekModel_ workoutLocked(boolean workoutLocked) {
    onMutation();
    this.workoutLocked = workoutLocked;
    return this;
  }

  public CoachWeekModel_ listener(CoachWeekModel.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public CoachWeekModel_ id(long id) {
    super.id(id);
    return this;
  }

  public CoachWeekModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected CoachWeekModel.Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CoachWeekModel_)) return false;
    if (!super.equals(o)) return false;
    CoachWeekModel_ that = (CoachWeekModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (coachWeek != null ? !coachWeek.equals(that.coachWeek) : that.coachWeek != null) return false;
    if (selectedTabPosition != that.selectedTabPosition) return false;
    if (weightUnit != null ? !weightUnit.equals(that.weightUnit) : that.weightUnit != null) return false;
    if (workoutLocked != that.workoutLocked) return false;
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (coachWeek != null ? coachWeek.hashCode() : 0);
    result = 31 * result + selectedTabPosition;
    result = 31 * result + (weightUnit != null ? weightUnit.hashCode() : 0);
    result = 31 * result + (workoutLocked ? 1 : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CoachWeekModel_{" +
        "coachWeek=" + coachWeek +
        ", selectedTabPosition=" + selectedTabPosition +
        ", weightUnit=" + weightUnit +
        ", workoutLocked=" + workoutLocked +
        ", listener=" + listener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_coach_week;
  }
}
