/*
 * Drives a plate calculator screen: it reads bars and plates for the user's measurement unit from
 * Realm, passes them to the view, edits them in write transactions, and works out which plates go
 * on each side of the bar for a target weight. The Realm opened in onStart is used by every other
 * Realm-touching method and closed in onStop, so those calls must fall between the two. The bar
 * list cached by loadPlatesAndBars is reused by setBarSelected.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Bar;
import com.ralnevik.workoutapp.common.data.local.model.Plate;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class PlateCalculatorPresenter implements Presenter {

    public final PlateCalculatorView view;
    public Realm realm;
    /**
     * Live query results from the last loadPlatesAndBars call; null until that call runs.
     */
    public List<Bar> bars;
    public List<Plate> plates;
    public final PremiumStatus preferences;

    public PlateCalculatorPresenter(PlateCalculatorView view, PremiumStatus preferences) {
        this.view = view;
        this.preferences = preferences;
        // Registers itself with the view as soon as it is built.
        view.setPresenter(this);
    }

    @Override
    public void onStart() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onStop() {
        realm.close();
    }

    @Override
    public void loadPlatesAndBars() {
        if (preferences.isPremium()) {
            view.showPremiumFeatures();
        }
        // Both lists are limited to the unit currently set in preferences and sorted heaviest
        // first.
        bars = realm.where(Bar.class)
                .equalTo("measurementUnit", preferences.getMeasurementUnit().toString())
                .sort("weight", Sort.DESCENDING)
                .findAll();

        plates = realm.where(Plate.class)
                .equalTo("measurementUnit", preferences.getMeasurementUnit().toString())
                .sort("weight", Sort.DESCENDING)
                .findAll();

        view.showPlatesAndBars(bars, (QueryResults) plates, preferences.getCalculatorSetting(), preferences.getMeasurementUnit());
        view.showLastWeight(preferences.getLastWeight());
    }

    @Override
    public void deleteBar(final Bar bar) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                bar.deleteFromRealm();
            }
        });
    }

    @Override
    public void setBarSelected(final Bar bar, final boolean isSelected) {
        // Skips the write when the flag already matches; otherwise every bar in the cached list is
        // cleared before the chosen one is set, so only one stays selected. loadPlatesAndBars must
        // have run first or the cached list is null.
        if (bar.isSelected() != isSelected) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    List<Bar> bars = getBars(PlateCalculatorPresenter.this);
                    for (Bar b : bars) {
                        b.setSelected(false);
                    }

                    bar.setSelected(isSelected);
                }
            });
        }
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
    public void setPlateAvailable(final Plate plate, final boolean isAvailable) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                plate.setAvailable(isAvailable);
            }
        });
    }

    @Override
    public void onAddPlateClicked() {
        view.showAddPlate(preferences.getMeasurementUnit());
    }

    @Override
    public void onAddBarClicked() {
        view.showAddBar(preferences.getMeasurementUnit());
    }

    @Override
    public void calculatePlates(Float desiredWeight) {
        // A null weight means nothing was entered, so the view gets an empty load list.
        if (desiredWeight == null) {
            view.showEmptyWeight();
            view.showPlateLoads(new ArrayList<PlateLoad>());
            return;
        }
        List<PlateLoad> plateLoads = new ArrayList<>();

        Bar selectedBar = realm.where(Bar.class)
                .equalTo("measurementUnit", preferences.getMeasurementUnit().toString())
                .equalTo("selected", true)
                .findFirst();

        // copyFromRealm detaches the plates, so the loop reads plain copies rather than managed
        // objects.
        List<Plate> availablePlates = realm.copyFromRealm(realm.where(Plate.class)
                .equalTo("measurementUnit", preferences.getMeasurementUnit().toString())
                .equalTo("available", true)
                .sort("weight", Sort.DESCENDING)
                .findAll());

        // With no selected bar, the whole target goes on the plates.
        float barWeight = selectedBar != null ? selectedBar.getWeight() : 0f;
        float remainingWeight = desiredWeight - barWeight;
        if (remainingWeight <= 0) {
            view.showInvalidWeight();
            view.showPlateLoads(new ArrayList<PlateLoad>());
            return;
        }
        // Greedy fill per side, heaviest plate first. Example: target 100 with a 20 bar leaves 40
        // a side; a 20 plate with 2 on hand allows 1 per side though 2 fit, leaving 20; a 10 plate
        // with 4 allows 2, leaving 0, so the load is valid.
        float remainingWeightEachSide = remainingWeight / 2;
        for (Plate plate : availablePlates) {
            // The cast truncates, so 40 / 15 gives 2 plates.
            int numberOfPlatesNeeded = (int) (remainingWeightEachSide / plate.getWeight());
            // Integer division rounds down to nearest integer. We only want whole numbers of plates
            int maxNumberOfPlatesPerSide = plate.getNumberOfPlates() / 2;
            if (numberOfPlatesNeeded > 0 && numberOfPlatesNeeded <= maxNumberOfPlatesPerSide) {
                plateLoads.add(new PlateLoad(numberOfPlatesNeeded, plate));
                remainingWeightEachSide -= numberOfPlatesNeeded * plate.getWeight();
            } else if (numberOfPlatesNeeded > 0 && numberOfPlatesNeeded > maxNumberOfPlatesPerSide) {
                plateLoads.add(new PlateLoad(maxNumberOfPlatesPerSide, plate));
                remainingWeightEachSide -= maxNumberOfPlatesPerSide * plate.getWeight();
            }
        }
        // Any leftover, however small, marks the weight unreachable and the partial loads are
        // dropped.
        if (remainingWeightEachSide > 0) {
            view.showInvalidWeight();
            view.showPlateLoads(new ArrayList<PlateLoad>());
        } else {
            view.showValidWeight();
            view.showPlateLoads(plateLoads);
        }
    }

    public static List getBars(PlateCalculatorPresenter presenter) {
        return presenter.bars;
    }
}
