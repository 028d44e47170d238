/*
 * Holds the views of one exercise list row, found once when the row is built so that later binds
 * reuse them, and writes an exercise's name into that row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;

/**
 * Binding of item_exercise, written by hand in place of the data-binding class (its runtime is not
 * in the build): the looked-up views, and the exercise variable shown as the exercise's name.
 */
public class ItemExerciseBinding {

    public final LinearLayout rootLayout;
    public final ImageView dragHandle;
    public final TextView nameText;
    public final TextView titleText;
    public final ImageButton moreButton;

    public ItemExerciseBinding(View root) {
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException;
        // findViewById below returns null for any id the layout lacks.
        rootLayout = (LinearLayout) root;
        dragHandle = root.findViewById(R.id.drag_handle);
        nameText = root.findViewById(R.id.name_text);
        titleText = root.findViewById(R.id.title_text);
        moreButton = root.findViewById(R.id.more_button);
    }

    public static ItemExerciseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemExerciseBinding(inflater.inflate(R.layout.item_exercise, parent, attachToParent));
    }

    public View getRoot() {
        return rootLayout;
    }

    public void setExercise(WorkoutExercise exercise) {
        // A null WorkoutExercise, or one with no exercise, sets null text and leaves the name
        // blank; titleText is never touched here.
        nameText.setText(exercise != null && exercise.getExercise() != null ? exercise.getExercise().getName() : null);
    }
}
