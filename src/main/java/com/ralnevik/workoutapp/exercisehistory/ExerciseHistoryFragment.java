/*
 * Shows one exercise's history as a list. newInstance stores the exercise id in the arguments;
 * onCreate reads it back and constructs the presenter with this view and a repository, and the
 * presenter field is filled only through setPresenter. onCreateView binds the RecyclerView and
 * creates the adapter, onStart starts the presenter and asks it to refresh, and showHistory pushes
 * the resulting items into the adapter. onStart and refresh both dereference the presenter, so
 * setPresenter must have been called by then.
 */
package com.ralnevik.workoutapp.exercisehistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;

import java.util.List;

import unnamed.BaseFragment;
import unnamed.ExerciseHistoryAdapter;
import unnamed.ExerciseHistoryPresenter;
import unnamed.ExerciseHistoryView;
import unnamed.HistoryItem;
import unnamed.HistoryPresenter;
import unnamed.Injection;
import unnamed.Refreshable;

public class ExerciseHistoryFragment extends BaseFragment implements ExerciseHistoryView, Refreshable {
    @BindView(R.id.exercise_history_recycler_view)
    RecyclerView exerciseHistoryRecyclerView;

    public ExerciseHistoryAdapter adapter;
    public HistoryPresenter presenter;

    /**
     * The "EXERCISE" key must match the one onCreate reads.
     */
    public static ExerciseHistoryFragment newInstance(String exerciseId) {
        ExerciseHistoryFragment exerciseHistoryFragment = new ExerciseHistoryFragment();
        Bundle args = new Bundle();
        args.putString("EXERCISE", exerciseId);
        exerciseHistoryFragment.setArguments(args);
        return exerciseHistoryFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_history, container, false);
        ButterKnife.bind(this, view);
        
        // Handle system bars
        ViewCompat.setOnApplyWindowInsetsListener(exerciseHistoryRecyclerView, (v, insets) -> {
            // The bottom system-bar inset becomes bottom padding, so the last rows can scroll
            // above the navigation bar; returning CONSUMED keeps the insets from being passed on
            // further.
            int bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            v.setPadding(0, 0, 0, bottomInset);
            return WindowInsetsCompat.CONSUMED;
        });

        // Size changes from content updates do not re-measure the RecyclerView, which the
        // match-the-container layout allows.
        exerciseHistoryRecyclerView.setHasFixedSize(true);
        exerciseHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter exists only after onCreateView, so showHistory must not run before the view
        // is created.
        adapter = new ExerciseHistoryAdapter();
        exerciseHistoryRecyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is started before refresh, and onStop stops it again.
        presenter.onStart();
        presenter.refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the store opened in onStart.
        presenter.onStop();
    }

    @Override
    public void setPresenter(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showHistory(Exercise exercise, List<HistoryItem> exerciseSessionEntryList) {
        // Only the item list reaches the adapter; the exercise argument is not shown here.
        adapter.setItems(exerciseSessionEntryList);
    }

    @Override
    public void refresh() {
        // Refreshable entry point: reloads through the same presenter call that onStart uses.
        presenter.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Reads the id stored by newInstance; a fragment created another way has no arguments to
        // read.
        String exerciseId = bundle.getString("EXERCISE");
        // The presenter reference is not kept here; the field is filled only when setPresenter is
        // called.
        new ExerciseHistoryPresenter(exerciseId, this, Injection.provideRepository(requireContext()));
    }
}
