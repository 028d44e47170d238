/*
 * Loads every tracked measurement from Realm, collects each one's logs inside the selected time
 * window, and sends the view two parallel lists: per-measurement summaries with latest and
 * previous log, and full histories. It also tells the view whether to show a weigh-in reminder
 * prompt. The realm field is null until openRealm runs, so openRealm must come before any load or
 * write, and closeRealm ends that use. setFilter stores the new window and reloads at once.
 * Creating a reminder writes it in a Realm transaction and hands it to the scheduler, while
 * dismissing the prompt stores that choice in preferences.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;
import com.ralnevik.workoutapp.common.data.local.model.Reminder;
import com.ralnevik.workoutapp.common.domain.model.ReminderType;
import com.ralnevik.workoutapp.data.model.Filter;
import com.ralnevik.workoutapp.analytics.Analytics;

import io.realm.Realm;
import io.realm.Sort;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class BodyMeasurementPresenter implements MeasurementPresenterContract {
   public final Analytics analytics;
   public Filter filter;
   public final SettingsRepository prefs;
   public final ReminderScheduler reminderScheduler;
   public Realm realm;
   public final MeasurementView2 view;

   public BodyMeasurementPresenter(MeasurementView2 view, SettingsRepository prefs, ReminderScheduler reminderScheduler, Analytics analytics) {
      this.filter = Filter.THIRTY_DAYS;
      this.view = view;
      this.prefs = prefs;
      this.reminderScheduler = reminderScheduler;
      this.analytics = analytics;
      view.setPresenter(this);
   }

   /**
    * Any filter other than THIRTY_DAYS or NINETY_DAYS leaves the query without a date bound, so it
    * returns every log for the measurement. The two windowed cases bound "date" to [now - window,
    * now] in epoch milliseconds.
    */
   public final RealmQuery<MeasurementLog> queryLogsForMeasurement(String measurementId, Filter filter) {
      RealmQuery baseQuery = this.realm.where(MeasurementLog.class).equalTo("measurement.id", measurementId);
      RealmQuery query;
      // Time windows of 30 and 90 days, in milliseconds
      if (filter == Filter.THIRTY_DAYS) {
         query = baseQuery.between("date", System.currentTimeMillis() - 2592000000L, System.currentTimeMillis());
      } else {
         query = baseQuery;
         if (filter == Filter.NINETY_DAYS) {
            query = baseQuery.between("date", System.currentTimeMillis() - 7776000000L, System.currentTimeMillis());
         }
      }

      return query;
   }

   @Override
   public void openRealm() {
      this.realm = Realm.getDefaultInstance();
   }

   @Override
   public void setFilter(Filter filter) {
      this.filter = filter;
      this.loadMeasurements();
   }

   @Override
   public void loadMeasurements() {
      // Only measurements flagged tracked are shown. Untracked ones get neither a summary nor a
      // history.
      List measurements = this.realm.where(Measurement.class).equalTo("tracked", true).findAll();
      ArrayList summaries = new ArrayList();
      ArrayList histories = new ArrayList();
      Iterator iterator = measurements.iterator();

      while (iterator.hasNext()) {
         Measurement measurement = (Measurement)iterator.next();
         // Sorting ascending puts the newest log last. For example, logs on day 1, 5 and 9 give
         // latest = day 9 and previous = day 5; with one log previous is null, and with none both
         // are null.
         List logs = this.queryLogsForMeasurement(measurement.getId(), this.filter).sort("date", Sort.ASCENDING).findAll();
         MeasurementLog latestLog;
         if (logs.size() > 0) {
            latestLog = (MeasurementLog)logs.get(logs.size() - 1);
         } else {
            latestLog = null;
         }

         MeasurementLog previousLog;
         if (logs.size() > 1) {
            previousLog = (MeasurementLog)logs.get(logs.size() - 2);
         } else {
            previousLog = null;
         }

         // summaries and histories are filled in the same loop, so equal indexes in the two lists
         // refer to the same measurement.
         summaries.add(new CurrentMeasurementData(measurement, latestLog, previousLog));
         histories.add(new MeasurementWithLogs2(measurement, logs));
      }

      // The reminder type is stored as a string, so it is matched with toString. The prompt shows
      // only when preferences still allow it and no WEIGH_IN reminder exists yet, so creating one
      // hides it on the next load.
      Reminder reminder = (Reminder)this.realm.where(Reminder.class).equalTo("type", ReminderType.WEIGH_IN.toString()).findFirst();
      boolean showReminderPrompt = this.prefs.shouldShowWeighInReminderMessage() && reminder == null;

      this.view.showMeasurements(this.filter, histories, summaries, showReminderPrompt);
   }

   @Override
   public void createWeighInReminder(final int hourOfDay, final int minute) {
      // The reminder is handed to the scheduler inside the transaction, while it is still the
      // managed object being written.
      this.realm.executeTransaction(new Realm.Transaction() {
         @Override
         public void execute(Realm transactionRealm) {
            // A random UUID string serves as the new reminder's primary key, so repeated calls
            // create separate reminders.
            Reminder reminder = transactionRealm.createObject(Reminder.class, UUID.randomUUID().toString());
            reminder.setType(ReminderType.WEIGH_IN);
            reminder.setHourOfDay(hourOfDay);
            reminder.setMinute(minute);
            reminder.setAllDaysOfWeek(true);
            reminder.setEnabled(true);
            BodyMeasurementPresenter.this.reminderScheduler.schedule(reminder);
         }
      });
   }

   @Override
   public void onAddMoreMeasurementsClicked() {
      // Premium users go straight to the add screen and everyone else sees the upsell. Each branch
      // logs its own analytics event, so the two paths can be counted apart.
      if (this.prefs.isPremium()) {
         this.view.showAddMeasurements();
         this.analytics.logEvent("BODY_ADD_MORE_MEASUREMENTS_CLICKED");
      } else {
         this.view.showPremiumUpsell();
         this.analytics.logEvent("BODY_ADD_MORE_MEASUREMENTS_CLICKED_PREMIUM");
      }

   }

   @Override
   public void closeRealm() {
      // Closes the instance opened by openRealm. Queries on this presenter need another openRealm
      // call after this.
      this.realm.close();
   }

   @Override
   public void dismissWeighInReminder() {
      // The flag is persisted, so later loadMeasurements calls keep the prompt hidden. It is also
      // hidden on the view right away, without a reload.
      this.prefs.setShowWeighInReminderMessage(false);
      this.view.setWeighInReminderVisible(false);
   }
}
