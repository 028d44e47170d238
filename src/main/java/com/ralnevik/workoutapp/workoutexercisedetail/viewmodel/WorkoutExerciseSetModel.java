/*
 * Binds one set row. The holder's views get the set number, the description and the drop-set line.
 * Taps go to the Listener, directly for the row itself and through a popup menu for duplicate and
 * delete.
 */
package com.ralnevik.workoutapp.workoutexercisedetail.viewmodel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

/**
 * One planned set of a workout exercise: its number and description; a line joins a drop set to
 * the set before it. Tapping opens the set, the menu duplicates or deletes it.
 */
public abstract class WorkoutExerciseSetModel extends EpoxyModelWithHolder<WorkoutExerciseSetModel.Holder> {
    public int set;

    public String description;

    public boolean isDropSet;

    /**
     * Also shows the line on the set just before a drop set, so the line meets from both rows.
     */
    public boolean nextIsDropSet;

    public Listener listener;

    public interface Listener {
        void onDuplicateClicked();

        void onDeleteClicked();

        void onSetClicked();
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.set_text_view)
        TextView setTextView;

        @BindView(R.id.description_text_view)
        TextView descriptionTextView;

        @BindView(R.id.drop_set_line)
        View dropSetLine;

        @BindView(R.id.popup_menu_button)
        ImageButton popupMenuButton;
    }

    @Override
    public void bind(Holder holder) {
        holder.setTextView.setText(String.valueOf(set));
        holder.descriptionTextView.setText(description);
        // INVISIBLE rather than GONE keeps the line's space, so rows with and without it stay
        // aligned. Example: if set 3 is normal and set 4 is a drop set, set 3 has nextIsDropSet
        // true and both rows show the line.
        holder.dropSetLine.setVisibility(isDropSet || nextIsDropSet ? View.VISIBLE : View.INVISIBLE);
        // The listener must be set before the row can be tapped, since clicks call it without a
        // null check.
        holder.getItemView().setOnClickListener(v -> listener.onSetClicked());
        holder.popupMenuButton.setOnClickListener(v -> {
            // A new menu is inflated on each tap and anchored to the button.
            PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
            popupMenu.inflate(R.menu.menu_workout_exercise_set);
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.duplicate) {
                    listener.onDuplicateClicked();
                    return true;
                } else if (item.getItemId() == R.id.delete) {
                    listener.onDeleteClicked();
                    return true;
                }
                // Other items are not handled here, so the menu's default handling applies.
                return false;
            });
            popupMenu.show();
        });
    }
}
