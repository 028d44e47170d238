/*
 * View contract for showing one exercise's statistics and refreshing.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;

public interface SessionContract extends BaseView<SessionModel> {
    void showSession(ExerciseStatisticsData exerciseStatisticsData);

    void refresh();
}
