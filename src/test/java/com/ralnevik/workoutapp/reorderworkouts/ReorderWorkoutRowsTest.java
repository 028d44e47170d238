/*
 * Checks the row binding of ReorderWorkoutsController's adapter in isolation. A bare activity
 * hosts a RecyclerView, two workouts are fed in, and a forced measure and layout create the row
 * views so their texts can be read. The first row must read Day 1 and the second Day 2, and a row
 * whose name is empty hides its name view.
 */
package com.ralnevik.workoutapp.reorderworkouts;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Workout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReorderWorkoutRowsTest {

  @Test
  public void rowShowsDayAndHidesABlankName() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    // Only the adapter the controller exposes is attached; setData below is what fills it.
    ReorderWorkoutsController controller = new ReorderWorkoutsController();
    list.setAdapter(controller.getAdapter());
    activity.setContentView(list);

    Workout push = new Workout(1);
    push.setId("a");
    push.setName("Push");
    Workout unnamed = new Workout(2);
    unnamed.setId("b");
    // An empty name is the case under test: its row must hide the name view instead of showing
    // blank text.
    unnamed.setName("");
    controller.setData(Arrays.asList(push, unnamed));
    // Measured and laid out by hand at 480 × 800 px, so both rows are attached as children 0 and 1
    // without waiting for a frame.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);

    View first = list.getChildAt(0);
    assertEquals("Day 1", ((TextView) first.findViewById(R.id.day_text_view)).getText().toString());
    assertEquals("Push", ((TextView) first.findViewById(R.id.name_text_view)).getText().toString());
    View second = list.getChildAt(1);
    assertEquals("Day 2", ((TextView) second.findViewById(R.id.day_text_view)).getText().toString());
    assertEquals(View.GONE, second.findViewById(R.id.name_text_view).getVisibility());
  }
}
