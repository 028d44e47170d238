package unnamed;

/**
 * View side of a session screen, typed to SessionModel through BaseView.
 */
public interface SessionContract extends BaseView<SessionModel> {
    void showSession(ExerciseStatisticsData exerciseStatisticsData);

    void refresh();
}
