/*
 * Builds the RPE picker list: a headline, a subtitle and a spacer, then an option row and a small
 * padding row for each of six fixed RPE levels. setRpeData only stores the current value and
 * texts, so a model build must be requested afterwards for them to appear. Tapping an option sends
 * that option's value to the listener. Before each build, RpeController_EpoxyHelper creates the
 * headline, subtitle and spacer models and gives them fixed ids, so buildModels only configures
 * and adds them.
 */
package com.ralnevik.workoutapp.rpe;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.helper.viewmodel.SubtitleItemModel;
import com.ralnevik.workoutapp.rpe.viewmodel.RpeOptionModelBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.EpoxyModelBase;
import unnamed.PaddingModel;

public class RpeController extends EpoxyController {

  private final Context context;
  private final RpeSelectionListener listener;

  /**
   * Null means no RPE has been chosen, and then no option is marked selected.
   */
  private Float rpe;
  private String title;
  private String setDescription;

  /**
   * RpeController_EpoxyHelper assigns this and the two fields below before every build, which is
   * why they are package-private and never set here.
   */
  HeadlineModel2 headlineModel;

  SubtitleItemModel subtitleModel;

  PaddingModel subtitlePaddingModel;

  public RpeController(Context context, RpeSelectionListener listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override
  public void buildModels() {
    headlineModel
        .headline(title)
        .addTo(this);

    subtitleModel
        .subtitle(setDescription)
        .addTo(this);

    subtitlePaddingModel
        .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
        .addTo(this);

    for (RpeOption rpeOption : getRpeOptions()) {
      // An id derived from the value keeps each option's row stable, so a rebuild with a different
      // selection updates rows in place.
      new RpeOptionModelBuilder()
          .stableIds(rpeOption.getValue())
          .value(rpeOption.getValue())
          .title(rpeOption.getTitle())
          .description(rpeOption.getDescription())
          .colorResource(rpeOption.getColorResource())
          .selected(rpe != null && rpe == rpeOption.getValue())
          .clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // rpeOption is a fresh variable on each loop pass, so each listener reports its own
              // row's value.
              listener.onRpeSelected(rpeOption.getValue());
            }
          })
          .addTo(this);

      new PaddingModel()
          .setId(rpeOption.getValue() + "_padding")
          .setSpacing(EpoxyModelBase.SpacingValue.XSMALL)
          .addTo(this);
    }
  }

  /**
   * A new list is built on every call, ordered from the highest value down. The values 6 and 4
   * carry the five_to_six and one_to_four strings, so those rows report 6 or 4 when picked.
   */
  public List<RpeOption> getRpeOptions() {
    List<RpeOption> rpeOptions = new ArrayList<>();
    rpeOptions.add(new RpeOption(10f, context.getString(R.string.rpe_ten_title), context.getString(R.string.rpe_ten_description), R.color.material_red));
    rpeOptions.add(new RpeOption(9f, context.getString(R.string.rpe_nine_title), context.getString(R.string.rpe_nine_description), R.color.material_orange));
    rpeOptions.add(new RpeOption(8f, context.getString(R.string.rpe_eight_title), context.getString(R.string.rpe_eight_description), R.color.yellow));
    rpeOptions.add(new RpeOption(7f, context.getString(R.string.rpe_seven_title), context.getString(R.string.rpe_seven_description), R.color.grass_green));
    rpeOptions.add(new RpeOption(6f, context.getString(R.string.rpe_five_to_six_title), context.getString(R.string.rpe_five_to_six_description), R.color.light_blue));
    rpeOptions.add(new RpeOption(4f, context.getString(R.string.rpe_one_to_four_title), context.getString(R.string.rpe_one_to_four_description), R.color.material_purple_400));
    return rpeOptions;
  }

  /**
   * Only stores the values and does not rebuild, so the caller has to request a model build
   * afterwards.
   */
  public void setRpeData(Float rpe, String title, String setDescription) {
    this.rpe = rpe;
    this.title = title;
    this.setDescription = setDescription;
  }

  public interface RpeSelectionListener {
    void onRpeSelected(float rpe);
  }
}
