/*
 * Callbacks the presenter uses to show the full reminder list, append one new reminder and hide
 * the empty placeholder.
 */
package com.ralnevik.workoutapp.reminders;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.Reminder;

import java.util.List;

public interface RemindersContract$View extends BaseView<RemindersContract$Presenter> {

    void updateView(List<Reminder> reminders);

    void addReminder(Reminder reminder);

    void hideEmptyView();

}
