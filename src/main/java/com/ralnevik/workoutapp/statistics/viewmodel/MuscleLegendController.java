/*
 * Builds one legend row per muscle in the map's iteration order. Each row gets the colour at the
 * same position in the colour array. Both setters must run before a build.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.common.domain.model.Muscle;

import java.util.LinkedHashMap;
import java.util.Map;

public class MuscleLegendController extends EpoxyController {

	private int[] colors;
	private LinkedHashMap<Muscle, Integer> setsPerMuscleData;

	@Override
	public void buildModels() {
		int i = 0;
		for (Map.Entry<Muscle, Integer> setsPerMuscle : setsPerMuscleData.entrySet()) {
			new MuscleLegendModel_()
					.id(setsPerMuscle.getKey().toString())
					.colorRes(i < colors.length ? colors[i] : 0)
					.muscle(setsPerMuscle.getKey())
					.setCount(setsPerMuscle.getValue())
					.addTo(this);
			i++;
		}
	}

	public void setColors(int[] colors) {
		this.colors = colors;
	}

	public void setSetsPerMuscleData(LinkedHashMap<Muscle, Integer> setsPerMuscleData) {
		this.setsPerMuscleData = setsPerMuscleData;
	}
}
