/*
 * Builds the muscle picker grid in three sections (upper body, lower body, other), each led by a
 * subheader, a divider and a spacer, then one tile per muscle. The three arrays and the selection
 * list come in through setters and must all be set before a build runs, because buildModels
 * iterates the arrays and calls contains on the list directly. A tile click does not change any
 * state here. It only reports the muscle to the listener, and the tile redraws once a new
 * selection is set and another build is requested.
 */
package com.ralnevik.workoutapp.muscles;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.coachassessmentdetail.viewmodel.MuscleGroupModel;
import com.ralnevik.workoutapp.coachassessmentdetail.viewmodel.MuscleGroupModelBuilder;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.helper.viewmodel.SubheaderItemModel;

import java.util.List;

import unnamed.DividerModel;
import unnamed.EpoxyModelBase;
import unnamed.PaddingModel;

public class MusclesController extends EpoxyController {

  // Created and given fixed ids by MusclesController_EpoxyHelper
  SubheaderItemModel lowerBodySubheaderModel;

  PaddingModel lowerBodySubheaderPaddingModel;

  PaddingModel upperBodySubheaderPaddingModel;

  DividerModel upperBodySubheaderDividerModel;

  SubheaderItemModel upperBodySubheaderModel;

  DividerModel lowerBodySubheaderDividerModel;

  DividerModel otherSubheaderDividerModel;

  SubheaderItemModel otherSubheaderModel;

  PaddingModel otherSubheaderPaddingModel;

  private Context context;
  private Muscle[] upperBodyMuscles;
  private Muscle[] lowerBodyMuscles;
  private Muscle[] otherMuscles;
  /**
   * Held by reference and read only during a build, so later changes to this list show up only
   * after the next requestModelBuild.
   */
  private List<Muscle> selectedMuscles;

  private MuscleSelectionListener listener;

  public MusclesController(Context context, MuscleSelectionListener listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override
  public void buildModels() {
    // Each header row overrides its span size to totalSpanCount so it fills a whole grid row. With
    // the fragment's span count of 3, a header takes all 3 columns, while tiles keep the default
    // span and share rows three at a time.
    upperBodySubheaderModel
        .subheader(context.getString(R.string.upper_body))
        .applySpanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount)
        .addTo(this);

    upperBodySubheaderDividerModel
        .padding(DividerModel.Padding.FULL_WIDTH)
        .applySpanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount)
        .addTo(this);

    upperBodySubheaderPaddingModel
        .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
        .applySpanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount)
        .addTo(this);

    // Tiles follow array order. An empty array leaves the section with only its subheader, divider
    // and spacer.
    for (final Muscle muscle : upperBodyMuscles) {
      addMuscleGroupModel(muscle);
    }

    lowerBodySubheaderModel
        .subheader(context.getString(R.string.lower_body))
        .applySpanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount)
        .addTo(this);

    lowerBodySubheaderDividerModel
        .padding(DividerModel.Padding.FULL_WIDTH)
        .applySpanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount)
        .addTo(this);

    lowerBodySubheaderPaddingModel
        .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
        .applySpanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount)
        .addTo(this);

    for (final Muscle muscle : lowerBodyMuscles) {
      addMuscleGroupModel(muscle);
    }

    otherSubheaderModel
        .subheader(context.getString(R.string.other))
        .applySpanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount)
        .addTo(this);

    otherSubheaderDividerModel
        .padding(DividerModel.Padding.FULL_WIDTH)
        .applySpanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount)
        .addTo(this);

    otherSubheaderPaddingModel
        .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
        .applySpanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount)
        .addTo(this);

    for (final Muscle muscle : otherMuscles) {
      addMuscleGroupModel(muscle);
    }
  }

  /**
   * The muscle's toString is the tile key, so it must differ across all three arrays. A muscle
   * listed in two sections would give two tiles the same key.
   */
  private void addMuscleGroupModel(Muscle muscle) {
    new MuscleGroupModelBuilder()
        .key(muscle.toString())
        .muscle(muscle)
        .muscleImageViewSize(MuscleGroupModel.ImageSize.XLARGE)
        .selected(selectedMuscles.contains(muscle))
        .clickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // The click is only forwarded. The highlighted state changes after the listener's
                // side calls setSelectedMuscles and requests a rebuild.
                listener.onMuscleSelected(muscle);
              }
            })
        .addTo(this);
  }

  /**
   * None of the setters rebuilds. The caller must follow them with requestModelBuild, as
   * MusclesFragment does.
   */
  public void setLowerBodyMuscles(Muscle[] muscles) {
    this.lowerBodyMuscles = muscles;
  }

  public void setOtherMuscles(Muscle[] muscles) {
    this.otherMuscles = muscles;
  }

  public void setSelectedMuscles(List<Muscle> selected) {
    this.selectedMuscles = selected;
  }

  public void setUpperBodyMuscles(Muscle[] muscles) {
    this.upperBodyMuscles = muscles;
  }

  /**
   * Implemented by MusclesFragment, which passes each clicked muscle on to its presenter.
   */
  public interface MuscleSelectionListener {
    void onMuscleSelected(Muscle muscle);
  }
}
