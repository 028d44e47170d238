/*
 * Receives the exercise and its ready-built history rows in one call.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;

import java.util.List;

/**
 * An exercise's history tab (ExerciseHistoryFragment).
 */
public interface ExerciseHistoryView extends BaseView<HistoryPresenter> {

    void showHistory(Exercise exercise, List<HistoryItem> historyItems);
}
