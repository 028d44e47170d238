/*
 * Provides the sets-per-muscle-group item for the coach assessment detail list, holding a map from
 * muscle to set count and a muscle image size. The setters call onMutation before they store a
 * value, so the base model knows of each change. equals and hashCode cover both fields on top of
 * the base state, and these are what the bind-time checks compare once addTo has recorded the
 * model.
 */
package com.ralnevik.workoutapp.coachassessmentdetail.viewmodel;

import android.view.ViewParent;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.Muscle;

import java.util.Map;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for the sets per muscle group item. Checks that the model is not changed while it is being bound.
 */
public class SetsPerMuscleGroupModel2 extends SetsPerMuscleGroupModel
    implements GeneratedModel<SetsPerMuscleGroupModel.Holder> {

  @Override
  public void handlePostBind(SetsPerMuscleGroupModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, SetsPerMuscleGroupModel.Holder object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public SetsPerMuscleGroupModel2 id(long id) {
    // Narrows the return type so the id call can be chained with the setters.
    super.id(id);
    return this;
  }

  public SetsPerMuscleGroupModel2 setSetsPerMuscleGroupMap(Map<Muscle, Integer> setsPerMuscleGroupMap) {
    // The map is stored as given, so edits made to that map object later do not go through
    // onMutation.
    this.onMutation();
    this.setsPerMuscleGroupMap = setsPerMuscleGroupMap;
    return this;
  }

  public SetsPerMuscleGroupModel2 setMuscleImageViewSize(MuscleGroupModel.ImageSize muscleImageViewSize) {
    this.onMutation();
    this.muscleImageViewSize = muscleImageViewSize;
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController holder) {
    super.addTo(holder);
    // super.addTo runs first so that the model is registered before its state is recorded for the
    // bind checks.
    addWithDebugValidation(holder);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_coach_assessment_detail_sets_per_muscle_group;
  }

  @Override
  public SetsPerMuscleGroupModel.Holder createNewHolder(ViewParent parent) {
    // A new, empty holder is returned each time; the parent view is ignored.
    return new SetsPerMuscleGroupModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SetsPerMuscleGroupModel2)) {
      return false;
    }
    if (super.equals(o)) {
      SetsPerMuscleGroupModel2 that = (SetsPerMuscleGroupModel2) o;
      // Map.equals compares entries, so two separate maps holding the same muscle counts compare
      // equal.
      if ((setsPerMuscleGroupMap == null ? that.setsPerMuscleGroupMap != null : !setsPerMuscleGroupMap.equals(that.setsPerMuscleGroupMap))) {
        return false;
      }
      if ((muscleImageViewSize == null ? that.muscleImageViewSize != null : !muscleImageViewSize.equals(that.muscleImageViewSize))) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151 + (setsPerMuscleGroupMap != null ? setsPerMuscleGroupMap.hashCode() : 0);
    // The first term weights the base hash by 31^5 and adds the map's hash; a null map or a null
    // size contributes 0 at its step.
    result = 31 * result + (muscleImageViewSize != null ? muscleImageViewSize.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SetsPerMuscleGroupModel_{"
        + "setsPerMuscleGroupMap=" + setsPerMuscleGroupMap
        + ", muscleImageViewSize=" + muscleImageViewSize
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(SetsPerMuscleGroupModel.Holder holder) {
    super.unbind(holder);
  }
}
