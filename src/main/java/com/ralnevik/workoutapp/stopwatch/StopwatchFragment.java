package com.ralnevik.workoutapp.stopwatch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.BaseDialogFragment;
import unnamed.DateFormatter;
import unnamed.StopwatchPresenter;
import unnamed.StopwatchPresenterImpl;
import unnamed.StopwatchView;

/**
 * Hosts the stopwatch screen; the presenter drives every visual change through the StopwatchView
 * callbacks below.
 */
public class StopwatchFragment extends BaseDialogFragment implements StopwatchView {
  /**
   * Set by the presenter's constructor calling setPresenter, so it is null until onCreate has run.
   */
  public StopwatchPresenter presenter;

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.time_text_view)
  TextView timeTextView;
  @BindView(R.id.start_button)
  FloatingActionButton startButton;
  @BindView(R.id.reset_button)
  Button resetButton;

  public static StopwatchFragment newInstance() {
    return new StopwatchFragment();
  }

  @Override
  public void hideResetButton() {
    resetButton.setVisibility(View.GONE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_stopwatch, container, false);
    // Binding must happen before the listeners below, which dereference the bound views.
    ButterKnife.bind(this, view);

    toolbar.setNavigationIcon(R.drawable.ic_close);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });

    startButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.start();
      }
    });

    resetButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.reset();
      }
    });

    return view;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Unsubscribing on onPause pairs with subscribing on onResume, so updates only reach the view
    // between those two calls.
    presenter.unsubscribe();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.subscribe();
  }

  @Override
  public void onStart() {
    super.onStart();

    // Replaces the host window's background with the rounded drawable; getDialog() must return a dialog
    // with a window by this point.
    getDialog()
        .getWindow()
        .setBackgroundDrawable(requireContext().getResources()
            .getDrawable(R.drawable.background_night_rider_large_rounded_corners));
  }

  @Override
  public void showResetButton() {
    resetButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void updateTime(long timeMillis, long milliseconds) {
    // The text is formatted by DateFormatter.formatDuration from both values; false is passed as
    // its third argument.
    timeTextView.setText(DateFormatter.formatDuration(timeMillis, milliseconds, false));
  }

  @Override
  public void showPlayButton() {
    startButton.setImageDrawable(requireContext().getResources().getDrawable(R.drawable.ic_play));
  }

  @Override
  public void showPauseButton() {
    startButton.setImageDrawable(requireContext().getResources().getDrawable(R.drawable.ic_pause));
  }

  @Override
  public void setPresenter(StopwatchPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Creating the presenter here runs before onCreateView, so the click listeners find a non-null
    // presenter.
    super.onCreate(savedInstanceState);
    // The presenter registers itself with this view through setPresenter.
    new StopwatchPresenterImpl(this, Schedulers.computation(), AndroidSchedulers.mainThread());
  }
}
