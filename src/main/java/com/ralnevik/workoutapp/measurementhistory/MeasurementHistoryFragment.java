/*
 * Shows the history of logs for one measurement as a list with a toolbar title and an up arrow.
 * The presenter has to be supplied through setPresenter before onCreateView, which subscribes it
 * first; onResume then asks it to load logs, and it answers through showMeasurementLogs, which
 * sets the title and replaces the list items. Each log row's delete events are turned into an
 * analytics event and a delete request to the presenter, and onDestroyView unsubscribes the
 * presenter.
 */
package com.ralnevik.workoutapp.measurementhistory;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;
import com.ralnevik.workoutapp.measurementhistory.viewmodel.MeasurementLogViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.BaseFragment;
import unnamed.MeasurementHistoryAdapter;
import unnamed.MeasurementHistoryPresenter;
import unnamed.MeasurementHistoryView;
import unnamed.WorkoutTextFormatter;
import unnamed.Injection;
import unnamed.JsonSink;
import unnamed.EmptyStateViewModel;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

public class MeasurementHistoryFragment extends BaseFragment implements MeasurementHistoryView {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.measurement_history_recycler_view)
  RecyclerView measurementHistoryRecyclerView;

  public MeasurementHistoryPresenter presenter;
  public MeasurementHistoryAdapter adapter;
  /**
   * The event sink is fetched once, when the fragment is constructed.
   */
  public final JsonSink analytics = Injection.provideJsonSink();

  public static MeasurementHistoryFragment newInstance() {
    return new MeasurementHistoryFragment();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // Throws a NullPointerException if setPresenter has not been called yet.
    presenter.subscribe();
    final View view = inflater.inflate(R.layout.fragment_measurement_history, container, false);
    // Fills the toolbar and recycler view fields, which the code below reads, so it must come
    // before them.
    ButterKnife.bind(this, view);

    // Keep the last items above the system bars
    ViewCompat.setOnApplyWindowInsetsListener(
        measurementHistoryRecyclerView,
        (v, windowInsets) -> {
          // Only the bottom padding follows the system bar inset, and returning CONSUMED stops the
          // same inset from reaching the list's children.
          v.setPadding(0, 0, 0, windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
          return WindowInsetsCompat.CONSUMED;
        });

    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // Without this the up arrow's selection would not reach onOptionsItemSelected.
    setHasOptionsMenu(true);

    measurementHistoryRecyclerView.setHasFixedSize(true);
    measurementHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new MeasurementHistoryAdapter();
    measurementHistoryRecyclerView.setAdapter(adapter);
    measurementHistoryRecyclerView.addItemDecoration(
        new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    presenter.unsubscribe();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so returning to this screen reloads the logs.
    presenter.loadMeasurementLogs();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow behaves like the back button.
    if (item.getItemId() == android.R.id.home) {
      getActivity().onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void setPresenter(MeasurementHistoryPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void showMeasurementLogs(
      Measurement measurement, List<MeasurementLog> measurementLogs) {
    toolbar.setTitle(WorkoutTextFormatter.measurementLabel(getContext(), measurement));
    adapter.setItems(createLogViewModels(measurementLogs));
  }

  /**
   * Makes one row per log, each wired so that a delete event logs to analytics and then asks the
   * presenter to delete that log; for example, three logs give three rows, while an empty list
   * gives a single empty-state row instead.
   */
  private List<ViewModel> createLogViewModels(List<MeasurementLog> measurementLogs) {
    List<ViewModel> logViewModels = new ArrayList<>();
    if (measurementLogs.size() > 0) {
      for (final MeasurementLog log : measurementLogs) {
        MeasurementLogViewModel logViewModel = new MeasurementLogViewModel(log, adapter);
        logViewModel
            .getDeleteEvents()
            .subscribe(
                new Consumer<MeasurementLog>() {
                  @Override
                  public void accept(MeasurementLog log) {
                    analytics.logEvent("MEASUREMENT_HISTORY_MEASUREMENT_LOG_DELETED");
                    presenter.deleteMeasurementLog(log);
                  }
                });
        logViewModels.add(logViewModel);
      }
    } else {
      logViewModels.add(new EmptyStateViewModel());
    }

    return logViewModels;
  }
}
