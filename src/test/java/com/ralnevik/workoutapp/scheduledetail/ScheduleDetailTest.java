/*
 * Drives the schedule detail screen end to end under Robolectric, starting each test on the
 * Schedules tab of a MainActivity built in setUp. Tests click rows by their visible text. The
 * follow helper turns each started intent into a real activity, so the next step acts on the
 * screen that actually opened. The first test uses, ends, duplicates, shares, deletes and
 * re-imports a schedule through its share link. The second checks the paywall routes for a free
 * user and the onboarding gate on deep links. Assertions read the Realm store through the test's
 * own instance.
 */
package com.ralnevik.workoutapp.scheduledetail;

import com.ralnevik.workoutapp.ReturningUser;
import static com.ralnevik.workoutapp.schedules.SchedulesTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences;
import com.ralnevik.workoutapp.deeplinking.DeepLinkingActivity;
import com.ralnevik.workoutapp.main.MainActivity;
import com.ralnevik.workoutapp.premium.PremiumActivity;
import com.ralnevik.workoutapp.workoutdetail.WorkoutDetailActivity;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Injection;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ScheduleDetailTest {
  /**
   * Id of the built-in schedule titled "Full Body Basics", which the first test clicks by title
   * and then expects to become current.
   */
  private static final String FULL_BODY_BASICS = "341b2a72-165c-427f-9bce-90aeae19d5c9";
  /**
   * Opened in setUp and closed in tearDown; preferences() and customSchedules() query through it.
   */
  private Realm realm;
  private MainActivity main;

  @Before
  public void setUp() {
    realm = Realm.getDefaultInstance();
    // Runs before MainActivity is built, so the state it sets is in place when the activity
    // starts.
    ReturningUser.onboarded();
    main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.action_schedules);
    // Idling lets the tab switch finish and the list bind its rows before clickText searches them.
    ShadowLooper.idleMainLooper();
  }

  @After
  public void tearDown() {
    realm.close();
  }

  /** Builds the activity the last started intent names. */
  private static Activity follow(Activity from) {
    // Robolectric removes the intent from its queue when it is read, so every read consumes one
    // intent. The test reads the workout-detail intent early so that this call later gets the
    // intent it expects.
    Intent intent = shadowOf(from).getNextStartedActivity();
    // The same intent is passed to the new activity, so extras such as "SCHEDULE" reach it, and
    // the looper is idled so its data loads before assertions.
    Activity next = Robolectric.buildActivity(intentClass(intent), intent).setup().visible().get();
    ShadowLooper.idleMainLooper();
    return next;
  }

  @SuppressWarnings("unchecked")
  private static Class<? extends Activity> intentClass(Intent intent) {
    try {
      // Expects an explicit intent with a component. A class that can't be loaded fails the test
      // as an AssertionError instead of a checked exception.
      return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * performIdentifierAction runs the item's handler without opening the overflow popup.
   */
  private static void menu(Activity activity, int itemId) {
    ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
    ShadowLooper.idleMainLooper();
  }

  /**
   * Acts on the most recently shown dialog, so it must come right after the action that opens it;
   * the cast needs an androidx AlertDialog.
   */
  private static void confirm() {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
  }

  private UserPreferences preferences() {
    // Refreshing brings the test's Realm up to date with writes committed by the activities before
    // it is queried.
    realm.refresh();
    return realm.where(UserPreferences.class).findFirst();
  }

  private long customSchedules() {
    // Counts only schedules flagged custom, so the built-in ones never count: zero before the
    // duplicate step, one after it.
    return realm.where(Schedule.class).equalTo("custom", true).findAll().size();
  }

  @Test
  public void useEndDuplicateShareDeleteAndImportTheSharedLink() {
    clickText(main.findViewById(R.id.content_frame), "Full Body Basics");
    Activity detail = follow(main);
    clickText(detail.getWindow().getDecorView(), "Full Body A");
    // Reading this intent here clears it, so the next read sees the intent started by the use
    // button.
    assertEquals(WorkoutDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

    // Use: the schedule becomes current and the app goes back to Home.
    detail.findViewById(R.id.use_schedule_button).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(preferences().isCurrentSchedule(realm.where(Schedule.class).equalTo("id", FULL_BODY_BASICS).findFirst()));
    assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    // The detail screen finishes, but main stays the same instance, so the next clickText searches
    // main's list again.
    assertTrue(detail.isFinishing());

    // End: a current schedule offers "End plan" instead of the use button.
    clickText(main.findViewById(R.id.content_frame), "Full Body Basics");
    detail = follow(main);
    assertEquals(View.GONE, detail.findViewById(R.id.use_schedule_button).getVisibility());
    clickText(detail.getWindow().getDecorView(), "End plan");
    // Ending a plan waits on a confirmation dialog; the current schedules are cleared only after
    // its positive button.
    confirm();
    assertTrue(preferences().getCurrentSchedules().isEmpty());
    assertTrue(detail.isFinishing());

    // Duplicate: a custom copy opens in its own detail screen.
    clickText(main.findViewById(R.id.content_frame), "Full Body Basics");
    detail = follow(main);
    menu(detail, R.id.action_duplicate);
    assertEquals(1, customSchedules());
    Activity copy = follow(detail);
    // The copy's id arrives in the same "SCHEDULE" extra the list uses for built-in schedules.
    String copyId = copy.getIntent().getStringExtra("SCHEDULE");
    assertTrue(realm.where(Schedule.class).equalTo("id", copyId).findFirst().isCustom());

    // Share: the link carries the schedule; delete removes it; the link adds it again.
    menu(copy, R.id.action_share);
    // Sharing starts a chooser, so the send intent sits inside EXTRA_INTENT, and the link is that
    // inner intent's EXTRA_TEXT.
    Intent chooser = shadowOf(copy).getNextStartedActivity();
    String link = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    // The copy is deleted after the link is captured, so the import below must rebuild the
    // schedule from the link alone.
    menu(copy, R.id.action_delete);
    confirm();
    assertEquals(0, customSchedules());
    assertTrue(copy.isFinishing());

    // Deep links import only once onboarding is complete; the second test shows the gate when it
    // is not.
    Injection.provideSettings(main).setOnboardingComplete(true);
    Activity deepLink = Robolectric.buildActivity(DeepLinkingActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    Intent shown = shadowOf(deepLink).getNextStartedActivity();
    assertEquals(ScheduleDetailActivity.class.getName(), shown.getComponent().getClassName());
    // The import keeps the shared schedule's id, name and two workouts, which brings the custom
    // count back to one.
    assertEquals(copyId, shown.getStringExtra("SCHEDULE"));
    realm.refresh();
    Schedule imported = realm.where(Schedule.class).equalTo("id", copyId).findFirst();
    assertEquals("Full Body Basics", imported.getName());
    assertEquals(2, imported.getWorkouts().size());
    assertEquals(1, customSchedules());
  }

  @Test
  public void premiumScheduleItsWorkoutsAndASecondSharedScheduleGoToThePaywallForAFreeUser() {
    clickText(main.findViewById(R.id.content_frame), "Home Fat Burner");
    Activity detail = follow(main);
    detail.findViewById(R.id.use_schedule_button).performClick();
    // A free user pressing use on this schedule gets the paywall, and no current schedule is
    // stored.
    assertEquals(PremiumActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    assertTrue(preferences().getCurrentSchedules().isEmpty());
    clickText(detail.getWindow().getDecorView(), "Home Circuit");
    assertEquals(PremiumActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

    // A link opened before onboarding is done goes to the app's start and imports nothing.
    Injection.provideSettings(main).setOnboardingComplete(false);
    Intent link = new Intent(Intent.ACTION_VIEW,
        Uri.parse(ScheduleDetailActivity.SHARE_LINK + "?data=%7B%22id%22%3A%22s2%22%2C%22custom%22%3Atrue%7D"));
    Activity deepLink = Robolectric.buildActivity(DeepLinkingActivity.class, link).setup().get();
    // The link leads to MainActivity instead of the detail screen, and the custom count stays
    // zero.
    assertEquals(MainActivity.class.getName(), shadowOf(deepLink).getNextStartedActivity().getComponent().getClassName());
    assertEquals(0, customSchedules());

    // One custom schedule already exists before the link is opened, so the link would add a second
    // one.
    realm.executeTransaction(r -> Schedule.newInstance(r, "Mine"));
    Injection.provideSettings(main).setOnboardingComplete(true);
    deepLink = Robolectric.buildActivity(DeepLinkingActivity.class, link).setup().get();
    // With onboarding complete, the second custom schedule gets the paywall; the count staying at
    // one shows the linked schedule is not stored.
    assertEquals(PremiumActivity.class.getName(), shadowOf(deepLink).getNextStartedActivity().getComponent().getClassName());
    assertEquals(1, customSchedules());
  }
}
