/*
 * A HistoryItem with a fixed layout and no data to bind; its layout id serves as the adapter's
 * view type.
 */
package unnamed;

import android.view.View;

import com.ralnevik.workoutapp.R;

/**
 * The only history row when no completed set of the exercise is logged.
 */
public class EmptyHistoryItem extends HistoryItem {

    @Override
    public int getLayoutId() {
        return R.layout.item_exercise_history_empty;
    }

    @Override
    public void bind(View view) {
    }
}
