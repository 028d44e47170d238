/*
 * Epoxy model for the sets-per-muscle card: a donut pie chart of set counts, a three-column legend
 * grid fed by a nested controller, and two chips for primary and secondary muscles. The holder
 * configures the chart and the legend once, when its view is bound. Each model bind replaces the
 * chart data, passes the same map and the same colour array to the legend controller and rebuilds
 * it, then sets the chips. Chart and legend both walk the map in insertion order and read colours
 * by position.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.statistics.SetsPerMuscleMarkerView;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.github.mikephil.charting.components.MarkerView;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import unnamed.SpacingItemDecoration;

public abstract class SetsPerMuscleChartModel extends EpoxyModelWithHolder<SetsPerMuscleChartModel.Holder> {

	/**
	 * The insertion order fixes both the slice order and the legend order.
	 */
	public LinkedHashMap<Muscle, Integer> setsPerMuscle;

	public boolean primaryMusclesSelected;

	public boolean secondaryMusclesSelected;

	public View.OnClickListener primaryMusclesClickListener;

	public View.OnClickListener secondaryMusclesClickListener;

	@Override
	public void bind(Holder holder) {
		holder.setChartData(setsPerMuscle);

		Holder.getLegendController(holder).setSetsPerMuscleData(setsPerMuscle);
		// The legend receives colour resource ids, not colour values; each legend row resolves its
		// own id.
		Holder.getLegendController(holder).setColors(Holder.getChartColors(holder));
		Holder.getLegendController(holder).requestModelBuild();

		// The checked state is reapplied from the model on every bind, so the model fields decide
		// what the chips show after a rebind.
		holder.primaryMusclesChip.setChecked(primaryMusclesSelected);
		holder.secondaryMusclesChip.setChecked(secondaryMusclesSelected);
		holder.primaryMusclesChip.setOnClickListener(primaryMusclesClickListener);
		holder.secondaryMusclesChip.setOnClickListener(secondaryMusclesClickListener);
	}

	public static class Holder extends BaseEpoxyHolder {

		@BindView(R.id.sets_per_muscle_pie_chart)
		PieChart setsPerMusclePieChart;

		@BindView(R.id.muscle_legend_recycler_view)
		EpoxyRecyclerView muscleLegendRecyclerView;

		@BindView(R.id.primary_muscles_chip)
		Chip primaryMusclesChip;

		@BindView(R.id.secondary_muscles_chip)
		Chip secondaryMusclesChip;

		public MuscleLegendController legendController;

		/**
		 * These are colour resource ids; the data set resolves them through a Context, and legend
		 * rows through getColor.
		 */
		public final int[] chartColors = new int[]{
				R.color.deep_purple,
				R.color.light_blue,
				R.color.deep_orange,
				R.color.amber,
				R.color.grass_green,
				R.color.pink,
				R.color.teal,
				R.color.peach,
				R.color.material_indigo,
				R.color.material_brown
		};

		public static int[] getChartColors(Holder holder) {
			return holder.chartColors;
		}

		public static MuscleLegendController getLegendController(Holder holder) {
			return holder.legendController;
		}

		@Override
		public void bindView(View view) {
			super.bindView(view);

			// In percent mode each slice shows its share of the total; for example, counts 6, 3
			// and 1 display as 60, 30 and 10 percent.
			setsPerMusclePieChart.setUsePercentValues(true);
			setsPerMusclePieChart.setDrawEntryLabels(false);
			setsPerMusclePieChart.setHoleColor(getContext().getResources().getColor(android.R.color.transparent));
			// The radii are percentages of the chart radius, so the translucent ring runs from 60
			// to 65 percent.
			setsPerMusclePieChart.setHoleRadius(60f);
			setsPerMusclePieChart.setTransparentCircleRadius(65f);
			setsPerMusclePieChart.getDescription().setEnabled(false);
			setsPerMusclePieChart.getLegend().setEnabled(false);
			setsPerMusclePieChart.setCenterText(view.getResources().getString(R.string.sets_per_muscle));
			setsPerMusclePieChart.setCenterTextColor(getContext().getResources().getColor(R.color.white));
			// getDimension returns pixels while this setter takes dp, so dividing by density
			// converts back; for example, 28 pixels at density 2 become 14.
			setsPerMusclePieChart.setCenterTextSize(getContext().getResources().getDimension(R.dimen.font_size_body_1) / getContext().getResources().getDisplayMetrics().density);

			MarkerView chartMarker = new SetsPerMuscleMarkerView(getContext(), R.layout.custom_sets_per_muscle_marker);
			chartMarker.setChartView(setsPerMusclePieChart);
			setsPerMusclePieChart.setMarker(chartMarker);

			legendController = new MuscleLegendController();
			// The controller and the grid both use 3 spans and share the controller's span lookup,
			// so each row's width comes from its model.
			legendController.setSpanCount(3);
			GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
			layoutManager.setSpanSizeLookup(legendController.getSpanSizeLookup());
			muscleLegendRecyclerView.setLayoutManager(layoutManager);
			muscleLegendRecyclerView.setAdapter(legendController.getAdapter());
			// Turned off so the legend grid does not scroll on its own inside the outer list.
			muscleLegendRecyclerView.setNestedScrollingEnabled(false);
			muscleLegendRecyclerView.addItemDecoration(
					new SpacingItemDecoration(
							(int) getContext().getResources().getDimension(R.dimen.list_item_spacing_extra_small),
							(int) getContext().getResources().getDimension(R.dimen.list_item_spacing_extra_small)
					)
			);
		}

		public void setChartData(LinkedHashMap<Muscle, Integer> setsPerMuscle) {
			// Clearing first discards the previous data set, so a rebind never shows slices from
			// older data.
			setsPerMusclePieChart.clear();

			List<PieEntry> entries = new ArrayList<>();
			for (Map.Entry<Muscle, Integer> setsPerMusclePoint : setsPerMuscle.entrySet()) {
				// Each entry keeps the count as its value and the Muscle as its data object; for
				// example, 4 chest sets become value 4.0 with that muscle attached.
				entries.add(new PieEntry((float) setsPerMusclePoint.getValue(), setsPerMusclePoint.getKey()));
			}

			PieDataSet setsPerMuscleDataSet = new PieDataSet(entries, "");
			setsPerMuscleDataSet.setColors(chartColors, getContext());
			// Same pixel-to-dp conversion as for the centre text.
			setsPerMuscleDataSet.setValueTextSize(getContext().getResources().getDimension(R.dimen.font_size_caption) / getContext().getResources().getDisplayMetrics().density);
			setsPerMuscleDataSet.setValueTextColor(getContext().getResources().getColor(R.color.white));
			setsPerMuscleDataSet.setEntryLabelColor(getContext().getResources().getColor(R.color.white));
			setsPerMuscleDataSet.setValueFormatter(new PercentFormatter());

			PieData chartData = new PieData(setsPerMuscleDataSet);
			setsPerMusclePieChart.setData(chartData);
			setsPerMusclePieChart.invalidate();
		}

	}

}
