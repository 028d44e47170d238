/*
 * Plays a staged loading animation while a presenter does its work, and serves that presenter as
 * its data source. Once layout is done, five text steps scroll up and fade in order, with a
 * progress bar filling between each pair. The bar block then fades out, a check-mark animation
 * plays, and its end tells the presenter that loading is finished. The presenter is subscribed in
 * onResume and unsubscribed in onDestroyView, and it also calls back here to open the detail
 * screen, read cover photos and format workout summaries.
 */
package com.ralnevik.workoutapp.coachassessmentloading;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.coachassessmentdetail.CoachAssessmentDetailActivity;
import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.data.model.CoachCoverPhoto;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CoachDataSource;
import unnamed.PresenterLifecycle;
import unnamed.WindowHelper;
import unnamed.WorkoutTextFormatter;
import androidx.fragment.app.Fragment;

public class CoachAssessmentLoadingFragment extends Fragment implements CoachDataSource {
    @BindView(R.id.progress_bar_layout)
    ViewGroup progressBarLayout;

    @BindView(R.id.progress_bar_1)
    ProgressBar progressBar1;

    @BindView(R.id.progress_bar_2)
    ProgressBar progressBar2;

    @BindView(R.id.progress_bar_3)
    ProgressBar progressBar3;

    @BindView(R.id.progress_bar_4)
    ProgressBar progressBar4;

    @BindView(R.id.progress_text_layout)
    ViewGroup progressTextLayout;

    @BindView(R.id.progress_text_view_1)
    TextView progressTextView1;

    @BindView(R.id.progress_text_view_2)
    TextView progressTextView2;

    @BindView(R.id.progress_text_view_3)
    TextView progressTextView3;

    @BindView(R.id.progress_text_view_4)
    TextView progressTextView4;

    @BindView(R.id.progress_text_view_5)
    TextView progressTextView5;

    @BindView(R.id.check_mark_animation_view)
    LottieAnimationView checkMarkAnimationView;

    /**
     * Must be set through setPresenter before onCreateView runs, since onCreateView calls it
     * first.
     */
    public PresenterLifecycle presenter;
    /**
     * The list order defines each step's 1-based position, which both the fade alphas and the
     * scroll offsets read.
     */
    public List<TextView> progressTextViews;

    public static CoachAssessmentLoadingFragment newInstance() {
        CoachAssessmentLoadingFragment fragment = new CoachAssessmentLoadingFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is notified before the layout is inflated and bound.
        presenter.onCreateView();
        View view = inflater.inflate(R.layout.fragment_coach_assessment_loading, container, false);
        ButterKnife.bind(this, view);

        WindowHelper.setupWindow(requireActivity().getWindow());

        // A max of 1000 matches the target value in createProgressBarAnimator, so each bar ends
        // exactly full.
        progressBar1.setMax(1000);
        progressBar2.setMax(1000);
        progressBar3.setMax(1000);
        progressBar4.setMax(1000);

        progressTextViews = new ArrayList<>(Arrays.asList(
                progressTextView1,
                progressTextView2,
                progressTextView3,
                progressTextView4,
                progressTextView5
        ));

        // The animations need the measured view heights, so they start once the layout is done
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so later layout passes do not restart the
                // animations.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                playProgressAnimations();
            }
        });

        checkMarkAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The presenter hears that the animation has ended and only then is told to finish
                // loading.
                presenter.onLoadingAnimationEnd();
                presenter.finishLoading();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the check-mark listener so a late animation end cannot reach the presenter after
        // the view is gone.
        checkMarkAnimationView.removeAllAnimatorListeners();
        // Pairs with subscribe in onResume.
        presenter.unsubscribe();
    }

    @Override
    public void showCoachAssessmentDetail(String assessmentId, boolean isFirstHomeWorkoutScheduleAvailable) {
        CoachAssessmentDetailActivity.start(requireContext(), assessmentId, isFirstHomeWorkoutScheduleAvailable);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public List<CoachCoverPhoto> getCoachCoverPhotos() {
        // Parses a JSON array from a raw resource into cover photos; the TypeToken keeps the
        // element type for Gson.
        InputStream inputStream = requireContext().getResources().openRawResource(R.raw.coach_cover_photos);
        Gson jsonSerializer = new Gson();
        Type type = new TypeToken<List<CoachCoverPhoto>>(){} .getType();
        return jsonSerializer.fromJson(new InputStreamReader(inputStream), type);
    }

    @Override
    public String getWorkoutMuscleSummary(Workout workout) {
        return WorkoutTextFormatter.workoutMuscleSummary(requireContext(), workout);
    }

    @Override
    public void setPresenter(PresenterLifecycle presenter) {
        this.presenter = presenter;
    }

    public final void playProgressAnimations() {
        AnimatorSet animatorSet = new AnimatorSet();
        // The parts run one after another: text step 1, bar 1, step 2, bar 2, and so on up to step
        // 5, then the fade-out, whose end starts the check mark.
        animatorSet.playSequentially(
                createStepAnimatorSet(1),
                createProgressBarAnimator(progressBar1),
                createStepAnimatorSet(2),
                createProgressBarAnimator(progressBar2),
                createStepAnimatorSet(3),
                createProgressBarAnimator(progressBar3),
                createStepAnimatorSet(4),
                createProgressBarAnimator(progressBar4),
                createStepAnimatorSet(5),
                createProgressBarLayoutFadeOutAnimator()
        );
        animatorSet.start();
    }

    public final ObjectAnimator createProgressBarAnimator(ProgressBar progressBar) {
        // Animates the bar from its current progress up to 1000 over two seconds.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", 1000);
        animator.setDuration(2000L);
        return animator;
    }

    public final ObjectAnimator createTextAlphaAnimator(TextView progressTextView, int index) {
        return ObjectAnimator.ofFloat(
                progressTextView,
                "alpha",
                getTextAlpha(progressTextView, index)
        );
    }

    public final float getTextAlpha(TextView progressTextView, int index) {
        // Steps at or before the current index fade by 0.25 per step back, and later steps are
        // hidden. With index 3, views 1, 2 and 3 get 0.5, 0.75 and 1, and views 4 and 5 get 0.
        int position = progressTextViews.indexOf(progressTextView) + 1;  // Index starts from 1
        if (position <= index) {
            return 1 - ((index - position) * 0.25f);
        }

        return 0;
    }

    public final ObjectAnimator createProgressBarLayoutFadeOutAnimator() {
        // Fades the bar block to fully transparent, and its end listener then shows and plays the
        // check mark.
        ObjectAnimator animator = ObjectAnimator.ofFloat(progressBarLayout, "alpha", 0f);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                checkMarkAnimationView.setVisibility(View.VISIBLE);
                checkMarkAnimationView.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        return animator;
    }

    public final AnimatorSet createStepAnimatorSet(int index) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The scroll and all five fades run together, so each step changes position and alpha at
        // once.
        animatorSet.playTogether(
            createTranslationAnimator(progressTextLayout, index),
            createTextAlphaAnimator(progressTextView1, index),
            createTextAlphaAnimator(progressTextView2, index),
            createTextAlphaAnimator(progressTextView3, index),
            createTextAlphaAnimator(progressTextView4, index),
            createTextAlphaAnimator(progressTextView5, index)
        );
        return animatorSet;
    }

    public final ObjectAnimator createTranslationAnimator(View item, int index) {
        int totalTranslationY = 0;
        // Sums the height of each of the first index views plus one large spacing per view. Index
        // 1 moves the block up by one view and one gap, and index 5 covers all five.
        for (int i = 0; i < index; i++) {
            totalTranslationY += progressTextViews.get(i).getHeight();
            totalTranslationY += getResources().getDimensionPixelSize(R.dimen.list_item_spacing_large);
        }

        return ObjectAnimator.ofFloat(item, "translationY", -totalTranslationY);
    }
}
