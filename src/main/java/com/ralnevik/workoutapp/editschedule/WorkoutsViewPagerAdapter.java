/*
 * Pages through a schedule's workouts with one EditWorkoutFragment per workout, and merges every
 * page's duplicate and delete signals into two adapter-level streams for the host to subscribe to.
 * update must be called with a schedule before any page is built; until then getCount reports 0.
 */
package com.ralnevik.workoutapp.editschedule;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralnevik.workoutapp.constants.ViewMode;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.editworkout.EditWorkoutFragment;

import io.realm.RealmList;

import java.util.UUID;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class WorkoutsViewPagerAdapter extends FragmentPagerAdapter {

  private ViewMode viewMode;
  private RealmList<Workout> workoutList;
  private Schedule schedule;

  private PublishSubject<Boolean> onDuplicateWorkoutSubject = PublishSubject.create();
  private PublishSubject<Boolean> onDeleteWorkoutSubject = PublishSubject.create();

  public WorkoutsViewPagerAdapter(FragmentManager fm, ViewMode viewMode) {
    super(fm);
    this.viewMode = viewMode;
  }

  @Override
  public Fragment getItem(int position) {
    EditWorkoutFragment fragment = EditWorkoutFragment.newInstance(viewMode, schedule.getId(), workoutList.get(position).getId());

    fragment.duplicateObservable().subscribe(new Action1<Boolean>() {
      @Override
      public void call(Boolean onDuplicateWorkout) {
        // Emits true whatever value the fragment sent.
        onDuplicateWorkoutSubject.onNext(true);
      }
    }::call);

    fragment.deleteObservable().subscribe(new Action1<Boolean>() {
      @Override
      public void call(Boolean onDeleteWorkout) {
        onDeleteWorkoutSubject.onNext(true);
      }
    }::call);

    return fragment;
  }

  @Override
  public int getCount() {
    // isValid covers a Realm list whose schedule was deleted or whose Realm was closed.
    if (workoutList != null && workoutList.isValid()) {
      return workoutList.size();
    } else {
      return 0;
    }
  }

  @Override
  public long getItemId(int position) {
    // Ids come from the workout's UUID, so a page stays tied to its workout when the order
    // changes; an id that isn't a UUID string makes fromString throw.
    return UUID.fromString(workoutList.get(position).getId()).getMostSignificantBits();
  }

  @Override
  public int getItemPosition(Object object) {
    // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so added,
    // deleted or reordered workouts appear.
    return POSITION_NONE;
  }

  public void update(Schedule schedule) {
    this.schedule = schedule;
    this.workoutList = schedule.getWorkouts();
    notifyDataSetChanged();
  }

  public Observable<Boolean> getOnDuplicateWorkoutObservable() {
    return onDuplicateWorkoutSubject.asObservable();
  }

  public Observable<Boolean> getOnDeleteWorkoutObservable() {
    return onDeleteWorkoutSubject.asObservable();
  }
}
