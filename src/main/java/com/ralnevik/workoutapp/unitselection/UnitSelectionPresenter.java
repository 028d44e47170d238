/*
 * Saves the user's weight and distance unit choices to preferences and derives a matching size
 * unit from the distance unit. It then marks onboarding as complete and asks the view to show the
 * main view.
 */
package com.ralnevik.workoutapp.unitselection;

import androidx.annotation.NonNull;

import com.ralnevik.workoutapp.analytics.Analytics;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.data.prefs.AppPreferences;

public class UnitSelectionPresenter implements UnitSelectionContract$Presenter {

    private final AppPreferences appPreferences;

    private final Analytics analytics;

    private final UnitSelectionContract$View unitSelectionView;

    public UnitSelectionPresenter(@NonNull UnitSelectionContract$View unitSelectionView,
                                  @NonNull AppPreferences appPreferences,
                                  @NonNull Analytics analytics) {
        this.unitSelectionView = unitSelectionView;
        this.appPreferences = appPreferences;
        this.analytics = analytics;

        unitSelectionView.setPresenter(this);
    }

    @Override
    public void saveUnitPreferences(MeasurementUnit weightUnit, MeasurementUnit distanceUnit) {
        analytics.logEvent("UNIT_SELECTION_SAVE_CLICKED");

        appPreferences.setWeightUnit(weightUnit);
        appPreferences.setDistanceUnit(distanceUnit);

        // Size unit follows distance unit: KILOMETRES gives CENTIMETRES and MILES gives INCHES;
        // any other distance unit leaves the stored size unit as it was.
        if(distanceUnit == MeasurementUnit.KILOMETRES){
            appPreferences.setSizeUnit(MeasurementUnit.CENTIMETRES);
        } else if(distanceUnit == MeasurementUnit.MILES){
            appPreferences.setSizeUnit(MeasurementUnit.INCHES);
        }

        // The flag is set only after all units are written, just before the view moves on.
        appPreferences.setOnboardingComplete(true);

        unitSelectionView.showMainView();
    }

}
