/*
 * Renders per-body-part values as a percentage pie chart in an Epoxy list row. The holder sets the
 * chart's look in bindView. Each model bind then passes the model's map to showBodyPartData, which
 * rebuilds the chart's entries from scratch.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import util.BodyPartNames;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.BodyPart;
import com.github.mikephil.charting.charts.PieChart;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.github.mikephil.charting.formatter.PercentFormatter;

import com.github.mikephil.charting.components.Legend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BodyPartsModel extends EpoxyModelWithHolder<BodyPartsModel.Holder> {
  /**
   * Insertion order of this map decides slice and legend order, and bind reads it directly, so it
   * must be non-null when bind runs.
   */
  LinkedHashMap<BodyPart, Float> bodyPartValues;

  @Override
  public void bind(Holder holder) {
    holder.showBodyPartData(bodyPartValues);
  }

  static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.bodyPartsPieChart) PieChart bodyPartsPieChart;

    @Override
    protected void bindView(View itemView) {
      // The chart settings below need bodyPartsPieChart to be set by the time this super call
      // returns.
      super.bindView(itemView);

      // Each slice shows its share of the total rather than the raw Float, so values 3 and 1 show
      // as 75 and 25 percent.
      bodyPartsPieChart.setUsePercentValues(true);
      bodyPartsPieChart.setDrawEntryLabels(false);
      bodyPartsPieChart.setHoleColor(getContext().getResources().getColor(android.R.color.transparent));
      // Both radii are percentages of the chart radius, so the slices form a ring around the
      // center text.
      bodyPartsPieChart.setHoleRadius(60f);
      bodyPartsPieChart.setTransparentCircleRadius(65f);
      bodyPartsPieChart.getDescription().setEnabled(false);
      bodyPartsPieChart.getLegend().setTextColor(getContext().getResources().getColor(2131100330));
      bodyPartsPieChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
      bodyPartsPieChart.getLegend().setWordWrapEnabled(true);
      bodyPartsPieChart.setCenterText(itemView.getResources().getString(2131886638));
      bodyPartsPieChart.setCenterTextColor(getContext().getResources().getColor(2131100330));
      // Pixel dimension converted to dp for the chart
      bodyPartsPieChart.setCenterTextSize(
          getContext().getResources().getDimension(2131165375)
              / getContext().getResources().getDisplayMetrics().density);
    }

    public void showBodyPartData(LinkedHashMap<BodyPart, Float> bodyPartValues) {
      // Clearing first drops the previous data, since this holder may be reused for another bind.
      bodyPartsPieChart.clear();

      List<PieEntry> entries = new ArrayList<>();
      // An empty map yields no entries, so the chart gets an empty data set.
      for (Map.Entry<BodyPart, Float> bodyPartValue : bodyPartValues.entrySet()) {
        entries.add(new PieEntry(bodyPartValue.getValue(), BodyPartNames.getName(getContext(), bodyPartValue.getKey())));
      }

      PieDataSet dataSet = new PieDataSet(entries, "");
      // These are color resource ids resolved through the context, and with more slices than
      // colors the list repeats.
      dataSet.setColors(new int[] {2131099727, 2131099782, 2131099726, 2131099675, 2131099774, 2131100289, 2131100320}, getContext());
      // As in the center text size, a 28px dimension on a density-2 screen gives a text size of
      // 14.
      dataSet.setValueTextSize(getContext().getResources().getDimension(2131165376) / getContext().getResources().getDisplayMetrics().density);
      dataSet.setValueTextColor(getContext().getResources().getColor(2131100330));
      dataSet.setEntryLabelColor(getContext().getResources().getColor(2131100330));

      dataSet.setValueFormatter(new PercentFormatter());

      PieData data = new PieData(dataSet);

      bodyPartsPieChart.setData(data);
      // Triggers a redraw so the replaced data appears.
      bodyPartsPieChart.invalidate();
    }
  }
}
