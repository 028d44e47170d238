/*
 * Extends BaseScheduleFragment without adding or overriding any members.
 */
package unnamed;

public class SettingsFragment extends BaseScheduleFragment {
}
