/*
 * Edits or creates a bar weight stored in Realm. Callers must call open() before loadData() or
 * saveWeight(), because both use the realm that open() sets, and call close() afterward.
 * loadData() shows either the existing bar (when barId is given) or the default unit, and caches
 * the bars of the effective unit. saveWeight() checks the weight, then updates or creates a custom
 * bar in one transaction and closes the view.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Bar;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;
import java.util.UUID;

public class BarWeightPresenter implements BarWeightActions {
    /**
     * Null when a new bar is being created, or when barId matched no stored bar.
     */
    public Bar selectedBar;

    /**
     * Bars of the effective unit, heaviest first; saveWeight deselects these when it creates a
     * bar, so loadData must run before saveWeight.
     */
    public List<Bar> bars;

    public final String barId;

    public final MeasurementUnit measurementUnit;

    public Realm realm;

    public final BarWeightView view;

    /**
     * Registers itself with the view at once, so the view holds the presenter before open() is
     * ever called.
     */
    public BarWeightPresenter(BarWeightView view, MeasurementUnit measurementUnit, String barId) {
        this.view = view;
        this.measurementUnit = measurementUnit;
        this.barId = barId;
        view.setPresenter(this);
    }

    @Override
    public void loadData() {
        if (this.barId != null) {
            this.selectedBar = (Bar)this.realm.where(Bar.class).equalTo("id", this.barId).findFirst();
            this.view.showBar(this.selectedBar);
        } else {
            this.view.showMeasurementUnit(this.measurementUnit);
        }

        // The unit comes from the loaded bar if there is one, otherwise from the constructor, and
        // is matched by its string form.
        this.bars = this.realm.where(Bar.class).equalTo("measurementUnit", ((this.selectedBar == null) ? this.measurementUnit : this.selectedBar.getMeasurementUnit()).toString()).sort("weight", Sort.DESCENDING).findAll();
    }

    @Override
    public void open() {
        this.realm = Realm.getDefaultInstance();
    }

    @Override
    public void close() {
        this.realm.close();
    }

    @Override
    public void saveWeight(final Float weight) {
        // Null, zero and negative weights are rejected before any database work.
        if (weight == null || weight <= 0) {
            this.view.showInvalidWeight();
            return;
        }
        this.realm.executeTransaction(new Realm.Transaction() {

            @Override
            public void execute(Realm realm) {
                Bar bar;
                // A new bar gets a random UUID string as its primary key.
                if (BarWeightPresenter.this.selectedBar == null) {
                    bar = realm.createObject(Bar.class, UUID.randomUUID().toString());
                } else {
                    bar = BarWeightPresenter.this.selectedBar;
                }
                bar.setWeight(weight);
                // An existing bar keeps its own unit; a new bar takes the unit given to the
                // constructor.
                bar.setMeasurementUnit((BarWeightPresenter.this.selectedBar == null) ? BarWeightPresenter.this.measurementUnit : BarWeightPresenter.this.selectedBar.getMeasurementUnit());
                bar.setCustom(true);

                // Only a newly created bar is marked selected, after every loaded bar of that unit
                // is cleared, so it ends up as the only selected one among them.
                if (BarWeightPresenter.this.selectedBar == null) {

                    for (Bar bar1 : BarWeightPresenter.this.bars)
                        bar1.setSelected(false);
                    bar.setSelected(true);
                }
            }
        });

        // Runs only after the synchronous transaction has finished writing.
        this.view.close();
    }
}
