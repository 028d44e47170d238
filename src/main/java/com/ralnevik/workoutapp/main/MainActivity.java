/*
 * Routes into the app. onCreate first sends anyone who has not finished onboarding to
 * DiscoverSchedulesActivity, then wires the bottom navigation so each selection builds a new
 * fragment for the content frame. The static starters put flags and extras on the intent, and
 * startTab turns those extras into the first tab, both on create and when onNewIntent delivers a
 * new intent.
 */
package com.ralnevik.workoutapp.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.dashboard.DashboardFragment;
import com.ralnevik.workoutapp.history.HistoryFragment;
import com.ralnevik.workoutapp.home.HomeFragment;
import com.ralnevik.workoutapp.onboarding.discoverschedules.DiscoverSchedulesActivity;
import com.ralnevik.workoutapp.schedules.SchedulesFragment;

import unnamed.BaseActivity;
import unnamed.Injection;

/**
 * The app's start screen: a bottom navigation between the Home, Schedules, History and Dashboard
 * tabs, each shown in the content frame.
 */
public class MainActivity extends BaseActivity {

  @BindView(R.id.root_layout)
  RelativeLayout rootLayout;

  @BindView(R.id.content_frame)
  FrameLayout contentFrameLayout;

  @BindView(R.id.bottom_navigation_view)
  BottomNavigationView bottomNavigationView;

  public static void start(Context context) {
    context.startActivity(new Intent(context, MainActivity.class));
  }

  public static void startClearTop(Context context) {
    Intent intent = new Intent(context, MainActivity.class);
    // CLEAR_TOP with SINGLE_TOP removes the activities above a running MainActivity and hands it
    // the intent through onNewIntent instead of making a new instance.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(intent);
  }

  public static void startOnboarding(Context context) {
    Intent intent = new Intent(context, MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // This extra makes onCreate mark onboarding complete, and home() passes it on to HomeFragment.
    intent.putExtra("ONBOARDING", true);
    context.startActivity(intent);
  }

  public static void startWithHistoryView(Context context) {
    Intent intent = new Intent(context, MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("START_WITH_HISTORY_VIEW", true);
    context.startActivity(intent);
  }

  public static void startActivityAndClearStack(Activity activity) {
    Intent intent = new Intent(activity, MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(intent);
    activity.finish();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The first start goes through the onboarding, which ends here (startOnboarding) or after the
    // unit selection; both mark it complete.
    if (getIntent().getBooleanExtra("ONBOARDING", false)) Injection.provideSettingsRepository(this).setOnboardingComplete(true);
    // Without completed onboarding the activity finishes before setContentView and
    // ButterKnife.bind, so nothing below runs and no views are bound.
    if (!Injection.provideSettingsRepository(this).isOnboardingComplete()) { DiscoverSchedulesActivity.start(this); finish(); return; }
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);

    // The listener is set before any selection because setSelectedItemId below acts like a tap and
    // so calls showTab for the first tab.
    bottomNavigationView.setOnItemSelectedListener(item -> showTab(item.getItemId()));
    if (savedInstanceState == null) {
      bottomNavigationView.setSelectedItemId(startTab(getIntent()));
    } else {
      // On restore the fragment manager brings back the last tab's fragment, so no tab is selected
      // again. Only a restored Home needs a new subscription to its find-schedule stream, since
      // the one made in home() belonged to the old activity.
      Fragment restored = getSupportFragmentManager().findFragmentById(R.id.content_frame);
      if (restored instanceof HomeFragment) ((HomeFragment) restored).observeFindScheduleRequests().subscribe(find -> bottomNavigationView.setSelectedItemId(R.id.action_schedules));
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent comes first so that startTab, showTab and home() all read the new intent's extras,
    // such as the history request from startWithHistoryView.
    setIntent(intent);
    bottomNavigationView.setSelectedItemId(startTab(intent));
  }

  private int startTab(Intent intent) {
    // History wins when both flags are set; with neither, as from start(), the first tab is Home.
    if (intent.getBooleanExtra("START_WITH_HISTORY_VIEW", false)) return R.id.action_history;
    if (intent.getBooleanExtra("START_WITH_BODY_VIEW", false)) return R.id.action_dashboard;
    return R.id.action_home;
  }

  /** Puts the tab's fragment into the content frame. */
  private boolean showTab(int itemId) {
    if (itemId == R.id.action_home) show(home());
    if (itemId == R.id.action_schedules) show(SchedulesFragment.newInstance());
    if (itemId == R.id.action_history) show(HistoryFragment.newInstance());
    if (itemId == R.id.action_dashboard) show(DashboardFragment.newInstance(getIntent().getBooleanExtra("START_WITH_BODY_VIEW", false)));
    // Returning true lets the navigation view mark the item selected; an id matching none of the
    // four shows no new fragment.
    return true;
  }

  /** Home, whose "find a workout plan" requests switch to the Schedules tab. */
  private HomeFragment home() {
    HomeFragment home = HomeFragment.newInstance(getIntent().getStringExtra("SCHEDULE"), getIntent().getBooleanExtra("ONBOARDING", false));
    home.observeFindScheduleRequests().subscribe(find -> bottomNavigationView.setSelectedItemId(R.id.action_schedules));
    return home;
  }

  private void show(Fragment fragment) {
    // replace drops whatever fragment the frame held, so switching tabs does not stack fragments.
    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
  }
}
