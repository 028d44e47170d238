package com.ralnevik.workoutapp.reorderworkouts;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;

import io.realm.Realm;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReorderWorkoutsTest {

  @Test
  public void draggingAWorkoutSavesTheNewOrderAndDays() throws Exception {
    String scheduleId = "341b2a72-165c-427f-9bce-90aeae19d5c9";
    Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ReorderWorkoutsActivity.class);
    intent.putExtra("SCHEDULE", scheduleId);
    ReorderWorkoutsActivity activity = Robolectric.buildActivity(ReorderWorkoutsActivity.class, intent).setup().visible().get();
    ShadowLooper.idleMainLooper();
    RecyclerView list = activity.findViewById(R.id.reorder_workouts_recycler_view);

    // The drag as the touch helper reports it: the first row moved onto the second.
    ItemTouchHelper touchHelper = (ItemTouchHelper) list.getItemDecorationAt(1);
    Field callbackField = ItemTouchHelper.class.getDeclaredField("mCallback");
    callbackField.setAccessible(true);
    ((ItemTouchHelper.Callback) callbackField.get(touchHelper))
        .onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
    ShadowLooper.idleMainLooper();

    TextView firstName = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name_text_view);
    TextView firstDay = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.day_text_view);
    assertEquals("Full Body B", firstName.getText().toString());
    assertEquals("Day 1", firstDay.getText().toString());
    Realm realm = Realm.getDefaultInstance();
    Schedule schedule = realm.where(Schedule.class).equalTo("id", scheduleId).findFirst();
    assertEquals("Full Body B", schedule.getWorkouts().get(0).getName());
    assertEquals(1, schedule.getWorkouts().get(0).getPosition());
    assertEquals("Full Body A", schedule.getWorkouts().get(1).getName());
    assertEquals(2, schedule.getWorkouts().get(1).getPosition());
    realm.close();
  }
}
