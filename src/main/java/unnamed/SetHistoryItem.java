/*
 * A history list row for one completed set. bind writes the set number and its formatted value,
 * then shows the connector lines above and below only where a neighbouring set exists, so
 * consecutive sets look joined into one run.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

/**
 * History row of one completed set: its number and what was logged, in the suggested unit. The
 * lines above and below join it to the completed sets next to it.
 */
public class SetHistoryItem extends HistoryItem {

    /**
     * The neighbours are used only to decide whether to draw the connecting lines; null means no
     * set on that side.
     */
    private final WorkoutSessionSet previousSet;
    private final WorkoutSessionSet workoutSessionSet;
    private final WorkoutSessionSet nextSet;
    private final MeasurementUnit measurementUnit;

    public SetHistoryItem(WorkoutSessionSet previousSet, WorkoutSessionSet workoutSessionSet,
            WorkoutSessionSet nextSet, MeasurementUnit measurementUnit) {
        this.previousSet = previousSet;
        this.workoutSessionSet = workoutSessionSet;
        this.nextSet = nextSet;
        this.measurementUnit = measurementUnit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exercise_history_set;
    }

    @Override
    public void bind(View view) {
        TextView setTextView = view.findViewById(R.id.set_text_view);
        TextView valueTextView = view.findViewById(R.id.value_text_view);
        // The set's number is shown as stored, with no offset.
        setTextView.setText(String.valueOf(workoutSessionSet.getSet()));
        // Formatted with the unit given to the constructor.
        valueTextView.setText(WorkoutTextFormatter.setValueText(view.getContext(), workoutSessionSet, measurementUnit));
        // INVISIBLE rather than GONE keeps the line's space, so the first and last rows line up
        // with the middle ones.
        view.findViewById(R.id.top_line_view).setVisibility(previousSet != null ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.bottom_line_view).setVisibility(nextSet != null ? View.VISIBLE : View.INVISIBLE);
    }
}
