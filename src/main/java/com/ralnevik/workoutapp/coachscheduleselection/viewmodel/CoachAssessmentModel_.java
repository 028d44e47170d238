/*
 * Epoxy list model for one coach assessment row, holding its name, schedule start date, checked
 * state and two listeners. Each setter calls onMutation before writing and returns this, so a
 * controller can chain setters while building rows. equals and hashCode cover every attribute but
 * compare listeners only by presence. As a result, Epoxy's diffing rebinds a row when its data
 * changes but not when a listener is merely replaced. The same hashCode backs the checks that fail
 * if the model changes after being added.
 */
package com.ralnevik.workoutapp.coachscheduleselection.viewmodel;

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

/**
 * Generated file. Do not modify! 
 */
public class CoachAssessmentModel_ extends CoachAssessmentModel implements GeneratedModel<CoachAssessmentModel.Holder> {
  /**
   * The bound and unbound callbacks are invoked only when non-null; all four count in equality
   * only by whether they are set.
   */
  private OnModelBoundListener<CoachAssessmentModel_, CoachAssessmentModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CoachAssessmentModel_, CoachAssessmentModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CoachAssessmentModel_, CoachAssessmentModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CoachAssessmentModel_, CoachAssessmentModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CoachAssessmentModel_() {
    super();
  }

  /**
   * Routes through id_2, so the id is stored by EpoxyModel's own id(long).
   */
  @Override
  public EpoxyModel<CoachAssessmentModel.Holder> id(long id) {
    id_2(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model first, then records its state for the debug validation that handlePreBind and
    // handlePostBind compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, CoachAssessmentModel.Holder holder,
      final int position) {
    // Fails if a setter changed the model after it was added, and catches this before the view is
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CoachAssessmentModel.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Checked after the bound listener runs, so a listener that mutates the model is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CoachAssessmentModel.Holder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public CoachAssessmentModel_ coachAssessmentName(String coachAssessmentName) {
    // onMutation lets Epoxy reject changes to a model that is already part of a built list; every
    // setter below follows the same pattern.
    onMutation();
    this.coachAssessmentName = coachAssessmentName;
    return this;
  }

  public CoachAssessmentModel_ coachScheduleStartDate(long coachScheduleStartDate) {
    onMutation();
    this.coachScheduleStartDate = coachScheduleStartDate;
    return this;
  }

  public CoachAssessmentModel_ checked(boolean checked) {
    onMutation();
    this.checked = checked;
    return this;
  }

  public CoachAssessmentModel_ checkedChangeListener(
      android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener) {
    onMutation();
    this.checkedChangeListener = checkedChangeListener;
    return this;
  }

  public CoachAssessmentModel_ listener(CoachAssessmentModel.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * id_2 and id_3 forward to EpoxyModel's long and CharSequence id overloads but return this type
   * for chaining.
   */
  public CoachAssessmentModel_ id_2(long id) {
    super.id(id);
    return this;
  }

  public CoachAssessmentModel_ id_3(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_coach_schedule_selection_coach_assessment;
  }

  @Override
  protected CoachAssessmentModel.Holder createNewHolder(ViewParent parent) {
    // Creates a fresh holder for each view; the parent is not needed to build it.
    return new CoachAssessmentModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CoachAssessmentModel_)) return false;
    if (!super.equals(o)) return false;
    CoachAssessmentModel_ that = (CoachAssessmentModel_) o;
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
    // Null-safe string comparison: two null names are equal, while a null and a non-null name are
    // not.
    if (coachAssessmentName != null ? !coachAssessmentName.equals(that.coachAssessmentName) : that.coachAssessmentName != null) {
      return false;
    }
    if (coachScheduleStartDate != that.coachScheduleStartDate) {
      return false;
    }
    if (checked != that.checked) {
      return false;
    }
    if ((checkedChangeListener == null) != (that.checkedChangeListener == null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 for set or unset, matching how equals compares them.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (coachAssessmentName != null ? coachAssessmentName.hashCode() : 0);
    // Folds the high 32 bits of the long into the low ones, as Long.hashCode does. For 0x100000005
    // this gives 1 ^ 5 = 4.
    result = 31 * result + (int) (coachScheduleStartDate ^ (coachScheduleStartDate >>> 32));
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + (checkedChangeListener != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the row attributes but not the four lifecycle listeners, then appends EpoxyModel's own
    // description.
    return "CoachAssessmentModel_{" +
        "coachAssessmentName=" + coachAssessmentName +
        ", coachScheduleStartDate=" + coachScheduleStartDate +
        ", checked=" + checked +
        ", checkedChangeListener=" + checkedChangeListener +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
