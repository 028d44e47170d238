/*
 * A static placeholder row that holds no data, so bind does nothing. getViewType returns the same
 * layout that createViewHolder inflates, which lets the adapter send this view type to that
 * factory.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

/**
 * The row an edit-workout list shows while the workout has no exercises.
 */
public class EmptyExercisesItem extends ViewModel<EmptyExercisesItem.ViewHolder> {

    @Override
    public int getViewType() {
        return R.layout.item_edit_workout_empty_view;
    }

    @Override
    public void bind(ViewHolder holder) {
    }

    public static ViewHolder createViewHolder(ViewGroup parent) {
        // Inflated with the parent for its layout params but not attached; the RecyclerView
        // attaches it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_workout_empty_view, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(android.view.View view) {
            super(view);
        }
    }
}
