/*
 * An Epoxy generated-style model over HomeCoachAssessmentModel's fields. Every setter calls
 * onMutation before it assigns, so Epoxy can reject changes made after the model is added to a
 * controller. addTo records the model's hashCode through addWithDebugValidation, and handlePreBind
 * and handlePostBind compare the current hash against it to catch changes made later. equals and
 * hashCode therefore decide both Epoxy's diffing and this check. They compare the text fields,
 * cover photo and type by value, but the click listener only by whether it is set.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;

import unnamed.ScheduleType;

/**
 * Generated-style model for the coach-plan card of HomeCoachAssessmentModel, on home and in the
 * schedules list.
 */
public class HomeCoachAssessmentModelBuilder extends HomeCoachAssessmentModel implements GeneratedModel<HomeCoachAssessmentModel.Holder> {
  @Override
  public HomeCoachAssessmentModel.Holder createNewHolder(ViewParent parent) {
    // The holder starts empty. Epoxy calls its bindView with the inflated view before bind.
    return new HomeCoachAssessmentModel.Holder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HomeCoachAssessmentModel.Holder objectHolder, int position) {
    // Throws if the hashCode differs from the one recorded when the model was added. The message
    // tells this check apart from the post-bind one.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HomeCoachAssessmentModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeCoachAssessmentModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Epoxy turns the CharSequence into the model's long id, so a stable string key gives the same
   * id on every build.
   */
  public HomeCoachAssessmentModelBuilder setKey(CharSequence key) {
    super.id(key);
    return this;
  }

  public HomeCoachAssessmentModelBuilder setType(ScheduleType type) {
    // onMutation must come before the assignment, so the model is checked before it changes.
    onMutation();
    this.coachType = type;
    return this;
  }

  public HomeCoachAssessmentModelBuilder setCoverPhoto(String coverPhoto) {
    onMutation();
    this.coverPhotoUrl = coverPhoto;
    return this;
  }

  public HomeCoachAssessmentModelBuilder setName(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public HomeCoachAssessmentModelBuilder setOverview(String overview) {
    onMutation();
    this.overview = overview;
    return this;
  }

  public HomeCoachAssessmentModelBuilder setCurrentProgressDescription(String currentProgressDescription) {
    onMutation();
    this.currentProgressDescription = currentProgressDescription;
    return this;
  }

  public HomeCoachAssessmentModelBuilder setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.onClickListener = clickListener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base add comes first, then the hash is recorded for the pre-bind and post-bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(HomeCoachAssessmentModel.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HomeCoachAssessmentModelBuilder)) return false;
    // super.equals compares Epoxy's own model state, such as the id, before the fields here.
    if (!super.equals(o)) return false;
    HomeCoachAssessmentModelBuilder that = (HomeCoachAssessmentModelBuilder) o;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (overview != null ? !overview.equals(that.overview) : that.overview != null) return false;
    if (currentProgressDescription != null ? !currentProgressDescription.equals(that.currentProgressDescription) : that.currentProgressDescription != null) return false;
    if (coverPhotoUrl != null ? !coverPhotoUrl.equals(that.coverPhotoUrl) : that.coverPhotoUrl != null) return false;
    // Only whether a listener is set counts. A new lambda on each build does not make the model
    // unequal or trigger a rebind.
    if ((onClickListener == null) != (that.onClickListener == null)) return false;
    // Enum values are compared by identity, which matches equals for enums.
    if (coachType != that.coachType) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each field folds in as 31 times the running result plus the field's hash, with null as 0. A
    // model whose six fields are all null hashes to super.hashCode() times 31 to the sixth power.
    int result = super.hashCode();
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (overview != null ? overview.hashCode() : 0);
    result = 31 * result + (currentProgressDescription != null ? currentProgressDescription.hashCode() : 0);
    result = 31 * result + (coverPhotoUrl != null ? coverPhotoUrl.hashCode() : 0);
    // Contributes 1 when a listener is set and 0 when not, matching equals.
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (coachType != null ? coachType.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the listener, which equals and hashCode also treat only by presence.
    return "HomeCoachAssessmentModel_{" +
        "name=" + name +
        ", overview=" + overview +
        ", currentProgressDescription=" + currentProgressDescription +
        ", coverPhotoUrl=" + coverPhotoUrl +
        ", coachType=" + coachType +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // The layout Epoxy inflates when no other layout is set on the model.
    return R.layout.item_home_coach_assessment;
  }
}
