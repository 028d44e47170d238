/*
 * Holds text-based view helpers shared with other tests, plus a test of the Schedules tab.
 * findText walks the view tree depth first, skipping any view that isn't VISIBLE together with its
 * children. clickText climbs from the match to its nearest clickable ancestor, clicks it and idles
 * the main looper, so intents and state changes are recorded. The test checks that category
 * headings show, that schedule and workout rows open their screens, and that a free user can make
 * one custom schedule before the paywall.
 */
package com.ralnevik.workoutapp.schedules;

import com.ralnevik.workoutapp.ReturningUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.constants.ViewMode;
import com.ralnevik.workoutapp.editschedule.EditScheduleActivity;
import com.ralnevik.workoutapp.main.MainActivity;
import com.ralnevik.workoutapp.premium.PremiumActivity;
import com.ralnevik.workoutapp.scheduledetail.ScheduleDetailActivity;
import com.ralnevik.workoutapp.workoutdetail.WorkoutDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A 2000dp-tall screen lets lists lay out more of their rows as views that the text search can
 * reach.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SchedulesTest {

  /** Finds a shown view whose text is the given one, or null. */
  public static View findText(View view, String text) {
    // A hidden or gone view cuts off its whole subtree, so text inside collapsed sections is never
    // found.
    if (view.getVisibility() != View.VISIBLE) return null;
    // contentEquals compares characters with any CharSequence, so styled or spanned text still
    // matches.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children are searched in index order and the first hit returns, so when a text appears
        // twice the earliest one in tree order wins.
        View found = findText(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Clicks the list row that shows the text (the clickable view holding it). */
  public static void clickText(View root, String text) {
    View view = findText(root, text);
    // The text is the failure message. If no ancestor is clickable, the walk reaches a parent that
    // is not a View, and the cast throws.
    assertNotNull(text, view);
    while (!view.isClickable()) view = (View) view.getParent();
    view.performClick();
    ShadowLooper.idleMainLooper();
  }


  @Test
  public void schedulesTabShowsCategoriesOpensScheduleAndLimitsFreeCustomSchedules() {
    ReturningUser.onboarded();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.action_schedules);
    ShadowLooper.idleMainLooper();
    View root = activity.findViewById(R.id.content_frame);

    assertNotNull(findText(root, "Featured"));
    assertNotNull(findText(root, "Gain strength"));
    clickText(root, "Upper Lower Strength");
    Intent detail = shadowOf(activity).getNextStartedActivity();
    assertEquals(ScheduleDetailActivity.class.getName(), detail.getComponent().getClassName());
    // The row passes its schedule id in the "SCHEDULE" extra, which the detail tests also read.
    assertEquals("0bff49b5-2e49-400e-a611-6ca7f9b6a26e", detail.getStringExtra("SCHEDULE"));

    clickText(root, "Quick Core");
    Intent workout = shadowOf(activity).getNextStartedActivity();
    assertEquals(WorkoutDetailActivity.class.getName(), workout.getComponent().getClassName());

    // A free user's first custom schedule opens in the editor; the second goes to the paywall.
    activity.findViewById(R.id.fab_add_schedule).performClick();
    Intent edit = shadowOf(activity).getNextStartedActivity();
    assertEquals(EditScheduleActivity.class.getName(), edit.getComponent().getClassName());
    // The editor's mode travels as a serialized ViewMode under "MODE".
    assertEquals(ViewMode.ADD, edit.getSerializableExtra("MODE"));
    activity.findViewById(R.id.fab_add_schedule).performClick();
    assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }
}
