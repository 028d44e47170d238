/*
 * Builds the muscle-importance list: a headline, a subtitle and a small spacer, then a selector
 * row and a divider for each entry of the muscle-to-level map. setMuscleImportanceMap stores the
 * map and requests a build. Every selector's change is forwarded to the listener given to
 * setListener. The build reads the map directly, so the map must be set before a build runs.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.content.Context;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel;
import com.ralnevik.workoutapp.helper.viewmodel.SubtitleModel;

import java.util.Map;

import unnamed.DividerModel;
import unnamed.EpoxyModelBase;
import unnamed.PaddingModel;

public class MuscleImportanceController extends EpoxyController {

  public interface MuscleImportanceListener {
    void onImportanceChanged(Muscle muscle, MuscleImportanceLevel importance);
  }

  @AutoModel
  PaddingModel subtitlePaddingModel;

  @AutoModel
  HeadlineModel2 headlineModel;

  @AutoModel
  SubtitleModel subtitleModel;

  private MuscleImportanceListener listener;

  private Context context;

  private Map<Muscle, MuscleImportanceLevel> muscleImportanceMap;

  public MuscleImportanceController(Context context) {
    this.context = context;
  }

  @Override
  protected void buildModels() {
    headlineModel.headline(context.getString(R.string.coachassessment_muscle_importance_title))
      .addTo(this);

    subtitleModel.subtitle(context.getString(R.string.coachassessment_muscle_importance_subtitle))
      .addTo(this);

    subtitlePaddingModel.setSpacing(EpoxyModelBase.SpacingValue.SMALL)
      .addTo(this);

    // Rows follow the map's iteration order. An empty map leaves just the three header models.
    for (Map.Entry<Muscle, MuscleImportanceLevel> entry : muscleImportanceMap.entrySet()) {
      Muscle muscle = entry.getKey();
      MuscleImportanceLevel importance = entry.getValue();
      // The id comes from the muscle's string form, so each row keeps its id across rebuilds and
      // Epoxy can diff it.
      new MuscleImportanceSelectorModel_()
        .id(muscle.toString())
        .muscle(muscle)
        .importance(importance)
        .listener(new MuscleImportanceSelectorModel.MuscleImportanceSelectorListener() {
          @Override
          public void onImportanceChanged(Muscle muscle, MuscleImportanceLevel importance) {
            // Reads the listener field when the callback fires, so a listener set after the build
            // is still used.
            listener.onImportanceChanged(muscle, importance);
          }
        })
        .addTo(this);

      // The suffixed id keeps the divider distinct from its row: a muscle that prints as X gives
      // the ids X and X_divider.
      new DividerModel()
        .id(muscle + "_divider")
        .padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT)
        .addTo(this);
    }
  }

  public void setListener(MuscleImportanceListener listener) {
    this.listener = listener;
  }

  /**
   * Every call triggers a rebuild, even if the same map is passed again.
   */
  public void setMuscleImportanceMap(Map<Muscle, MuscleImportanceLevel> muscleImportanceMap) {
    this.muscleImportanceMap = muscleImportanceMap;
    requestModelBuild();
  }
}
