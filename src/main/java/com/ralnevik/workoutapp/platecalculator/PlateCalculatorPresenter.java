/*
 * Backs the plate calculator with Realm. subscribe opens the default Realm that every other method
 * uses and unsubscribe closes it, so all calls must fall between the two. loadPlateCalculator
 * queries bars and plates for the current weight unit, heaviest first, keeps them and passes them
 * to the view; setBarSelected relies on that kept bar list. calculatePlatesPerSide greedily fills
 * half of the weight left after the selected bar with the available plates, and the remaining
 * methods each write one change inside a Realm transaction.
 */
package com.ralnevik.workoutapp.platecalculator;

import com.ralnevik.workoutapp.common.data.local.model.Bar;
import com.ralnevik.workoutapp.common.data.local.model.Plate;
import com.ralnevik.workoutapp.data.prefs.AppPreferences;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class PlateCalculatorPresenter implements PlateCalculatorContract$Presenter {

    private final PlateCalculatorContract$View plateCalculatorView;
    private final AppPreferences appPreferences;
    private Realm realm;
    /**
     * Results of the last load; setBarSelected walks this list, so loadPlateCalculator must have
     * run first.
     */
    private List<Bar> bars;
    private List<Plate> plates;

    public PlateCalculatorPresenter(PlateCalculatorContract$View plateCalculatorView, AppPreferences appPreferences) {
        this.plateCalculatorView = plateCalculatorView;
        this.appPreferences = appPreferences;
        // Registers with the view here, so the view has its presenter as soon as this object
        // exists.
        plateCalculatorView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void loadPlateCalculator() {
        RealmQuery<Bar> barQuery = realm.where(Bar.class);
        // The unit is stored as text, so it is matched against the preference's toString.
        barQuery.equalTo("measurementUnit", appPreferences.getWeightUnit().toString());
        bars = barQuery.findAllSorted("weight", Sort.DESCENDING);

        RealmQuery<Plate> plateQuery = realm.where(Plate.class);
        plateQuery.equalTo("measurementUnit", appPreferences.getWeightUnit().toString());
        plates = plateQuery.findAllSorted("weight", Sort.DESCENDING);

        plateCalculatorView.updateView(bars, plates, appPreferences.getWeightIncrement(), appPreferences.getWeightUnit());
        plateCalculatorView.updateUsageText(appPreferences.getPlateCalculatorRemainingUsage());
    }

    @Override
    public void calculatePlatesPerSide(Float totalWeight) {
        // With no weight entered, the view gets the empty-weight message and an empty result.
        if (totalWeight == null) {
            plateCalculatorView.showEmptyWeightMessage();
            plateCalculatorView.updatePlatesPerSide(new ArrayList<PlatePerSide>());
            return;
        }

        List<PlatePerSide> plateList = new ArrayList<>();

        RealmQuery<Bar> barQuery = realm.where(Bar.class);
        barQuery.equalTo("measurementUnit", appPreferences.getWeightUnit().toString());
        barQuery.equalTo("selected", true);
        // Only the first selected bar is used; with none, the bar weight stays 0 below.
        Bar selectedBar = barQuery.findFirst();

        RealmQuery<Plate> plateQuery = realm.where(Plate.class);
        plateQuery.equalTo("measurementUnit", appPreferences.getWeightUnit().toString());
        plateQuery.equalTo("available", true);
        // Heaviest first, so the greedy loop below tries the largest plates before the smaller
        // ones.
        List<Plate> availablePlates = realm.copyFromRealm(plateQuery.findAllSorted("weight", Sort.DESCENDING));

        float barWeight = 0F;
        if (selectedBar != null)
            barWeight = selectedBar.getWeight();

        // Example: a total of 100 with a 20 bar leaves 80, which is 40 per side.
        float remainingWeight = totalWeight - barWeight;

        // If there is no remaining weight after removing the bar
        if (remainingWeight <= 0) {
            plateCalculatorView.showNoPlatesMessage();
            plateCalculatorView.updatePlatesPerSide(new ArrayList<PlatePerSide>());
            return;
        }

        // Example with 40 per side: a 20 plate with count 2 allows 1 per side, leaving 20; a 10
        // plate with count 4 allows 2, leaving 0; later plates fit 0 times and are skipped.
        float weightPerSide = remainingWeight / 2;
        for (Plate plate : availablePlates) {
            // Number of plates that fit into the remaining weight per side
            int numberOfPlates = (int) (weightPerSide / plate.getWeight());
            // Available number of plates
            int availableNumberOfPlates = plate.getNumberOfPlates() / 2;
            // Together the two branches use the smaller of what fits and what is available on one
            // side.
            if (numberOfPlates > 0 && numberOfPlates <= availableNumberOfPlates) {
                plateList.add(new PlatePerSide(numberOfPlates, plate));
                weightPerSide -= (numberOfPlates * plate.getWeight());
            } else if (numberOfPlates > 0 && numberOfPlates > availableNumberOfPlates) {
                plateList.add(new PlatePerSide(availableNumberOfPlates, plate));
                weightPerSide -= (availableNumberOfPlates * plate.getWeight());
            }
        }

        // If there are remaining weight after using all the plates
        if (weightPerSide > 0) {
            plateCalculatorView.showNoPlatesMessage();
            plateCalculatorView.updatePlatesPerSide(new ArrayList<PlatePerSide>());
            return;
        }

        plateCalculatorView.hideEmptyMessage();
        plateCalculatorView.updatePlatesPerSide(plateList);
    }

    @Override
    public void setBarSelected(final Bar bar, final boolean selected) {
        // Does nothing if the state already matches; otherwise every loaded bar is cleared first,
        // so at most one of them ends up selected.
        if (bar.isSelected() != selected) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (Bar b : bars) {
                        b.setSelected(false);
                    }

                    bar.setSelected(selected);
                }
            });
        }
    }

    @Override
    public void setPlateAvailability(final Plate plate, final boolean available) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                plate.setAvailable(available);
            }
        });
    }

    @Override
    public void deleteBar(final Bar bar) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Deletion must happen inside a transaction; the bar must belong to this Realm.
                bar.deleteFromRealm();
            }
        });
    }

    @Override
    public void deletePlate(final Plate plate) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                plate.deleteFromRealm();
            }
        });
    }

    @Override
    public void loadAddBarView() {
        plateCalculatorView.showAddBarView(appPreferences.getWeightUnit());
    }

    @Override
    public void loadAddPlateView() {
        plateCalculatorView.showAddPlateView(appPreferences.getWeightUnit());
    }

    @Override
    public void unsubscribe() {
        // Closes the instance from subscribe; Realm objects read through it should not be used
        // afterwards.
        realm.close();
    }

}
