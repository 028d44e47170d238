/*
 * Drives the workout session detail screen from a Realm-stored WorkoutSession. subscribe opens the
 * default Realm, and loadWorkoutSession must run next, because it caches the session that
 * swapExercisePositions, deleteExercise and finishWorkoutSession read. In WORKOUT_SESSION mode a
 * once-per-second timer feeds the elapsed time to the view until clearSubscriptions runs. In EDIT
 * mode the toolbar is filled instead. Reorder and delete rewrite the exercises' stored one-based
 * positions inside Realm transactions. Finishing marks the session complete, hands it to
 * FitnessManager and opens the summary.
 */
package com.ralnevik.workoutapp.workoutsessiondetail;

import com.ralnevik.workoutapp.analytics.Analytics;
import com.ralnevik.workoutapp.data.model.WorkoutSession;
import com.ralnevik.workoutapp.data.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.googlefit.FitnessManager;
import com.ralnevik.workoutapp.util.DateUtil;
import com.ralnevik.workoutapp.util.schedulers.BaseSchedulerProvider;
import com.ralnevik.workoutapp.workoutsession.ViewMode;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class WorkoutSessionDetailPresenter implements WorkoutSessionDetailContract$Presenter {
  private final String workoutSessionId;
  private final ViewMode viewMode;
  private final WorkoutSessionDetailContract$View workoutSessionDetailView;
  private final BaseSchedulerProvider schedulerProvider;
  private final Analytics analytics;
  private final FitnessManager fitnessManager;
  private final CompositeSubscription subscriptions;

  private Realm realm;
  /**
   * Set by loadWorkoutSession; every later action reads this cached session.
   */
  private WorkoutSession workoutSession;

  public WorkoutSessionDetailPresenter(String workoutSessionId,
                                       ViewMode viewMode,
                                       WorkoutSessionDetailContract$View workoutSessionDetailView,
                                       BaseSchedulerProvider schedulerProvider,
                                       Analytics analytics,
                                       FitnessManager fitnessManager) {
    this.workoutSessionDetailView = workoutSessionDetailView;
    this.workoutSessionDetailView.setPresenter(this);

    this.workoutSessionId = workoutSessionId;
    this.viewMode = viewMode;
    this.schedulerProvider = schedulerProvider;
    this.analytics = analytics;
    this.fitnessManager = fitnessManager;
    this.subscriptions = new CompositeSubscription();
  }

  @Override
  public void subscribe() {
    realm = Realm.getDefaultInstance();
  }

  @Override
  public void loadWorkoutSession() {
    RealmQuery<WorkoutSession> query = realm.where(WorkoutSession.class);
    query.equalTo("id", workoutSessionId);
    // Requires a stored session with this ID, since the result is used right away.
    workoutSession = query.findFirst();

    workoutSessionDetailView.updateWorkoutSessionDetail(workoutSession.getWorkoutSessionExercises());
    if (viewMode == ViewMode.WORKOUT_SESSION) {
      updateDuration();
    } else if (viewMode == ViewMode.EDIT) {
      workoutSessionDetailView.updateToolbar(workoutSession);
    }
  }

  @Override
  public ViewMode getViewMode() {
    return viewMode;
  }

  private void updateDuration() {
    Subscription subscription =
        Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .observeOn(schedulerProvider.ui())
            .subscribe(new Action1<Long>() {
              @Override
              public void call(Long tick) {
                String duration = DateUtil.formatTimerDuration(workoutSession.getStartDate(), System.currentTimeMillis());
                workoutSessionDetailView.updateDuration(duration);
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable e) {
                // An error ends the timer; the stack trace is logged through analytics.
                analytics.logCrash(Arrays.toString(e.getStackTrace()));
              }
            });
    // Kept in the composite so clearSubscriptions can stop the timer. clear leaves the composite
    // usable for a later timer.
    subscriptions.add(subscription);
  }

  @Override
  public void loadWorkoutSessionView(String exerciseId) {
    if (viewMode == ViewMode.WORKOUT_SESSION) {
      workoutSessionDetailView.showWorkoutSessionView(workoutSessionId, exerciseId);
    } else if (viewMode == ViewMode.EDIT) {
      workoutSessionDetailView.showWorkoutSessionViewInEditMode(workoutSessionId, exerciseId);
    }
  }

  @Override
  public void loadAddExerciseView() {
    workoutSessionDetailView.showAddExerciseView(workoutSessionId);
  }

  @Override
  public void swapExercisePositions(final int fromPosition, final int toPosition) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        // Stored positions are one-based. Swapping indices 0 and 1 gives the item at 0 position 2
        // and the item at 1 position 1. Positions are written before the list swap, because the
        // indices must still point at the original items.
        workoutSession.getWorkoutSessionExercises().get(fromPosition).setPosition(toPosition + 1);
        workoutSession.getWorkoutSessionExercises().get(toPosition).setPosition(fromPosition + 1);
        Collections.swap(workoutSession.getWorkoutSessionExercises(), fromPosition, toPosition);
      }
    });
  }

  @Override
  public void deleteExercise(final WorkoutSessionExercise exerciseToDelete) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        // Later positions shift down only when the deleted exercise has no superset. Deleting
        // position 2 from 1,2,3,4 renumbers 3 and 4 to 2 and 3.
        if (exerciseToDelete.getSuperset() == null) {
          for (WorkoutSessionExercise workoutSessionExercise : workoutSession.getWorkoutSessionExercises()) {
            if (workoutSessionExercise.getPosition() > exerciseToDelete.getPosition()) {
              workoutSessionExercise.setPosition(workoutSessionExercise.getPosition() - 1);
            }
          }
        }
        // cascadeDelete runs while the object is still valid, since a Realm object cannot be read
        // after deleteFromRealm.
        exerciseToDelete.cascadeDelete();
        exerciseToDelete.deleteFromRealm();
      }
    });
  }

  @Override
  public void clearSubscriptions() {
    // Stops the duration timer without closing Realm.
    subscriptions.clear();
  }

  @Override
  public void unsubscribe() {
    // Closes the instance opened in subscribe. Objects read from it, such as the cached session,
    // cannot be used afterward.
    realm.close();
  }

  @Override
  public void finishWorkoutSession() {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        // Marking the session complete makes it count in the completion screen's weekly-day query,
        // which filters on isComplete.
        workoutSession.setEndDate(System.currentTimeMillis());
        workoutSession.setComplete(true);
      }
    });

    clearRestTimeFields(workoutSession);
    // FitnessManager receives the session after both transactions have committed, so it sees the
    // end date and the cleared rest fields.
    fitnessManager.insertWorkoutSession(workoutSession);

    workoutSessionDetailView.hideRestTimerNotification();
    workoutSessionDetailView.showWorkoutSessionSummaryView(workoutSessionId);
  }

  private void clearRestTimeFields(final WorkoutSession workoutSession) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        workoutSession.setRestTime(null);
        workoutSession.setRestStartDate(null);
      }
    });
  }
}
