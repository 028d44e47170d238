/*
 * Shows the coach assessment detail screen: a cover photo, a scrolling list of assessment rows and
 * a continue button. The presenter, injected through setPresenter, is subscribed when the view is
 * created, notified on resume and unsubscribed on destroy. It delivers data through
 * showCoachAssessmentDetail, which loads the cover image and pushes every value into the list
 * controller before requesting one rebuild. The onboarding flag travels from newInstance through
 * the arguments bundle to the navigation triggered by the continue button.
 */
package com.ralnevik.workoutapp.coachassessmentdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ralnevik.workoutapp.common.data.local.model.CoachSchedule;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.common.domain.model.WorkoutsPerWeek;
import com.ralnevik.workoutapp.onboarding.reminder.ReminderActivity;
import com.bumptech.glide.Glide;

import java.util.Map;

import com.ralnevik.workoutapp.analytics.Analytics;
import unnamed.Injection;
import unnamed.BaseFragment;
import unnamed.CoachAssessmentDetailPresenter;
import unnamed.CoachAssessmentDetailView;
import unnamed.PremiumEntryPoint;
import unnamed.SystemUiHelper;
import unnamed.WindowHelper;

public class CoachAssessmentDetailFragment extends BaseFragment implements CoachAssessmentDetailView {

    /**
     * Assigned by setPresenter; onCreateView uses it immediately, so it must be set before the
     * view is created.
     */
    public CoachAssessmentDetailPresenter presenter;

    // Analytics
    public Analytics analytics = Injection.provideAnalytics();

    @BindView(com.ralnevik.workoutapp.R.id.cover_photo_image_view)
    ImageView coverPhotoImageView;

    @BindView(com.ralnevik.workoutapp.R.id.coach_assessment_detail_recycler_view)
    RecyclerView coachAssessmentDetailRecyclerView;

    @BindView(com.ralnevik.workoutapp.R.id.continue_button)
    Button continueButton;

    /**
     * Created in onCreateView; showCoachAssessmentDetail needs it, so data can only be shown after
     * the view exists.
     */
    public CoachAssessmentDetailController controller;

    public boolean onboarding;

    /**
     * Stores the flag under the ONBOARDING key in the arguments, so it stays with the fragment;
     * onCreateView reads it back and defaults to false if the key is absent.
     */
    public static CoachAssessmentDetailFragment newInstance(boolean onboarding) {
        CoachAssessmentDetailFragment fragment = new CoachAssessmentDetailFragment();
        Bundle b = new Bundle();
        b.putBoolean("ONBOARDING", onboarding);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter.subscribe();

        onboarding = requireArguments().getBoolean("ONBOARDING", false);
        View view = inflater.inflate(com.ralnevik.workoutapp.R.layout.fragment_coach_assessment_detail, container, false);

        ButterKnife.bind(this, view);

        WindowHelper.setupWindow(requireActivity().getWindow());
        SystemUiHelper.setupDecorView(requireActivity().getWindow().getDecorView());

        // The original margin from the layout is read once, before the listener exists, so each
        // inset pass adds to that base rather than to the last result. A 16px margin with a 48px
        // bar gives 64, and a repeat pass gives 64 again, not 112.
        int continueButtonBottomPadding = ((ViewGroup.MarginLayoutParams) continueButton.getLayoutParams()).bottomMargin;
        // Keep the continue button above the system bars
        ViewCompat.setOnApplyWindowInsetsListener(continueButton, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) continueButton.getLayoutParams();
            mlp.bottomMargin = continueButtonBottomPadding + insets.bottom;
            v.setLayoutParams(mlp);
            return windowInsets;
        });

        coachAssessmentDetailRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext());
        coachAssessmentDetailRecyclerView.setLayoutManager(layoutManager);
        controller = new CoachAssessmentDetailController(requireContext());
        // The adapter is attached now but holds no rows until the first build is requested.
        coachAssessmentDetailRecyclerView.setAdapter(controller.getAdapter());

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the event first, then opens the reminder screen with the same onboarding
                // flag this fragment received.
                analytics.logEvent("COACH_ASSESSMENT_DETAIL_CONTINUE_CLICKED");
                ReminderActivity.Companion.start(requireContext(), PremiumEntryPoint.PERSONALIZED_WORKOUT_PLAN, onboarding);
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter cleanup happens after the base class's own teardown.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onViewResumed();
    }

    @Override
    public void setPresenter(CoachAssessmentDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCoachAssessmentDetail(
            WorkoutsPerWeek workoutsPerWeek,
            Map<Muscle, Integer> setsPerMuscleGroupMap,
            CoachSchedule coachSchedule,
            int numberOfCompoundExercises,
            int numberOfIsolationExercises
    ) {
        // A cover photo from the schedule is loaded with a grey placeholder, a center crop and a
        // cross-fade; without one, a bundled image is shown instead.
        if (coachSchedule.getCoverPhoto() != null) {
            Glide.with(coverPhotoImageView)
                    .load(coachSchedule.getCoverPhoto())
                    .apply(new RequestOptions()
                            .placeholder(com.ralnevik.workoutapp.R.drawable.background_grey_gradient)
                            .centerCrop()
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(coverPhotoImageView);
        } else {
            coverPhotoImageView.setImageResource(com.ralnevik.workoutapp.R.drawable.coach_schedule_cover_photo);
        }

        // All five values are set before a single build request, because buildModels reads them
        // together and dereferences the schedule and the workout count.
        controller.setWorkoutsPerWeek(workoutsPerWeek);
        controller.setSetsPerMuscleGroupMap(setsPerMuscleGroupMap);
        controller.setCoachSchedule(coachSchedule);
        controller.setNumberOfCompoundExercises(numberOfCompoundExercises);
        controller.setNumberOfIsolationExercises(numberOfIsolationExercises);
        controller.requestModelBuild();
    }
}
