/*
 * Reads and writes the first UserPreferences record in the default Realm: schedules, coach
 * assessments, weekly goal, gender, year of birth and measurement units. Each method opens its own
 * Realm with use, so it is closed when the block ends. Writes run in executeTransaction through
 * private Realm extensions that look up the record with findPreferences and do nothing when it is
 * absent. The observe methods watch the record and switch to a flow of its linked list, falling
 * back to an empty list.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment
import com.ralnevik.workoutapp.common.data.local.model.CoachWorkout
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences
import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData
import com.ralnevik.workoutapp.common.domain.model.Gender
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnitsData
import com.ralnevik.workoutapp.common.domain.model.ScheduleData
import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.toFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlin.io.use

class UserPreferencesLocalDataSource : UserPreferencesDataSource {
	
	override fun observeSchedules(): Flow<List<ScheduleData>> = flow {
		// The Realm stays open while emitAll suspends here and is closed by use once collection
		// ends or is cancelled, so the observed results stay readable throughout.
		Realm.getDefaultInstance().use { realm ->
			emitAll(
				realm.where(UserPreferences::class.java).findFirstAsync().toFlow()
					.flatMapLatest { userPreferences ->
						val collector = userPreferences
							.takeIf { it != null && it.isValid }
							?.run { realm.findPreferences() }
							?.currentSchedules
							?.let { it.toFlow() }
							?.let { SchedulesFlow(it) }
						// flatMapLatest drops the previous list flow whenever the record changes;
						// a missing or invalid record, or a null list, yields a single empty list.
						collector ?: flowOf(emptyList())
					}
			)
		}
	}
	
	/**
	 * Mapping runs inside use, before the Realm closes, so callers get plain domain objects; with
	 * no record the result is an empty list.
	 */
	override suspend fun getSchedules() = Realm.getDefaultInstance().use { realm ->
		realm.findPreferences()
			?.currentSchedules
			?.map { ScheduleDataMapper.toScheduleData(it) }
			?: emptyList()
	}
	
	override suspend fun setSchedules(schedules: List<ScheduleData>) = Realm.getDefaultInstance().use { realm ->
		realm.executeTransaction {
			it.applySchedules(schedules)
		}
	}

	/**
	 * Same switching pattern as observeSchedules, but assessments are sorted by schedule start
	 * date, newest first, matching getCoachAssessments.
	 */
	override fun observeCoachAssessments(): Flow<List<CoachAssessmentData>> = flow {
		Realm.getDefaultInstance().use { realm ->
			emitAll(
				realm.where(UserPreferences::class.java).findFirstAsync().toFlow()
					.flatMapLatest { userPreferences ->
						val collector = userPreferences
							.takeIf { it != null && it.isValid }
							?.run { realm.findPreferences() }
							?.currentCoachAssessments
							?.sort("coachSchedule.startDate", Sort.DESCENDING)
							?.let { it.toFlow() }
							?.let { CoachAssessmentsFlow(it) }
						collector ?: flowOf(emptyList())
					}
			)
		}
	}

	override suspend fun getCoachAssessments() = Realm.getDefaultInstance().use { realm ->
		realm.findPreferences()
			?.currentCoachAssessments
			?.sort("coachSchedule.startDate", Sort.DESCENDING)
			?.map { CoachAssessmentDataMapper.toCoachAssessmentData(it) }
			?: emptyList()
	}

	override suspend fun setCoachAssessments(coachAssessments: List<CoachAssessmentData>) = Realm.getDefaultInstance().use { realm ->
		realm.executeTransaction {
			it.replaceCoachAssessments(coachAssessments)
		}
	}

	override suspend fun addCoachAssessmentIfMissing(id: String) = Realm.getDefaultInstance().use { realm ->
		val userPreferences = realm.findPreferences() ?: return@use
		val currentCoachAssessments = userPreferences.currentCoachAssessments ?: return@use
		// Adds only when no linked entry has this id: with linked ids a and b, id b returns
		// unchanged, while id c is looked up.
		val shouldAddCoachAssessment = currentCoachAssessments.isEmpty() ||
			currentCoachAssessments.none { assessment -> assessment.id == id }
		if (shouldAddCoachAssessment) {
			// The reads above run outside a transaction; only the append is written, and an id
			// with no stored assessment changes nothing.
			val coachAssessment = CoachAssessmentQueries.findById(realm, id) ?: return@use
			realm.executeTransaction {
				userPreferences.addCoachAssessment(coachAssessment)
			}
		}
	}

	override suspend fun removeCoachAssessment(id: String) = Realm.getDefaultInstance().use { realm ->
		realm.executeTransaction {
			it.removeCoachAssessmentById(id)
		}
	}

	override suspend fun hasCoachAssessment(id: String): Boolean = Realm.getDefaultInstance().use { realm ->
		val currentCoachAssessments = realm.findPreferences()
			?.currentCoachAssessments
		when {
			// False when there is no record, no list or an empty list; otherwise true if any
			// linked assessment has this id.
			currentCoachAssessments.isNullOrEmpty() -> false
			else -> currentCoachAssessments.any { it.id == id }
		}
	}
	
	override suspend fun getShowCoachTips(): Boolean = Realm.getDefaultInstance().use { realm ->
		realm.findPreferences()?.showCoachTips() ?: false
	}

	override suspend fun setWeeklyGoal(weeklyGoal: Int) = Realm.getDefaultInstance().use { realm ->
		realm.executeTransaction {
			it.applyWeeklyGoal(weeklyGoal)
		}
	}

	override suspend fun setMeasurementUnits(measurementUnits: MeasurementUnitsData) = Realm.getDefaultInstance().use { realm ->
		realm.executeTransaction {
			it.applyMeasurementUnits(measurementUnits)
		}
	}
	
	override suspend fun setGender(gender: Gender) = Realm.getDefaultInstance().use { realm ->
		realm.executeTransaction {
			it.applyGender(gender)
		}
	}
	
	override suspend fun setYearOfBirth(yearOfBirth: Int) = Realm.getDefaultInstance().use { realm ->
		realm.executeTransaction {
			it.applyYearOfBirth(yearOfBirth)
		}
	}

	override suspend fun getWeeklyGoal(): Int? = Realm.getDefaultInstance().use { realm ->
		realm.findPreferences()?.weeklyGoal
	}
	
	override suspend fun getGender(): Gender? = Realm.getDefaultInstance().use { realm ->
		realm.findPreferences()?.gender
	}
	
	override suspend fun getYearOfBirth(): Int? = Realm.getDefaultInstance().use { realm ->
		realm.findPreferences()?.yearOfBirth
	}
	
	/**
	 * Takes the first record with no filter or sort; null means nothing is stored, and every
	 * reader and writer here depends on it.
	 */
	private fun Realm.findPreferences(): UserPreferences? = where(UserPreferences::class.java)
		.findFirst()

	private fun Realm.replaceCoachAssessments(coachAssessments: List<CoachAssessmentData>) {
		// Without a record the method returns before copying, so none of the incoming assessments
		// is stored.
		val userPreferences = findPreferences() ?: return
		// Each assessment first gets newer stored workout sessions merged in, then is inserted or
		// updated, and the returned managed object is kept for linking.
		val assessments = coachAssessments.map { assessment ->
			copyToRealmOrUpdate(CoachAssessmentDataMapper.toCoachAssessment(assessment.attachWorkoutSessions(this)))
		}
		with(userPreferences) {
			currentCoachAssessments.apply {
				// Clearing and then adding makes the list follow the input order exactly; an empty
				// input leaves it empty.
				clear()
				addAll(assessments)
			}
		}
	}

	private fun UserPreferences.addCoachAssessment(coachAssessment: CoachAssessment) {
		// Must run inside a transaction, as addCoachAssessmentIfMissing provides; a null list
		// makes this a no-op.
		currentCoachAssessments?.add(coachAssessment)
	}

	private fun Realm.removeCoachAssessmentById(id: String) = with(findPreferences()) {
		// Removes every linked entry with the id, not only the first; a missing record or list
		// does nothing.
		this
			?.currentCoachAssessments
			?.removeAll { assessment -> assessment.id == id }
	}

	/**
	 * The replaced list holds the objects returned by copyToRealmOrUpdate, not the unmanaged mapped
	 * copies.
	 */
	private fun Realm.applySchedules(schedules: List<ScheduleData>) {
		// As with assessments, a missing record means no schedule is copied into the Realm.
		val userPreferences = findPreferences() ?: return
		val storedSchedules = schedules.map { schedule -> copyToRealmOrUpdate(ScheduleDataMapper.toSchedule(schedule)) }
		with(userPreferences) {
			currentSchedules.apply {
				clear()
				addAll(storedSchedules)
			}
		}
	}
	
	private fun Realm.applyGender(gender: Gender) {
		// These setters rely on the caller's open transaction and ignore the value when no record
		// exists.
		val userPreferences = findPreferences() ?: return
		userPreferences.gender = gender
	}
	
	private fun Realm.applyYearOfBirth(yearOfBirth: Int) {
		val userPreferences = findPreferences() ?: return
		userPreferences.yearOfBirth = yearOfBirth
	}

	private fun Realm.applyWeeklyGoal(weeklyGoal: Int) {
		val userPreferences = findPreferences() ?: return
		userPreferences.weeklyGoal = weeklyGoal
	}

	private fun Realm.applyMeasurementUnits(measurementUnits: MeasurementUnitsData) {
		val userPreferences = findPreferences() ?: return
		userPreferences.weightUnit = measurementUnits.weightUnit
		userPreferences.distanceUnit = measurementUnits.distanceUnit
	}

	// Replaces incoming workout sessions with the stored ones when the stored session is at least as recent.
	private fun CoachAssessmentData.attachWorkoutSessions(realm: Realm): CoachAssessmentData {
		val schedule = coachSchedule ?: return this
		val weeks = schedule.coachWeeks.map { week ->
			week.copy(
				coachWorkouts = week.coachWorkouts.map { workout ->
					val workoutSession = workout.workoutSession
					// The stored workout is looked up by id only when the incoming workout has a
					// session; otherwise its null session is kept.
					val storedWorkout = if (workoutSession != null) {
						realm.where(CoachWorkout::class.java)
							.equalTo("id", workout.id)
							.findFirst()
					} else {
						null
					}
					// With incoming and stored modified dates of 10 and 12, 10 <= 12 holds, so the
					// stored session mapped to domain wins; with 15 and 12, or an incoming null
					// date, the incoming session stays.
					val updatedSession = storedWorkout
						?.workoutSession
						?.takeIf { session -> workoutSession?.modifiedDate?.let { it <= session.modifiedDate } == true }
						?.let { WorkoutSessionMapper.toDomain(it) }
						?: workout.workoutSession
					workout.copy(workoutSession = updatedSession)
				}
			)
		}
		// Returns a rebuilt copy holding the updated weeks; the receiver object is not modified.
		return copy(coachSchedule = schedule.copy(coachWeeks = weeks))
	}
}
