/*
 * Home screen that lists the user's weekly goal, current schedules, coach assessments, unfinished
 * workout sessions and message cards in one RecyclerView, fed by a presenter and drawn by a
 * HomeController. onCreate builds the presenter from injected repositories and use cases. onResume
 * subscribes it, asks for home data and, half a second later, for deferred data; onPause
 * unsubscribes it. Data comes back through setHomeData, which copies everything into the
 * controller and rebuilds it. Row clicks arrive through the HomeController.Listener callbacks,
 * which log an analytics event and then open another screen or forward the action to the
 * presenter.
 */
package com.ralnevik.workoutapp.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.coach.CoachActivity;
import com.ralnevik.workoutapp.coachassessment.CoachAssessmentActivity;
import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData;
import com.ralnevik.workoutapp.common.domain.model.ScheduleData;
import com.ralnevik.workoutapp.common.domain.model.WeeklyGoalData;
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData;
import com.ralnevik.workoutapp.editschedule.EditScheduleActivity;
import com.ralnevik.workoutapp.liveupdates.WorkoutSessionLiveUpdatesService;
import com.ralnevik.workoutapp.premium.PremiumActivity;
import com.ralnevik.workoutapp.scheduledetail.ScheduleDetailActivity;
import com.ralnevik.workoutapp.settings.SettingsActivity;
import com.ralnevik.workoutapp.weeklygoal.WeeklyGoalActivity;
import com.ralnevik.workoutapp.workoutsessiondetail.WorkoutSessionDetailActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.DiscoveryFragment;
import com.ralnevik.workoutapp.constants.ViewMode;
import unnamed.ExternalLinks;
import unnamed.HomePresenter;
import unnamed.HomePresenterImpl;
import unnamed.HomeView;
import unnamed.Injection;
import unnamed.JsonSink;
import androidx.activity.result.ActivityResult;
import unnamed.RateAppHelper;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class HomeFragment extends BaseFragment implements HomeView, HomeController.Listener {

  /**
   * Filled by ButterKnife.bind in onCreateView and null until then; onCreateView uses it as the
   * activity's support action bar.
   */
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.home_recycler_view)
  RecyclerView homeRecyclerView;

  /**
   * Only ever assigned in setPresenter. onResume, onPause, onCreateOptionsMenu and the click
   * handlers use it with no null check, so it must be set before the fragment is resumed.
   */
  public HomePresenter presenter;

  /**
   * Created in onCreateView. setHomeData writes straight into it, so home data must not be
   * delivered before the view exists.
   */
  public HomeController controller;
  /**
   * Used by onCreateScheduleClicked to open the schedule editor. It is registered again and
   * replaced each time onCreateView runs.
   */
  public ActivityResultLauncher<Intent> scheduleEditLauncher;
  /**
   * Read from the "SCHEDULE" argument in onCreate and handed to the controller on every
   * setHomeData call. It stays null when the argument was null.
   */
  public String scheduleId;

  /**
   * Find-schedule requests. It emits true from onFindScheduleClick and when the edit screen
   * returns result code 1. As a PublishSubject it does not replay, so a subscriber sees only
   * emissions made after it subscribed.
   */
  public PublishSubject<Boolean> findScheduleSubject = PublishSubject.create();

  public JsonSink analytics = Injection.provideAnalytics();

  /**
   * Puts the arguments in a Bundle so they survive the system recreating the fragment. onCreate
   * reads them back under the same "SCHEDULE" and "ONBOARDING" keys.
   */
  public static HomeFragment newInstance(String scheduleId, boolean onboarding) {
    HomeFragment fragment = new HomeFragment();

    Bundle args = new Bundle();
    args.putString("SCHEDULE", scheduleId);
    args.putBoolean("ONBOARDING", onboarding);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // getArguments() is dereferenced directly, so the fragment must be created through
    // newInstance. A missing "ONBOARDING" flag falls back to false.
    scheduleId = getArguments().getString("SCHEDULE");
    boolean onBoarding = getArguments().getBoolean("ONBOARDING", false);
    // The new presenter is not stored here; the field is filled only through setPresenter. Some
    // providers are called once for each constructor parameter that needs them, so the same
    // provider appears several times.
    new HomePresenterImpl(this, onBoarding, Injection.provideSettingsRepository(requireContext()),
        Injection.provideWorkoutSessionRepository(), Injection.provideWorkoutSessionRepository(),
        Injection.provideWorkoutSessionRepository(), Injection.provideGetWeeklyGoalDataUseCase(),
        Injection.provideScheduleRepository(), Injection.provideScheduleRepository(),
        Injection.provideWeeklyGoalRepository(), Injection.provideWeeklyGoalRepository(),
        Injection.provideWorkoutSessionWearLauncher(requireContext()),
        Injection.provideWorkoutSessionWearPublisher(requireContext().getApplicationContext()),
        Injection.provideWearDeviceStatusChecker(requireContext()));
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_home, container, false);

    // This must run before the next lines, because toolbar and homeRecyclerView are null until the
    // binding fills them.
    ButterKnife.bind(this, view);

    ((BaseActivity) requireActivity()).setSupportActionBar(toolbar);

    // Without this the fragment's onCreateOptionsMenu is not called, and the premium and settings
    // actions never appear.
    setHasOptionsMenu(true);

    // This promises RecyclerView that item changes never resize the list itself, so it can skip a
    // full relayout when items change.
    homeRecyclerView.setHasFixedSize(true);
    homeRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    // The fragment passes itself as the Listener, so clicks on rows come back to the on...Click
    // methods below.
    controller = new HomeController(requireContext(), this);
    homeRecyclerView.setAdapter(controller.getAdapter());

    // Results from EditScheduleActivity arrive here. Only result code 1 triggers a find-schedule
    // emission; every other result, including a cancel, is ignored.
    scheduleEditLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
      @Override
      public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == 1) {
          findScheduleSubject.onNext(true);
        }
      }
    });

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();

    // Subscribed on every resume, as unsubscribe runs on every pause.
    presenter.subscribe();
    // Asks for the main home content first; the less urgent load waits for the delayed call below.
    presenter.loadHomeData();

    // Deferred work runs half a second after resuming.
    Handler handler = new Handler(Looper.getMainLooper());
    handler.postDelayed(this::requestDelayedLoad, 500);
  }

  @Override
  public void onPause() {
    super.onPause();

    // Pairs with subscribe in onResume, so the presenter is subscribed only while the fragment is
    // resumed.
    presenter.unsubscribe();
  }

  /**
   * Target of the delayed post in onResume. It is a method so that it can be passed as a method
   * reference.
   */
  public final void requestDelayedLoad() {
    presenter.loadDeferredData();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    inflater.inflate(R.menu.menu_home, menu);

    // The go-premium action is hidden when presenter.isPremium() returns true and stays visible
    // otherwise.
    if (presenter.isPremium()) menu.findItem(R.id.action_premium).setVisible(false);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // Each handled item logs its event and returns true to consume the selection. Any other item
    // id goes to the superclass.
    switch (item.getItemId()) {
      case R.id.action_premium: {
        analytics.logEvent("HOME_GO_PREMIUM_CLICKED");
        PremiumActivity.Companion.start(requireContext());
        return true;
      }
      case R.id.action_settings: {
        SettingsActivity.start(requireContext());
        analytics.logEvent("SETTINGS_CLICKED");
        return true;
      }
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onWorkoutSessionClick(WorkoutSessionData incompleteWorkoutSession) {
    // Asks for confirmation first. Only Yes stops the live-updates service and then asks the
    // presenter to delete the session; Cancel only dismisses the dialog.
    new MaterialAlertDialogBuilder(requireContext())
      .setMessage(getResources().getString(R.string.delete_workout_session_message))
      .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          WorkoutSessionLiveUpdatesService.stop(requireContext());

          presenter.deleteWorkoutSession(incompleteWorkoutSession);
        }
      })
      .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
          dialog.dismiss();
        }
      }).show();
  }

  @Override
  public void setHomeData(WeeklyGoalData weeklyGoal,
                          boolean appUpdated,
                          boolean scheduleStarted,
                          List<ScheduleData> currentSchedules,
                          List<CoachAssessmentData> currentCoachAssessments,
                          List<WorkoutSessionData> incompleteWorkoutSessions,
                          boolean showInstallWearAppMessage,
                          boolean wearAppInstalled) {
    // Every value is set on the controller before requestModelBuild, so a single rebuild sees the
    // complete new state. The fragment's own scheduleId is sent along with the presenter's data on
    // each call.
    controller.setWeeklyGoalData(weeklyGoal);
    controller.setIsAppUpdated(appUpdated);
    controller.setShowScheduleStartedMessage(scheduleStarted);
    controller.setScheduleId(scheduleId);
    controller.setCurrentSchedules(currentSchedules);
    controller.setCurrentCoachAssessments(currentCoachAssessments);
    controller.setIncompleteWorkoutSessions(incompleteWorkoutSessions);
    controller.setShowInstallWearAppMessage(showInstallWearAppMessage);
    controller.setIsWearAppInstalled(wearAppInstalled);
    controller.requestModelBuild();
  }

  @Override
  public void showStartScheduleDiscovery() {
    // Shows the discovery fragment, with the start-schedule title, description and empty_gym
    // image, in the child fragment manager under the "DISCOVERY_FRAGMENT" tag. It then logs that
    // it was shown.
    DiscoveryFragment discoveryFragment = DiscoveryFragment.Companion.newInstance(getString(R.string.start_schedule_title),
            getString(R.string.start_schedule_description),
            R.drawable.empty_gym);
    discoveryFragment.show(getChildFragmentManager(), "DISCOVERY_FRAGMENT");
    analytics.logEvent("DISCOVERY_START_SCHEDULE_SHOWN");
  }

  @Override
  public void setPresenter(HomePresenter presenter) {
    // The only place that writes the presenter field.
    this.presenter = presenter;
  }

  @Override
  public void onWhatsNewFirstClick() {
    // The four fixed what's-new buttons open outside pages (rate app, Instagram, Reddit,
    // Facebook). Only the last one, onWhatsNewLastClick, changes state through the presenter.
    RateAppHelper.rateApp(requireContext());
    analytics.logEvent("HOME_WHATS_NEW_RATE_APP_CLICKED");
  }

  @Override
  public void onWhatsNewSecondClick() {
    ExternalLinks.openInstagram(requireContext());
    analytics.logEvent("HOME_WHATS_NEW_INSTAGRAM_CLICKED");
  }

  @Override
  public void onWhatsNewThirdClick() {
    ExternalLinks.openReddit(requireContext());
    analytics.logEvent("HOME_WHATS_NEW_REDDIT_CLICKED");
  }

  @Override
  public void onWhatsNewFourthClick() {
    ExternalLinks.openFacebook(requireContext());
    analytics.logEvent("HOME_WHATS_NEW_FACEBOOK_CLICKED");
  }

  @Override
  public void onWhatsNewLastClick() {
    presenter.dismissWhatsNew();
    analytics.logEvent("HOME_WHATS_NEW_DISMISS_CLICKED");
  }

  @Override
  public void onWhatsNewClick(String action) {
    if ("whatsnew://wear_app".equals(action)) {
      Injection.provideWearAppInstaller(requireContext()).openWearAppStoreListing();
      analytics.logEvent("HOME_WHATS_NEW_WEAR_APP_CLICKED");
    } else if ("whatsnew://reddit".equals(action)) {
      onWhatsNewThirdClick();
    } else {
      ExternalLinks.openUrl(requireContext(), action);
    }
  }

  @Override
  public void onInstallWearAppClick() {
    // Starts the install on the watch, then shows a long toast with the
    // opening_play_store_on_watch text.
    Injection.provideWearAppInstaller(requireContext()).installWearApp();

    String message = getResources().getString(R.string.opening_play_store_on_watch);
    Toast toast = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG);
    toast.show();

    analytics.logEvent("HOME_INSTALL_WEAR_APP_CLICKED");
  }

  @Override
  public void onDismissInstallWearAppClick() {
    presenter.dismissInstallWearAppMessage();
    analytics.logEvent("HOME_INSTALL_WEAR_APP_DISMISS_CLICKED");
  }

  @Override
  public void onScheduleClick(ScheduleData schedule) {
    analytics.logEvent("HOME_SCHEDULE_CLICKED");
    // The detail screen receives only the schedule's id, not the whole object.
    ScheduleDetailActivity.start(requireContext(), schedule.getId());
  }

  @Override
  public void onFindScheduleClick() {
    // The same emission as a successful edit result. Consumers receive it through
    // observeFindScheduleRequests.
    findScheduleSubject.onNext(true);
    analytics.logEvent("HOME_FIND_SCHEDULE_CLICKED");
  }

  @Override
  public void onScheduleStartedClick() {
    presenter.dismissScheduleStartedMessage();
    analytics.logEvent("HOME_SCHEDULE_STARTED_MESSAGE_GOT_IT_CLICKED");
  }

  @Override
  public void onCoachAssessmentClick(CoachAssessmentData coachAssessment) {
    analytics.logEvent("HOME_COACH_SCHEDULE_CLICKED");
    // The coach screen is opened with the assessment's id.
    CoachActivity.startCoachActivity(requireContext(), coachAssessment.getId());
  }

  @Override
  public void onCreateCoachWorkoutPlanClick() {
    analytics.logEvent("HOME_CREATE_COACH_WORKOUT_PLAN_CLICKED");
    CoachAssessmentActivity.Companion.start(requireContext());
  }

  @Override
  public void onWeeklyGoalClick() {
    WeeklyGoalActivity.launcher.start(requireContext());
    analytics.logEvent("HOME_SET_GOAL_CLICKED");
  }

  @Override
  public void onGoPremiumClicked() {
    // Unlike the toolbar premium action, this path logs no analytics event.
    PremiumActivity.Companion.start(requireContext());
  }

  public Observable<Boolean> observeFindScheduleRequests() {
    // hide() lets callers subscribe but gives them no way to push values into the subject.
    return findScheduleSubject.hide();
  }

  @Override
  public void onLogWorkoutClick() {
    // Asks the presenter to create a session named by the workout_on_the_fly string.
    presenter.createWorkoutSession(getResources().getString(R.string.workout_on_the_fly));
    analytics.logEvent("HOME_WORKOUT_ON_FLY_CLICKED");
  }

  @Override
  public void onAddScheduleClick() {
    // The new schedule gets the my_workout_plan string as its default name.
    presenter.createSchedule(getString(R.string.my_workout_plan));
    analytics.logEvent("HOME_BUILD_SCHEDULE_CLICKED");
  }

  @Override
  public void onCreateScheduleClicked(@Nullable String scheduleId) {
    // Opens EditScheduleActivity in ADD mode for the given id, which may be null. The result comes
    // back to the callback registered in onCreateView.
    Intent intent = new Intent(requireContext(), EditScheduleActivity.class);
    intent.putExtra("SCHEDULE", scheduleId);
    intent.putExtra("MODE", ViewMode.ADD);

    scheduleEditLauncher.launch(intent);
  }

  @Override
  public void onWorkoutSessionClicked(String workoutSessionId) {
    // Opens the session by id and, unlike onWorkoutSessionResume, logs no event.
    WorkoutSessionDetailActivity.launchForSession(requireContext(), workoutSessionId);
  }

  @Override
  public void onWorkoutSessionResume(WorkoutSessionData incompleteWorkoutSession) {
    WorkoutSessionDetailActivity.launchForSession(requireContext(), incompleteWorkoutSession.getId());
    analytics.logEvent("HOME_INCOMPLETE_WORKOUT_SESSION_CLICKED");
  }
}
