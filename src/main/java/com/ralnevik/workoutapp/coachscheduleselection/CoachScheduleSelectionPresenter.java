/*
 * Backs the coach assessment picker with a Realm instance that is opened in subscribe and closed
 * in unsubscribe. loadCoachAssessments must run first, because it caches the query results and the
 * first UserPreferences record. The select and delete paths then write to those inside
 * transactions before telling the view what changed. Deleting the last assessment sends the user
 * to the main view; otherwise a missing current choice is filled with the first listed assessment.
 */
package com.ralnevik.workoutapp.coachscheduleselection;

import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.List;

public class CoachScheduleSelectionPresenter implements CoachScheduleSelectionContract.Presenter {

    private final CoachScheduleSelectionContract.View coachScheduleSelectionView;

    private Realm realm;

    private List<CoachAssessment> coachAssessments;
    private UserPreferences userPreferences;

    public CoachScheduleSelectionPresenter(CoachScheduleSelectionContract.View coachScheduleSelectionView) {
        this.coachScheduleSelectionView = coachScheduleSelectionView;
        this.coachScheduleSelectionView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        this.realm = Realm.getDefaultInstance();
    }

    @Override
    public void unsubscribe() {
        this.realm.close();
    }

    @Override
    public void loadCoachAssessments() {
        // Ordered by the linked schedule's start date, latest first, so index 0 in
        // deleteCoachAssessment is the plan that starts last.
        RealmQuery<CoachAssessment> query = realm.where(CoachAssessment.class);
        query.sort("coachSchedule.startDate", Sort.DESCENDING);
        // Kept in a field because deleteCoachAssessment reads it again after deleting, relying on
        // this Realm result to reflect the removal.
        coachAssessments = query.findAll();

        // Assumes a UserPreferences record exists; findFirst returns null when none does, and the
        // next line would then fail.
        userPreferences = realm.where(UserPreferences.class).findFirst();

        coachScheduleSelectionView.updateView(coachAssessments, userPreferences.getCurrentCoachAssessment());
    }

    @Override
    public void updateCurrentCoachAssessment(CoachAssessment coachAssessment) {
        // Realm only allows changes to managed objects inside a write transaction, so the
        // preference is set there and the view is told only after the commit.
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                userPreferences.setCurrentCoachAssessment(coachAssessment);
            }
        });
        coachScheduleSelectionView.updateCurrentCoachAssessment(coachAssessment);
    }

    @Override
    public void deleteCoachAssessment(CoachAssessment coachAssessment) {
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // cascadeDelete runs first while the object is still valid, because after
                // deleteFromRealm it can no longer be read.
                coachAssessment.cascadeDelete();
                coachAssessment.deleteFromRealm();
            }
        });

        if (coachAssessments.isEmpty()) {
            // Last coach assessment deleted so show main view
            coachScheduleSelectionView.showMainView();
        } else {
            // This is null when no plan is current, including when the deleted one was current,
            // since Realm clears links to deleted objects.
            if (userPreferences.getCurrentCoachAssessment() == null) {
                this.realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        userPreferences.setCurrentCoachAssessment(coachAssessments.get(0));
                    }
                });
            }

            coachScheduleSelectionView.updateView(coachAssessments, userPreferences.getCurrentCoachAssessment());
        }
    }

    /** Nothing to set up before the view exists: the store opens in subscribe. */
    public void init() {
    }

    /** A checked row becomes the current plan. */
    public void selectCoachAssessment(CoachAssessment coachAssessment) {
        updateCurrentCoachAssessment(coachAssessment);
    }

    /** A row's confirmed delete. */
    public void showCoachAssessmentInfo(CoachAssessment coachAssessment) {
        deleteCoachAssessment(coachAssessment);
    }
}
