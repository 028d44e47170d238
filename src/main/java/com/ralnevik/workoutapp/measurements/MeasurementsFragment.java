/*
 * Shows the measurements as a list and turns row actions into presenter calls. Each Measurement
 * passed to showMeasurements is wrapped in a MeasurementViewModel, and its check and delete
 * streams are subscribed here, logged as analytics events and forwarded to the presenter. The
 * presenter is subscribed when the view is created, asked to load on every resume and unsubscribed
 * on destroy, so setPresenter must run before onCreateView. The toolbar offers back navigation and
 * a route to the add screen.
 */
package com.ralnevik.workoutapp.measurements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.addmeasurement.AddMeasurementActivity;
import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;
import com.ralnevik.workoutapp.measurements.viewmodel.MeasurementViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.JsonSink;
import unnamed.MeasurementsPresenter;
import unnamed.MeasurementsView;
import unnamed.Injection;

public class MeasurementsFragment extends BaseFragment implements MeasurementsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.measurements_recycler_view)
    RecyclerView measurementsRecyclerView;

    /**
     * Set only through setPresenter and null until then; onCreateView dereferences it straight
     * away.
     */
    public MeasurementsPresenter presenter;

    /**
     * Created in onCreateView, so showMeasurements called before the view exists would hit a null
     * adapter.
     */
    public MeasurementsAdapter adapter;

    public final JsonSink analytics = Injection.provideJsonSink();

    public static MeasurementsFragment newInstance() {
        return new MeasurementsFragment();
    }

    @Override
    public void setPresenter(MeasurementsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_measurements, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter.subscribe();

        View view = inflater.inflate(R.layout.fragment_measurements, container, false);
        ButterKnife.bind(this, view);

        // Keep the list's last item above the bottom inset
        ViewCompat.setOnApplyWindowInsetsListener(measurementsRecyclerView, (v, insets) -> {
            // Only the bottom system-bar inset becomes padding, so a 48 px navigation bar gives
            // padding (0, 0, 0, 48); returning CONSUMED keeps the insets from reaching the list's
            // children.
            v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without this flag the fragment's onCreateOptionsMenu is not called, and the add action
        // would not appear.
        setHasOptionsMenu(true);

        // Setup recycler view
        measurementsRecyclerView.setHasFixedSize(true);
        measurementsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MeasurementsAdapter();
        measurementsRecyclerView.setAdapter(adapter);

        measurementsRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        return view;
    }

    @Override
    public void showMeasurements(List<Measurement> measurements) {
        // Replaces the adapter's whole list with fresh view models; an empty list leaves the
        // adapter with no rows.
        adapter.setViewModels(createViewModels(measurements));
    }

    private List<ViewModel> createViewModels(List<Measurement> measurements) {
        List<ViewModel> viewModels = new ArrayList<>();
        for (Measurement measurement : measurements) {
            // Subscribing right after construction matters because both streams are
            // PublishSubjects, which do not replay events sent before a subscription.
            MeasurementViewModel viewModel = new MeasurementViewModel(measurement, adapter);
            viewModel
                    .getCheckedChanges()
                    .subscribe(
                            new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean isChecked) {
                                    analytics.logEvent("MEASUREMENTS_MEASUREMENT_CHECKED");
                                    // isChecked is the checkbox state after the click, so true
                                    // asks the presenter to start tracking this measurement.
                                    presenter.setTracked(measurement, isChecked);
                                }
                            }
                    );
            viewModel
                    .getDeleteRequests()
                    .subscribe(
                            new Consumer<Measurement>() {
                                @Override
                                public void accept(Measurement measurement) {
                                    analytics.logEvent("MEASUREMENTS_MEASUREMENT_DELETED");
                                    // This is the measurement the view model emits on a confirmed
                                    // delete, the same object the loop wrapped.
                                    presenter.deleteMeasurement(measurement);
                                }
                            }
                    );
            viewModels.add(viewModel);
        }
        return viewModels;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.unsubscribe();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
            // Up in the toolbar behaves like the system back button.
            getActivity().onBackPressed();
            return true;
        } else if (itemId == R.id.action_add) {
            analytics.logEvent("MEASUREMENTS_ADD_MEASUREMENT_CLICKED");

            AddMeasurementActivity.start(getContext());

            return true;
        }
        // Other items fall through so the activity or base class can handle them.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so the list is reloaded when the user comes
        // back from the add or edit screen.
        presenter.loadMeasurements();
    }
}
