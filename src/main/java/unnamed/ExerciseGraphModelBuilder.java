/*
 * Each setter calls onMutation before changing a field, and addTo registers the model with a
 * controller under debug validation. The pre-bind and post-bind hooks check that the model was not
 * changed in between. equals and hashCode let the controller tell whether a card's content changed
 * and needs rebinding.
 */
package unnamed;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.common.domain.model.ExerciseGraph;

/**
 * Epoxy model of one exercise graph card (StatisticsExerciseItem), keyed by the graph key. The
 * listener only counts as set or not for equality.
 */
public class ExerciseGraphModelBuilder extends StatisticsExerciseItem
    implements GeneratedModel<StatisticsExerciseItem.StatisticsExerciseViewHolder> {

  @Override
  public StatisticsExerciseViewHolder createNewHolder(ViewParent parent) {
    return new StatisticsExerciseViewHolder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, StatisticsExerciseViewHolder object, int position) {
    // Throws with this message when the model's state differs from what it was when the model was
    // added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(StatisticsExerciseViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ExerciseGraphModelBuilder setGraphKey(CharSequence key) {
    // The key becomes the model id, so a card keeps its identity across rebuilds while its data
    // changes.
    super.id(key);
    return this;
  }

  public ExerciseGraphModelBuilder setExerciseData(ExerciseData exerciseData) {
    // onMutation comes first, so a change to a model that was already added is caught before the
    // field moves.
    onMutation();
    this.exerciseData = exerciseData;
    return this;
  }

  public ExerciseGraphModelBuilder setExerciseGraph(ExerciseGraph exerciseGraph) {
    onMutation();
    this.exerciseGraph = exerciseGraph;
    return this;
  }

  public ExerciseGraphModelBuilder setListener(StatisticsExerciseListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // super.equals covers the base model's own state first.
    if (!(o instanceof ExerciseGraphModelBuilder) || !super.equals(o)) {
      return false;
    }
    ExerciseGraphModelBuilder that = (ExerciseGraphModelBuilder) o;
    if (exerciseData != null ? !exerciseData.equals(that.exerciseData) : that.exerciseData != null) {
      return false;
    }
    if (exerciseGraph != that.exerciseGraph) {
      return false;
    }
    // Only whether a listener is set counts, so a new listener object on each rebuild doesn't
    // force a rebind.
    return (listener == null) == (that.listener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = result + (exerciseData != null ? exerciseData.hashCode() : 0);
    result = 31 * result + (exerciseGraph != null ? exerciseGraph.hashCode() : 0);
    // Listener presence hashes as 1 or 0, matching how equals treats it.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ExerciseGraphModel_{exerciseData=" + exerciseData + ", exerciseGraph=" + exerciseGraph
        + ", listener=" + listener + "}" + super.toString();
  }
}
