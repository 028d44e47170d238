/*
 * Supplies a list item that shows an exercise name as plain text. The view model stores the name,
 * and the static factory inflates the matching layout, whose id is also the view type. bind passes
 * the name to the holder, which writes it into its text view.
 */
package com.ralnevik.workoutapp.exercisedetail.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

public class ExerciseNameViewModel extends ViewModel<ExerciseNameViewModel.ViewHolder> {
    private String name;

    public ExerciseNameViewModel(String name) {
        super();

        this.name = name;
    }

    /**
     * Inflated without being attached, because the RecyclerView adds the returned holder's view to
     * the parent itself.
     */
    public static ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_exercise_detail_exercise_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        return R.layout.item_exercise_detail_exercise_name;
    }

    @Override
    public void bind(ViewHolder viewHolder) {
        viewHolder.bind(name);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.exercise_name_text_view)
        TextView exerciseNameTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bind(String name) {
            // A null name leaves the text view empty rather than failing.
            exerciseNameTextView.setText(name);
        }
    }
}
