/*
 * Shows workout history in a RecyclerView driven by HistoryController and connects it to a
 * HistoryPresenter. The presenter is created and subscribed in onCreate, refreshed on each
 * onResume and unsubscribed in onDestroy. Its show methods store data on the controller and
 * request a rebuild, and its other callbacks open the store, feedback, a session summary or a
 * session picker. List clicks come back through the HistoryController.Listener methods and are
 * passed to the presenter or handled here directly.
 */
package com.ralnevik.workoutapp.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.history.viewmodel.RateAppModel;
import com.ralnevik.workoutapp.settings.DayOfWeek;
import com.ralnevik.workoutapp.workoutsessionsummary.WorkoutSessionSummaryActivity;

import java.util.List;

import unnamed.BaseFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import unnamed.FeedbackLauncher;
import unnamed.HistoryView.HistoryPresenter;
import unnamed.HistoryPresenterImpl;
import unnamed.HistoryView;
import unnamed.Injection;
import unnamed.JsonSink;
import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.RateAppHelper;

public class HistoryFragment extends BaseFragment implements HistoryView,
        HistoryController.Listener {
    @BindView(R.id.history_recycler_view)
    RecyclerView historyRecyclerView;

    /**
     * Null until setPresenter runs; the lifecycle methods and the listener methods all dereference
     * it.
     */
    public HistoryPresenter presenter;

    /**
     * Created in onCreateView. The show methods write to it, so they rely on the view having been
     * created.
     */
    public HistoryController historyController;

    /*
     * Analytics
     */
    public final JsonSink analytics;

    public static HistoryFragment newInstance() {
        HistoryFragment historyFragment = new HistoryFragment();
        return historyFragment;
    }

    public HistoryFragment() {
        // The analytics sink is fetched when the fragment is constructed, separately from the one
        // given to the presenter in onCreate.
        analytics = Injection.provideAnalytics();
    }

    /*
     * Lifecycle methods
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter registers itself through setPresenter
        new HistoryPresenterImpl(this, Injection.provideRepository(requireContext()), Injection.provideAnalytics());
        // Runs straight after the presenter is constructed, because that constructor is what fills
        // the presenter field.
        presenter.subscribe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);

        // Tells RecyclerView that item changes do not alter its own size.
        historyRecyclerView.setHasFixedSize(true);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        historyController = new HistoryController(this);
        // The adapter belongs to the controller, so each requestModelBuild updates this list.
        historyRecyclerView.setAdapter(historyController.getAdapter());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with subscribe in onCreate so the presenter stops sending updates to this fragment.
        presenter.unsubscribe();
    }

    /*
     * Presenter
     */

    @Override
    public void setPresenter(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showRateAppStage(RateAppModel.Stage rateAppStage) {
        historyController.setRateAppStage(rateAppStage);
        // Only the stage changes here. The rebuild reuses the dates and sessions last set by
        // showHistory.
        historyController.requestModelBuild();
    }

    @Override
    public void showHistory(DayOfWeek firstDayOfWeek, List<Long> workoutSessionStartDates,
                   RateAppModel.Stage rateAppStage, List<WorkoutSession> workoutSessions) {
        historyController.setFirstDayOfWeek(firstDayOfWeek);
        historyController.setWorkoutSessionStartDates(workoutSessionStartDates);
        historyController.setRateAppStage(rateAppStage);
        historyController.setWorkoutSessions(workoutSessions);
        // All four values are set before a single requestModelBuild, so the list is rebuilt once
        // with consistent data.
        historyController.requestModelBuild();
    }

    @Override
    public void openStore() {
        RateAppHelper.rateApp(requireContext());
    }

    @Override
    public void openFeedback() {
        FeedbackLauncher.open(requireContext());
    }

    @Override
    public void showWorkoutSessionSummary(WorkoutSession workoutSession) {
        WorkoutSessionSummaryActivity.start(requireContext(), workoutSession.getId());
    }

    @Override
    public void showWorkoutSessionPicker(List<WorkoutSession> workoutSessions) {
        // The names keep the order of workoutSessions, so the dialog's index maps straight back to
        // a session. Tapping the third name opens workoutSessions.get(2).
        String[] workoutSessionNames = new String[workoutSessions.size()];
        for (int i = 0; i < workoutSessions.size(); i++) {
            workoutSessionNames[i] = workoutSessions.get(i).getName();
        }

        new MaterialDialog.Builder(requireContext())
                .title(R.string.select_a_workout_session)
                .items(workoutSessionNames)
                .itemsColor(getResources().getColor(R.color.white))
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        showWorkoutSessionSummary(workoutSessions.get(which));
                    }
                }).show();
    }

    /*
     * HistoryController.Listener
     */

    @Override
    public void onWorkoutSessionClicked(WorkoutSession workoutSession) {
        showWorkoutSessionSummary(workoutSession);
        // The summary screen is started before the click event is logged.
        analytics.logEvent("HISTORY_WORKOUT_SESSION_CLICKED");
    }

    @Override
    public void onRateAppResponse(boolean isPositive) {
        presenter.handleRateAppResponse(isPositive);
    }

    @Override
    public void onDateSelected(CalendarDay calendarDay) {
        // Only the date inside the CalendarDay is passed to the presenter.
        presenter.selectDate(calendarDay.getDate());
    }
}
