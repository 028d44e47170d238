/*
 * Opens the reorder screen the way a user does, through a schedule's editor and a workout page's
 * popup menu. It then drives a drag of the first row onto the second and checks both the list and
 * the stored schedule. The drag goes straight to the ItemTouchHelper's callback, reached by
 * reflection, so no touch events are needed. The tall screen qualifier leaves room to lay out the
 * rows, so view holders exist at positions 0 and 1.
 */
package com.ralnevik.workoutapp.reorderworkouts;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.constants.ViewMode;
import com.ralnevik.workoutapp.editschedule.EditScheduleActivity;
import com.ralnevik.workoutapp.editschedule.EditWorkoutTestKt;

import io.realm.Realm;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class ReorderWorkoutsTest {

  @Test
  public void draggingAWorkoutSavesTheNewOrderAndDays() throws Exception {
    // The schedule whose workouts are reordered; it is read back from Realm at the end.
    String scheduleId = "341b2a72-165c-427f-9bce-90aeae19d5c9";
    // From the app's start: the schedule's editor, a workout page's menu, "Reorder workouts".
    EditScheduleActivity edit = EditWorkoutTestKt.openEditSchedule(scheduleId, ViewMode.EDIT);
    EditWorkoutTestKt.page(edit, "7759e166-6a4b-5c73-bf0b-ce0b398f68a7").requireView().findViewById(R.id.popup_menu_button).performClick();
    EditWorkoutTestKt.clickPopupItem(edit, "Reorder workouts");
    Intent intent = Shadows.shadowOf(edit).getNextStartedActivity();
    // visible() attaches the window so the list lays out its rows before the view holders are
    // looked up.
    ReorderWorkoutsActivity activity = Robolectric.buildActivity(ReorderWorkoutsActivity.class, intent).setup().visible().get();
    ShadowLooper.idleMainLooper();
    RecyclerView list = activity.findViewById(R.id.reorder_workouts_recycler_view);

    // The drag as the touch helper reports it: the first row moved onto the second.
    ItemTouchHelper touchHelper = (ItemTouchHelper) list.getItemDecorationAt(1);
    // mCallback is a private field of ItemTouchHelper, and reflection lets onMove be called just
    // as a real drag would call it.
    Field callbackField = ItemTouchHelper.class.getDeclaredField("mCallback");
    callbackField.setAccessible(true);
    ((ItemTouchHelper.Callback) callbackField.get(touchHelper))
        .onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
    // Idled so the moved rows rebind and the new order is saved before it is read back.
    ShadowLooper.idleMainLooper();

    TextView firstName = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name_text_view);
    TextView firstDay = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.day_text_view);
    // Full Body B, second before the move, is now first and labelled Day 1.
    assertEquals("Full Body B", firstName.getText().toString());
    assertEquals("Day 1", firstDay.getText().toString());
    Realm realm = Realm.getDefaultInstance();
    Schedule schedule = realm.where(Schedule.class).equalTo("id", scheduleId).findFirst();
    // The stored order and 1-based positions follow the move: Full Body B at 1, Full Body A at 2.
    assertEquals("Full Body B", schedule.getWorkouts().get(0).getName());
    assertEquals(1, schedule.getWorkouts().get(0).getPosition());
    assertEquals("Full Body A", schedule.getWorkouts().get(1).getName());
    assertEquals(2, schedule.getWorkouts().get(1).getPosition());
    realm.close();
  }
}
