/*
 * Drives the screen for one exercise inside a workout session: it loads that exercise from Realm,
 * adds, edits, completes and deletes its sets, starts the session's rest timer, and fetches
 * optional coach tips from a chat-completion service. The Realm instance opened in subscribe is
 * shared by every method, so subscribe must run before loadWorkoutSessionExercise, and both must
 * run before any set operation. Each change is written in a Realm transaction and then usually
 * pushed to the view through updateWorkoutSessionExercise. Tip requests run on an io thread,
 * deliver results on the main thread, and are tracked so unsubscribe can drop them.
 */
package com.ralnevik.workoutapp.workoutsessionexercise;

import com.ralnevik.workoutapp.data.model.CoachWorkout;
import com.ralnevik.workoutapp.data.model.ExerciseCategory;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;
import com.ralnevik.workoutapp.data.model.UserPreferences;
import com.ralnevik.workoutapp.data.model.WorkoutSession;
import com.ralnevik.workoutapp.data.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.data.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.data.model.openai.ChatCompletionRequest;
import com.ralnevik.workoutapp.data.model.openai.Message;
import com.ralnevik.workoutapp.data.prefs.AppPreferences;
import com.ralnevik.workoutapp.data.source.remote.OpenAiService;
import com.ralnevik.workoutapp.inapppurchase.BillingManager;
import com.ralnevik.workoutapp.util.MathUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class WorkoutSessionExercisePresenter implements WorkoutSessionExerciseContract.Presenter {

  private final AppPreferences appPreferences;
  private final OpenAiService openAiService;
  /**
   * Primary key of the exercise this screen edits, resolved to a managed object in
   * loadWorkoutSessionExercise.
   */
  private final String workoutSessionExerciseId;
  private final WorkoutSessionExerciseContract.View workoutSessionExerciseView;

  private Realm realm;
  /**
   * Both stay null until loadWorkoutSessionExercise runs, and every set operation dereferences the
   * exercise.
   */
  private WorkoutSessionExercise workoutSessionExercise;
  private UserPreferences userPreferences;
  /**
   * Holds pending tip requests; clear() in unsubscribe cancels them but leaves the container
   * usable after a later subscribe.
   */
  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  public WorkoutSessionExercisePresenter(String workoutSessionExerciseId,
                                         WorkoutSessionExerciseContract.View workoutSessionExerciseView,
                                         AppPreferences appPreferences,
                                         OpenAiService openAiService) {
    this.workoutSessionExerciseId = workoutSessionExerciseId;
    this.workoutSessionExerciseView = workoutSessionExerciseView;
    // Registers this presenter with the view, so the view can call back into it right after
    // construction.
    this.workoutSessionExerciseView.setPresenter(this);
    this.appPreferences = appPreferences;
    this.openAiService = openAiService;
  }

  @Override
  public void subscribe() {
    // Realm instances are thread-confined, so this must run on the main thread, the same thread
    // that later receives tip results and writes them.
    realm = Realm.getDefaultInstance();
  }

  @Override
  public void unsubscribe() {
    // After closing, any managed objects this presenter still holds can no longer be read, so the
    // view should stop calling set methods before this.
    realm.close();
    compositeDisposable.clear();
  }

  @Override
  public void loadWorkoutSessionExercise() {
    // Both queries return live managed objects, so later transactions on them are reflected
    // without re-querying.
    workoutSessionExercise = realm.where(WorkoutSessionExercise.class).equalTo("id", workoutSessionExerciseId).findFirst();
    userPreferences = realm.where(UserPreferences.class).findFirst();

    workoutSessionExerciseView.updateView(workoutSessionExercise, appPreferences.getWeightIncrement(), userPreferences.showCoachTips());

    // Looks for a coach workout linked to this exercise's session; if one exists, tips may be
    // shown even without the billing flag.
    CoachWorkout coachWorkout = realm.where(CoachWorkout.class)
      .equalTo("workoutSession.id", workoutSessionExercise.getWorkoutSession().getId())
      .findFirst();

    // Tips are fetched only if the coach feature is unlocked or this session came from a coach
    // workout, and the user has tips turned on.
    if ((BillingManager.isCoachEnabled() || coachWorkout != null) && userPreferences.showCoachTips()) {
      getWorkoutSessionExerciseTip();
    }
  }

  @Override
  public void addWorkoutSessionSet() {
    // Types other than EXERCISE and SUPERSET add nothing, but the view is still refreshed.
    if (workoutSessionExercise.getType() == ExerciseType.EXERCISE) {
      addWorkoutSessionSetToExercise();
    } else if (workoutSessionExercise.getType() == ExerciseType.SUPERSET) {
      addWorkoutSessionSetsToSuperset();
    }

    workoutSessionExerciseView.updateWorkoutSessionExercise(workoutSessionExercise);
  }

  /**
   * The new set's number is computed before it is added to the list. With three existing sets, the
   * new set becomes set 4 and copies from the set at index 2.
   */
  private void addWorkoutSessionSetToExercise() {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        WorkoutSessionSet workoutSessionSet = realm.createObject(WorkoutSessionSet.class, UUID.randomUUID().toString());
        workoutSessionSet.setSet(workoutSessionExercise.getWorkoutSessionSets().size() + 1);

        int size = workoutSessionExercise.getWorkoutSessionSets().size();
        // Targets such as rep range, expected duration and rest time are always carried over.
        // Actual results are copied only from a completed set, so an abandoned set never seeds the
        // next one.
        if (size > 0) {
          WorkoutSessionSet previousWorkoutSessionSet = workoutSessionExercise.getWorkoutSessionSets().get(size - 1);

          workoutSessionSet.setMinReps(previousWorkoutSessionSet.getMinReps());
          workoutSessionSet.setMaxReps(previousWorkoutSessionSet.getMaxReps());
          workoutSessionSet.setExpectedDuration(previousWorkoutSessionSet.getExpectedDuration());
          workoutSessionSet.setRestTime(previousWorkoutSessionSet.getRestTime());

          if (previousWorkoutSessionSet.isComplete()) {
            workoutSessionSet.setReps(previousWorkoutSessionSet.getReps());
            workoutSessionSet.setWeight(previousWorkoutSessionSet.getWeight());
            workoutSessionSet.setDistance(previousWorkoutSessionSet.getDistance());
            workoutSessionSet.setDuration(previousWorkoutSessionSet.getDuration());
          }
        }

        // The unit is taken from the current app preferences at creation time, so changing the
        // preference later does not convert existing sets. Categories other than these two get no
        // unit.
        if (workoutSessionExercise.getExercise().getCategory() == ExerciseCategory.DISTANCE_AND_TIME) {
          workoutSessionSet.setMeasurementUnit(appPreferences.getDistanceUnit());
        } else if (workoutSessionExercise.getExercise().getCategory() == ExerciseCategory.WEIGHT_AND_REPS) {
          workoutSessionSet.setMeasurementUnit(appPreferences.getWeightUnit());
        }

        workoutSessionExercise.getWorkoutSessionSets().add(workoutSessionSet);
      }
    });
  }

  /**
   * Adds one set to each child exercise of the superset in a single transaction. Each child is
   * numbered on its own, so children with two and three sets get sets 3 and 4.
   */
  private void addWorkoutSessionSetsToSuperset() {
    List<WorkoutSessionSet> workoutSessionSets = new ArrayList<>();

    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        for (WorkoutSessionExercise supersetWorkoutSessionExercise : workoutSessionExercise.getSupersetExercises()) {
          WorkoutSessionSet workoutSessionSet = realm.createObject(WorkoutSessionSet.class, UUID.randomUUID().toString());
          workoutSessionSet.setSet(supersetWorkoutSessionExercise.getWorkoutSessionSets().size() + 1);

          int size = supersetWorkoutSessionExercise.getWorkoutSessionSets().size();
          if (size > 0) {
            WorkoutSessionSet previousWorkoutSessionSet = supersetWorkoutSessionExercise.getWorkoutSessionSets().get(size - 1);

            // Only rep range and rest time are carried over as targets here; expected duration is
            // not.
            workoutSessionSet.setMinReps(previousWorkoutSessionSet.getMinReps());
            workoutSessionSet.setMaxReps(previousWorkoutSessionSet.getMaxReps());
            workoutSessionSet.setRestTime(previousWorkoutSessionSet.getRestTime());

            if (previousWorkoutSessionSet.isComplete()) {
              workoutSessionSet.setReps(previousWorkoutSessionSet.getReps());
              workoutSessionSet.setWeight(previousWorkoutSessionSet.getWeight());
              workoutSessionSet.setDistance(previousWorkoutSessionSet.getDistance());
              workoutSessionSet.setDuration(previousWorkoutSessionSet.getDuration());
            }
          }

          if (supersetWorkoutSessionExercise.getExercise().getCategory() == ExerciseCategory.DISTANCE_AND_TIME) {
            workoutSessionSet.setMeasurementUnit(appPreferences.getDistanceUnit());
          } else if (supersetWorkoutSessionExercise.getExercise().getCategory() == ExerciseCategory.WEIGHT_AND_REPS) {
            workoutSessionSet.setMeasurementUnit(appPreferences.getWeightUnit());
          }

          supersetWorkoutSessionExercise.getWorkoutSessionSets().add(workoutSessionSet);
          workoutSessionSets.add(workoutSessionSet);
        }
      }
    });
  }

  @Override
  public void saveWorkoutSessionSet(SetData setData) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        WorkoutSessionSet workoutSessionSet = setData.getWorkoutSessionSet();
        workoutSessionSet.setWeight(setData.getWeight());
        // Reps come from SetData as a number object and are narrowed with intValue, so a null is
        // kept as null rather than becoming zero.
        workoutSessionSet.setReps(setData.getReps() != null ? setData.getReps().intValue() : null);
        workoutSessionSet.setDistance(setData.getDistance());

        // One-rep max is computed only when both weight and reps are present. Distance or duration
        // sets keep whatever value they already had.
        if (setData.getWeight() != null && setData.getReps() != null) {
          workoutSessionSet.setOneRepMax(MathUtil.calculateOneRepMax(setData.getWeight(), setData.getReps()));
        }

        workoutSessionSet.setIsComplete(true);
      }
    });

    // Runs after the transaction closes, because updateNextSet opens its own transaction and Realm
    // does not allow one to begin inside another.
    updateNextSet(setData.getWorkoutSessionSet());
    workoutSessionExerciseView.updateWorkoutSessionExercise(workoutSessionExercise);
  }

  @Override
  public void updateWorkoutSessionSetToIncomplete(WorkoutSessionSet workoutSessionSet) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        workoutSessionSet.setIsComplete(false);
      }
    });
    workoutSessionExerciseView.updateWorkoutSessionExercise(workoutSessionExercise);
  }

  @Override
  public void deleteWorkoutSessionSet(WorkoutSessionSet setToDelete) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        // Later sets are renumbered before the delete, because setToDelete cannot be read once it
        // is removed. Deleting set 2 of sets 1–4 turns sets 3 and 4 into 2 and 3.
        for (WorkoutSessionSet updateWorkoutSessionSet : workoutSessionExercise.getWorkoutSessionSets()) {
          if (updateWorkoutSessionSet.getSet() > setToDelete.getSet()) {
            updateWorkoutSessionSet.setSet(updateWorkoutSessionSet.getSet() - 1);
          }
        }
        setToDelete.deleteFromRealm();
      }
    });
    workoutSessionExerciseView.updateWorkoutSessionExercise(workoutSessionExercise);
  }

  @Override
  public void updateWorkoutSessionRestTime(WorkoutSessionSet workoutSessionSet) {
    WorkoutSession workoutSession = workoutSessionExercise.getWorkoutSession();

    // A finished session never restarts its rest timer, and sets with no rest time or a rest time
    // of zero are skipped.
    if (!workoutSession.isComplete()) {
      if (workoutSessionSet.getRestTime() != null && workoutSessionSet.getRestTime() > 0) {
        realm.executeTransaction(new Realm.Transaction() {
          @Override
          public void execute(Realm realm) {
            // Rest time is stored in seconds on the set and in milliseconds on the session, so 90
            // becomes 90000. The start timestamp lets the timer compute the time remaining.
            long restTime = workoutSessionSet.getRestTime() * 1000;
            WorkoutSession workoutSession = workoutSessionExercise.getWorkoutSession();
            workoutSession.setRestStartDate(System.currentTimeMillis());
            workoutSession.setRestTime(restTime);
          }
        });
      }
    }
  }

  @Override
  public void loadNotificationPermission() {
    // The dialog is shown at most once. The flag is stored whether or not the user grants the
    // permission.
    if (!appPreferences.requestedNotificationPermission()) {
      workoutSessionExerciseView.showEnableNotificationsDialog();
      appPreferences.setRequestedNotificationPermission(true);
    }
  }

  @Override
  public void saveSetNotes(SetNotesData setNotesData) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        setNotesData.getWorkoutSessionSet().setNotes(setNotesData.getNotes());
      }
    });
    workoutSessionExerciseView.updateWorkoutSessionExercise(workoutSessionExercise);
  }

  @Override
  public void saveWeight(WorkoutSessionSet workoutSessionSet, Float weight) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        workoutSessionSet.setWeight(weight);
      }
    });
  }

  @Override
  public void saveReps(WorkoutSessionSet workoutSessionSet, Integer reps) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        workoutSessionSet.setReps(reps);
      }
    });
  }

  @Override
  public void saveDistance(WorkoutSessionSet workoutSessionSet, Float distance) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        workoutSessionSet.setDistance(distance);
      }
    });
  }

  @Override
  public void saveDuration(DurationData durationData) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        durationData.getWorkoutSessionSet().setDuration(durationData.getDuration());
      }
    });
    workoutSessionExerciseView.updateWorkoutSessionExercise(workoutSessionExercise);
  }

  /**
   * Nothing is written here; the view is only redrawn, so any RPE value must already be stored on
   * the set before this is called.
   */
  @Override
  public void updateRpe(WorkoutSessionSet workoutSessionSet) {
    workoutSessionExerciseView.updateWorkoutSessionExercise(workoutSessionExercise);
  }

  /**
   * Seeds the set numbered one higher in the same exercise with the values just saved. Saving set
   * 2 with 60 kg × 8 fills set 3 only if set 3 is incomplete and has no weight, reps, distance or
   * duration.
   */
  private void updateNextSet(WorkoutSessionSet previousWorkoutSessionSet) {
    int previousSet = previousWorkoutSessionSet.getSet();
    // Uses the saved set's own exercise rather than the screen's exercise, so this also works for
    // sets of superset children.
    for (WorkoutSessionSet workoutSessionSet : previousWorkoutSessionSet.getWorkoutSessionExercise().getWorkoutSessionSets()) {
      if (workoutSessionSet.getSet() == previousSet + 1) {
        if (!workoutSessionSet.isComplete() &&
          workoutSessionSet.getWeight() == null &&
          workoutSessionSet.getReps() == null &&
          workoutSessionSet.getDistance() == null &&
          workoutSessionSet.getDuration() == null) {
          realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
              workoutSessionSet.setWeight(previousWorkoutSessionSet.getWeight());
              workoutSessionSet.setReps(previousWorkoutSessionSet.getReps());
              workoutSessionSet.setDistance(previousWorkoutSessionSet.getDistance());
              workoutSessionSet.setDuration(previousWorkoutSessionSet.getDuration());
            }
          });
        }
        // Stops at the first set with the next number, whether or not it was filled.
        break;
      }
    }
  }

  private void getWorkoutSessionExerciseTip() {
    // A superset sends one request per child exercise, and each result is saved on that child.
    if (workoutSessionExercise.getType() == ExerciseType.EXERCISE) {
      getWorkoutSessionExerciseTip(workoutSessionExercise);
    } else if (workoutSessionExercise.getType() == ExerciseType.SUPERSET) {
      for (WorkoutSessionExercise supersetWorkoutSessionExercise : workoutSessionExercise.getSupersetExercises()) {
        getWorkoutSessionExerciseTip(supersetWorkoutSessionExercise);
      }
    }
  }

  private void getWorkoutSessionExerciseTip(WorkoutSessionExercise workoutSessionExercise) {
    // A tip already stored in Realm is reused, so each exercise asks the service at most once
    // while the request succeeds.
    if (workoutSessionExercise.getTip() == null) {
      ChatCompletionRequest request = new ChatCompletionRequest();
      request.setModel("gpt-3.5-turbo");

      Message message = new Message();
      message.setRole("user");
      // The prompt text comes from the view, which has access to localized strings.
      message.setContent(workoutSessionExerciseView.getChatGptCoachTipPrompt(workoutSessionExercise));
      request.setMessages(Arrays.asList(message));

      Disposable disposable = openAiService.chatCompletions(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(completion -> {
          // The reply is used only if its first choice has message content; any other reply is
          // dropped silently.
          if (completion.getChoices().size() > 0 &&
            completion.getChoices().get(0) != null &&
            completion.getChoices().get(0).getMessage() != null &&
            completion.getChoices().get(0).getMessage().getContent() != null) {
            saveWorkoutSessionExerciseTip(workoutSessionExercise, completion.getChoices().get(0).getMessage().getContent());
            // Refreshes using the screen's top-level exercise, not the parameter, so a superset
            // redraws as a whole when any child's tip arrives.
            workoutSessionExerciseView.updateWorkoutSessionExercise(this.workoutSessionExercise);
          }
        }, throwable -> {
          // Tips are optional, so failures are ignored
        });
      // Tracked so that unsubscribe cancels the request and the callback never writes through a
      // closed Realm.
      compositeDisposable.add(disposable);
    }
  }

  /**
   * Takes the target exercise explicitly, because in a superset it is a child and not the screen's
   * exercise.
   */
  private void saveWorkoutSessionExerciseTip(WorkoutSessionExercise workoutSessionExercise, String tip) {
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        workoutSessionExercise.setTip(tip);
      }
    });
  }

}
