/*
 * Mirrors workout sessions and weight logs into Google Fit and removes them again. Every operation
 * except disconnect first checks the preference flag for a Google Fit connection and does nothing
 * when it is off. Each one fetches the signed-in account with the shared FitnessConfigurations
 * options before calling a Fit client. The methods return before the Fit calls finish and pass no
 * result back. Only the two-step operations chain a second request on the first one's Task.
 */
package com.ralnevik.workoutapp.googlefit;

import android.content.Context;

import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;
import com.ralnevik.workoutapp.common.domain.model.MeasurementName;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.data.prefs.AppPreferences;
import com.ralnevik.workoutapp.util.DateUtil;
import com.ralnevik.workoutapp.util.MathUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessActivities;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FitnessManagerImpl implements FitnessManager {

  private final Context context;

  private final AppPreferences appPreferences;

  public FitnessManagerImpl(Context context,
                            AppPreferences appPreferences) {
    this.context = context;
    this.appPreferences = appPreferences;
  }

  @Override
  public void insertWorkoutSession(WorkoutSession workoutSession) {
    // The connection flag is checked first, so nothing is sent when Google Fit is not connected.
    if (!appPreferences.isConnectedToGoogleFit()) return;

    // The local session id becomes the Fit session identifier, which deleteWorkoutSession later
    // uses to find this session again. Start and end times are epoch milliseconds.
    Session session = new Session.Builder()
        .setName(workoutSession.getName())
        .setIdentifier(workoutSession.getId())
        .setActivity(FitnessActivities.STRENGTH_TRAINING)
        .setStartTime(workoutSession.getStartDate(), TimeUnit.MILLISECONDS)
        .setEndTime(workoutSession.getEndDate(), TimeUnit.MILLISECONDS)
        .build();

    SessionInsertRequest request = new SessionInsertRequest.Builder()
        .setSession(session)
        .build();
    GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(context, FitnessConfigurations.OPTIONS);
    // The Task returned by insertSession is not observed, so this method returns before the insert
    // finishes.
    Fitness.getSessionsClient(context, account)
        .insertSession(request);
  }

  @Override
  public void deleteWorkoutSession(WorkoutSession workoutSession) {
    if (!appPreferences.isConnectedToGoogleFit()) return;

    String workoutSessionId = workoutSession.getId();
    long startDate = workoutSession.getStartDate();
    long endDate = workoutSession.getEndDate();

    // Reads Fit sessions with this identifier inside the session's own time span. The same span
    // bounds the data deleted below.
    SessionReadRequest request = new SessionReadRequest.Builder()
        .setTimeInterval(startDate, endDate, TimeUnit.MILLISECONDS)
        .setSessionId(workoutSessionId)
        .build();

    GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(context, FitnessConfigurations.OPTIONS);
    Fitness.getSessionsClient(context, account)
        .readSession(request)
        .addOnSuccessListener(new OnSuccessListener<SessionReadResponse>() {
          @Override
          public void onSuccess(SessionReadResponse sessionReadResponse) {
            // Issues one delete for each matching session; an empty list deletes nothing.
            List<Session> sessions = sessionReadResponse.getSessions();

            for (Session session : sessions) {
              // addSession deletes the session itself, and deleteAllData removes data of every
              // type in the interval, not only the session entry.
              DataDeleteRequest deleteRequest = new DataDeleteRequest.Builder()
                  .setTimeInterval(startDate, endDate, TimeUnit.MILLISECONDS)
                  .addSession(session)
                  .deleteAllData()
                  .build();

              GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(context, FitnessConfigurations.OPTIONS);
              Fitness.getHistoryClient(context, account)
                  .deleteData(deleteRequest);
            }
          }
        });
  }

  @Override
  public void insertMeasurementLog(MeasurementLog measurementLog) {
    if (!appPreferences.isConnectedToGoogleFit()) return;

    Measurement measurement = measurementLog.getMeasurement();
    // Only the built-in weight measurement is synced. Any other name, or a custom measurement even
    // if it carries the weight name, returns early.
    if (!measurement.getName().equals(MeasurementName.WEIGHT.toString())
        || measurement.isCustom()) return;

    // Clear the weight data already stored for that day before inserting
    long startDate = DateUtil.truncate(measurementLog.getDate()).getTime();
    long endDate = DateUtil.endOfDay(measurementLog.getDate()).getTime();
    DataDeleteRequest deleteRequest = new DataDeleteRequest.Builder()
        .setTimeInterval(startDate, endDate, TimeUnit.MILLISECONDS)
        .addDataType(DataType.TYPE_WEIGHT)
        .build();

    // Fit stores weight in kilograms, so any unit other than KILOGRAMS is treated as pounds and
    // converted.
    float kilograms;
    if (measurementLog.getMeasurementUnit() == MeasurementUnit.KILOGRAMS) {
      kilograms = measurementLog.getValue();
    } else {
      kilograms = MathUtil.convertPoundsToKilograms(measurementLog.getValue());
    }

    // A raw data source tagged with this app's package, used for both the point and the set.
    DataSource dataSource = new DataSource.Builder()
        .setAppPackageName(context)
        .setDataType(DataType.TYPE_WEIGHT)
        .setType(DataSource.TYPE_RAW)
        .build();

    // One weight value, stamped with the log's own time in milliseconds.
    DataPoint dataPoint = DataPoint.builder(dataSource)
        .setTimestamp(measurementLog.getDate(), TimeUnit.MILLISECONDS)
        .setField(Field.FIELD_WEIGHT, kilograms)
        .build();

    DataSet dataSet = DataSet.builder(dataSource)
        .add(dataPoint)
        .build();

    GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(context, FitnessConfigurations.OPTIONS);
    // The insert is chained on completion of the delete rather than on its success, so the new
    // weight is written even if the delete fails. Running the delete first keeps the day from
    // holding old and new entries together.
    Fitness.getHistoryClient(context, account)
        .deleteData(deleteRequest)
        .addOnCompleteListener(new OnCompleteListener<Void>() {
          @Override
          public void onComplete(Task<Void> task) {
            // Reuses the account fetched above; the insert's own Task is not observed.
            Fitness.getHistoryClient(context, account)
                .insertData(dataSet);
          }
        });
  }

  @Override
  public void deleteMeasurementLog(MeasurementLog measurementLog) {
    if (!appPreferences.isConnectedToGoogleFit()) return;

    // Delete all weight data for the same day
    Measurement measurement = measurementLog.getMeasurement();
    // Same filter as insertMeasurementLog, so only data that method could have written is deleted.
    if (!measurement.getName().equals(MeasurementName.WEIGHT.toString())
        || measurement.isCustom()) return;

    long startDate = DateUtil.truncate(measurementLog.getDate()).getTime();
    long endDate = DateUtil.endOfDay(measurementLog.getDate()).getTime();

    DataDeleteRequest request = new DataDeleteRequest.Builder()
        .setTimeInterval(startDate, endDate, TimeUnit.MILLISECONDS)
        .addDataType(DataType.TYPE_WEIGHT)
        .build();
    GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(context, FitnessConfigurations.OPTIONS);
    Fitness.getHistoryClient(context, account)
        .deleteData(request);
  }

  @Override
  public void disconnect() {
    // Runs without the connection-flag check and does not change that flag. disableFit revokes the
    // app's Google Fit access for the account.
    GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(context, FitnessConfigurations.OPTIONS);
    Fitness.getConfigClient(context, account)
        .disableFit();
  }
}
