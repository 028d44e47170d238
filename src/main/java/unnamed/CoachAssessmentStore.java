/*
 * Serves coach assessments from the default Realm instance. Each public method opens that instance
 * and usually looks the assessment up by id through CoachAssessmentQueries. It then either maps
 * the result to domain data or runs a write transaction that hands off to one of the static
 * helpers. The realm is closed on both the normal and the exceptional path by closeFinally; on
 * failure the caught throwable is passed in and rethrown after closing. The Continuation
 * parameters are never used to suspend, so every method returns its value or Unit directly.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;
import com.ralnevik.workoutapp.common.data.local.model.CoachSchedule;
import com.ralnevik.workoutapp.common.data.local.model.CoachWeek;
import com.ralnevik.workoutapp.common.data.local.model.CoachWorkout;
import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData;

import io.realm.Realm;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

public final class CoachAssessmentStore implements CoachAssessmentDataSource {

    /**
     * Inserts the mapped model, or replaces the one with the same primary key. It writes through
     * the outer realm argument, not transactionRealm, so it only works while a transaction is open
     * on that same realm, as in saveAssessment.
     */
    public static final void writeAssessment(Realm realm, CoachAssessmentData assessment, Realm transactionRealm) {
        realm.copyToRealmOrUpdate(CoachAssessmentDataMapper.toCoachAssessment(assessment));
    }

    /**
     * cascadeDelete runs first, while the assessment is still a live managed object; after
     * deleteFromRealm the object can no longer be read. A null assessment makes both steps do
     * nothing.
     */
    public static final void deleteAssessmentFromRealm(CoachAssessment assessment, Realm realm) {
        if (assessment != null) {
            assessment.cascadeDelete();
        }
        if (assessment != null) {
            assessment.deleteFromRealm();
        }
    }

    /**
     * Clears the workout session link on every workout of every week, leaving the workouts
     * themselves in place. It changes managed objects, so it must run inside a write transaction.
     * A null assessment, schedule or week list stops it early with no change.
     */
    public static final void clearAssessmentWorkouts(CoachAssessment assessment, Realm realm) {
        if (assessment != null) {
            CoachSchedule coachSchedule = assessment.getCoachSchedule();
            if (coachSchedule != null) {
                Iterable<CoachWeek> coachWeeks = coachSchedule.getCoachWeeks();
                if (coachWeeks != null) {
                    for (CoachWeek week : coachWeeks) {
                        for (CoachWorkout workout : week.getCoachWorkouts()) {
                            workout.setWorkoutSession(null);
                        }
                    }
                }
            }
        }
    }

    @Override
    public Object getAssessment(String id, Continuation<? super CoachAssessmentData> continuation) {
        Realm realm = Realm.getDefaultInstance();
        CoachAssessmentData data;
        try {
            CoachAssessment assessment = CoachAssessmentQueries.findById(realm, id);
            // An unknown id yields null rather than an exception.
            data = assessment != null ? CoachAssessmentDataMapper.toCoachAssessmentData(assessment) : null;
        } catch (Throwable e) {
            // Closes the realm before the original throwable propagates, so a failed query still
            // releases the instance.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(realm, e);
            }
        }
        CloseableKt.closeFinally(realm, null);
        return data;
    }

    @Override
    public Object deleteAssessment(String id, Continuation<? super Unit> continuation) {
        Realm realm = Realm.getDefaultInstance();
        try {
            CoachAssessment assessment = CoachAssessmentQueries.findById(realm, id);
            // A null lookup result still opens the transaction, but the helper then deletes
            // nothing.
            realm.executeTransaction(transactionRealm -> deleteAssessmentFromRealm(assessment, transactionRealm));
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(realm, e);
            }
        }
        CloseableKt.closeFinally(realm, null);
        return Unit.INSTANCE;
    }

    @Override
    public Object saveAssessment(CoachAssessmentData assessment, Continuation<? super Unit> continuation) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(transactionRealm -> writeAssessment(realm, assessment, transactionRealm));
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(realm, e);
            }
        }
        CloseableKt.closeFinally(realm, null);
        return Unit.INSTANCE;
    }

    @Override
    public Object clearWorkoutSessions(String id, Continuation<? super Unit> continuation) {
        Realm realm = Realm.getDefaultInstance();
        try {
            CoachAssessment assessment = CoachAssessmentQueries.findById(realm, id);
            realm.executeTransaction(transactionRealm -> clearAssessmentWorkouts(assessment, transactionRealm));
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(realm, e);
            }
        }
        CloseableKt.closeFinally(realm, null);
        return Unit.INSTANCE;
    }
}
