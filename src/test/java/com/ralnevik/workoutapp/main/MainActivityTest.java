package com.ralnevik.workoutapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralnevik.workoutapp.MainApplication;
import com.ralnevik.workoutapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void startShowsBottomNavigation() {
    assertTrue(ApplicationProvider.getApplicationContext() instanceof MainApplication);

    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation_view);
    assertEquals(View.VISIBLE, navigation.getVisibility());
    assertEquals(4, navigation.getMenu().size());
    assertEquals(R.id.action_home, navigation.getSelectedItemId());
  }

  @Test
  public void startWithHistoryViewSelectsTheHistoryTab() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    MainActivity.startWithHistoryView(activity);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    MainActivity history = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    BottomNavigationView navigation = history.findViewById(R.id.bottom_navigation_view);
    assertEquals(R.id.action_history, navigation.getSelectedItemId());
  }
}
