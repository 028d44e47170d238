/*
 * Mixes commands with four boolean queries the screen reads back, and takes a plain int through
 * setPosition; no method takes a schedule or an id.
 */
package unnamed;

/**
 * What the schedule detail screen asks of its presenter (ScheduleDetailPresenter).
 */
public interface ScheduleDetailContract {

    void openRealms();

    void close();

    void loadSchedule();

    void setPosition(int position);

    boolean hasScheduleUrl();

    boolean isCustom();

    boolean isPremium();

    boolean isPremiumUser();

    void useSchedule();

    void editSchedule();

    void shareSchedule();

    void duplicateSchedule();

    void deleteSchedule();
}
