/*
 * Holds the values for one exercise header row in an Epoxy list and keeps Epoxy's change checks in
 * step with them. The chained setters call onMutation() and then write inherited fields. addTo
 * registers the model and records its state, and handlePreBind and handlePostBind compare the
 * current hashCode with that record, so a change made after adding is reported when debug
 * validation is on. equals and hashCode cover the texts, URLs and flags by value, but the five
 * click listeners only by whether each is set. getDefaultLayout names the row layout.
 */
package com.ralnevik.workoutapp.workoutsessionexercise.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;

public class WorkoutSessionExerciseHeaderModelBuilder extends WorkoutSessionExerciseHeaderModel
        implements GeneratedModel<WorkoutSessionExerciseHeaderModel.Holder> {
  /**
   * Epoxy calls this once for each new view holder, and parent is not used, so every call yields a
   * fresh, unbound Holder.
   */
  @Override
  public WorkoutSessionExerciseHeaderModel.Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  /**
   * Each field setter here calls onMutation() before it assigns. setTitle is the only setter that skips it
   * and goes straight to the superclass, so a new field setter should follow the onMutation() pattern.
   */
  public WorkoutSessionExerciseHeaderModelBuilder setCustom(boolean custom) {
    // onMutation() runs before the write, so when Epoxy rejects the change because the model is
    // already in a built controller, isCustomExercise keeps its old value.
    onMutation();
    isCustomExercise = custom;
    return this;
  }

  /**
   * Listeners count only by presence in equals and hashCode, so replacing one non-null listener
   * with another leaves the model equal, although onMutation() still runs.
   */
  public WorkoutSessionExerciseHeaderModelBuilder setExerciseHistoryClickListener(
          View.OnClickListener historyClickListener) {
    onMutation();
    this.historyClickListener = historyClickListener;
    return this;
  }

  public WorkoutSessionExerciseHeaderModelBuilder setExerciseImageViewClickListener(
          View.OnClickListener imageClickListener) {
    onMutation();
    this.imageClickListener = imageClickListener;
    return this;
  }

  public WorkoutSessionExerciseHeaderModelBuilder setExerciseNameLayoutClickListener(
          View.OnClickListener exerciseNameClickListener) {
    onMutation();
    this.exerciseNameClickListener = exerciseNameClickListener;
    return this;
  }

  public WorkoutSessionExerciseHeaderModelBuilder setExerciseNotesClickListener(
          View.OnClickListener notesClickListener) {
    onMutation();
    this.notesClickListener = notesClickListener;
    return this;
  }

  public WorkoutSessionExerciseHeaderModelBuilder setExerciseStatisticsClickListener(
          View.OnClickListener statisticsClickListener) {
    onMutation();
    this.statisticsClickListener = statisticsClickListener;
    return this;
  }

  /**
   * Runs after the bind, so any write made during binding to a field that hashCode reads changes
   * the hash and is reported with the row's position.
   */
  @Override
  public void handlePostBind(WorkoutSessionExerciseHeaderModel.Holder holder, int position) {
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The superclass stores the id, and the override only narrows the return type so that chained
   * calls keep this builder's setters.
   */
  @Override
  public WorkoutSessionExerciseHeaderModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Catches setter calls made after addTo but before the row is bound, by comparing the hash with
   * the one recorded when the model was added.
   */
  @Override
  public void handlePreBind(
      EpoxyViewHolder controller, WorkoutSessionExerciseHeaderModel.Holder holder, int position) {
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Same narrowed return as id(long); Epoxy turns the CharSequence key into the model's id.
   */
  public WorkoutSessionExerciseHeaderModelBuilder id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Setter and field names differ here (name into exerciseName, and restTimeText into restTime
   * below); toString labels values by the setter names.
   */
  public WorkoutSessionExerciseHeaderModelBuilder setName(String name) {
    onMutation();
    exerciseName = name;
    return this;
  }

  public WorkoutSessionExerciseHeaderModelBuilder setNotesEmpty(boolean notesEmpty) {
    onMutation();
    this.notesEmpty = notesEmpty;
    return this;
  }

  public WorkoutSessionExerciseHeaderModelBuilder setRestTimeText(String restTimeText) {
    onMutation();
    restTime = restTimeText;
    return this;
  }

  public WorkoutSessionExerciseHeaderModelBuilder setStandardResolutionUrl(String standardResolutionUrl) {
    onMutation();
    this.standardResolutionUrl = standardResolutionUrl;
    return this;
  }

  public WorkoutSessionExerciseHeaderModelBuilder setThumbnailUrl(String thumbnailUrl) {
    onMutation();
    this.thumbnailUrl = thumbnailUrl;
    return this;
  }

  /**
   * A match needs the same builder class and equal superclass state first; each text field is then
   * compared null-safely, so two nulls count as equal but a null against a value does not.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof WorkoutSessionExerciseHeaderModelBuilder)) {
      return false;
    } else if (!super.equals(o)) {
      return false;
    } else {
      WorkoutSessionExerciseHeaderModel model = (WorkoutSessionExerciseHeaderModelBuilder)o;
      if (this.exerciseName != null) {
        if (!this.exerciseName.equals(model.exerciseName)) {
          return false;
        }
      } else if (model.exerciseName != null) {
        return false;
      }

      if (this.restTime != null) {
        if (!this.restTime.equals(model.restTime)) {
          return false;
        }
      } else if (model.restTime != null) {
        return false;
      }

      if (this.thumbnailUrl != null) {
        if (!this.thumbnailUrl.equals(model.thumbnailUrl)) {
          return false;
        }
      } else if (model.thumbnailUrl != null) {
        return false;
      }

      if (this.standardResolutionUrl != null) {
        if (!this.standardResolutionUrl.equals(model.standardResolutionUrl)) {
          return false;
        }
      } else if (model.standardResolutionUrl != null) {
        return false;
      }

      // Flags compare by value and listeners only by null-ness, so a fresh listener instance on
      // its own never makes two headers differ.
      if (this.isCustomExercise != model.isCustomExercise) {
        return false;
      } else if (this.notesEmpty != model.notesEmpty) {
        return false;
      } else if ((this.imageClickListener == null) != (model.imageClickListener == null)) {
        return false;
      } else if ((this.exerciseNameClickListener == null) != (model.exerciseNameClickListener == null)) {
        return false;
      } else if ((this.historyClickListener == null) != (model.historyClickListener == null)) {
        return false;
      } else if ((this.notesClickListener == null) != (model.notesClickListener == null)) {
        return false;
      } else {
        return (this.statisticsClickListener == null) == (model.statisticsClickListener == null);
      }
    }
  }

  /**
   * super.addTo adds the model to the controller, and addWithDebugValidation then records the
   * state that the pre-bind and post-bind checks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    this.addWithDebugValidation(controller);
  }

  @Override
  public void unbind(WorkoutSessionExerciseHeaderModel.Holder holder) {
    super.unbind(holder);
  }

  /**
   * Mirrors equals field for field in the same order, so equal models hash alike. Each step adds
   * one field's share and multiplies by 31; null texts, false flags and absent listeners add 0,
   * and set flags or listeners add 1. For example, setting only notesClickListener shifts the
   * result by 31 (1 added, then one multiply), while statisticsClickListener shifts it by 1; int
   * overflow just wraps.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = (result + (this.exerciseName != null ? this.exerciseName.hashCode() : 0)) * 31;
    result = (result + (this.restTime != null ? this.restTime.hashCode() : 0)) * 31;
    result = (result + (this.thumbnailUrl != null ? this.thumbnailUrl.hashCode() : 0)) * 31;
    result = (result + (this.standardResolutionUrl != null ? this.standardResolutionUrl.hashCode() : 0)) * 31;
    result = (result + (this.isCustomExercise ? 1 : 0)) * 31;
    result = (result + (this.notesEmpty ? 1 : 0)) * 31;
    result = (result + (this.imageClickListener != null ? 1 : 0)) * 31;
    result = (result + (this.exerciseNameClickListener != null ? 1 : 0)) * 31;
    result = (result + (this.historyClickListener != null ? 1 : 0)) * 31;
    result = (result + (this.notesClickListener != null ? 1 : 0)) * 31;
    return result + (this.statisticsClickListener != null ? 1 : 0);
  }

  /**
   * Epoxy inflates this layout for the row unless a different layout is set on the model.
   */
  @Override
  public int getDefaultLayout() {
    return R.layout.item_workout_session_exercise_header;
  }

  /**
   * Listeners print through their own toString, and the superclass's description is appended after
   * the closing brace.
   */
  @Override
  public String toString() {
    return "WorkoutSessionExerciseHeaderModel_{name=" + this.exerciseName + ", restTimeText=" + this.restTime + ", thumbnailUrl=" + this.thumbnailUrl + ", standardResolutionUrl=" + this.standardResolutionUrl + ", custom=" + this.isCustomExercise + ", notesEmpty=" + this.notesEmpty + ", exerciseImageViewClickListener=" + this.imageClickListener + ", exerciseNameLayoutClickListener=" + this.exerciseNameClickListener + ", exerciseHistoryClickListener=" + this.historyClickListener + ", exerciseNotesClickListener=" + this.notesClickListener + ", exerciseStatisticsClickListener=" + this.statisticsClickListener + "}" + super.toString();
  }
}
