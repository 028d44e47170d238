/*
 * Copies each field across by hand, hands workouts to WorkoutMapper in both directions, and maps
 * the author and the author's links privately. Both directions build new objects. toSchedule
 * produces ones that live outside the store until a caller copies them in.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.Link
import com.ralnevik.workoutapp.common.data.local.model.Schedule
import com.ralnevik.workoutapp.common.data.local.model.User
import com.ralnevik.workoutapp.common.data.local.model.Workout
import com.ralnevik.workoutapp.common.domain.model.LinkData
import com.ralnevik.workoutapp.common.domain.model.ScheduleData
import com.ralnevik.workoutapp.common.domain.model.UserData
import io.realm.RealmList

/**
 * Maps a stored schedule, with its workouts and author, to domain data and back. A missing name
 * or description becomes "".
 */
object ScheduleDataMapper {

    /**
     * Throws IllegalArgumentException when the stored id is null. Because a null name or
     * description becomes "", a round trip writes "" back rather than null.
     */
    fun toScheduleData(schedule: Schedule): ScheduleData = ScheduleData(
        id = requireNotNull(schedule.id),
        name = schedule.name ?: "",
        description = schedule.description ?: "",
        daysPerWeek = schedule.daysPerWeek,
        custom = schedule.isCustom,
        workouts = schedule.workouts.map { WorkoutMapper.toWorkoutData(it) },
        mainGoal = schedule.mainGoal,
        trainingLevel = schedule.trainingLevel,
        coverPhoto = schedule.coverPhoto,
        premium = schedule.isPremium,
        tags = schedule.tags,
        featured = schedule.isFeatured,
        createdDate = schedule.createdDate,
        modifiedDate = schedule.modifiedDate,
        startDate = schedule.startDate,
        user = schedule.user?.let { toUserData(it) },
        videoUrl = schedule.videoUrl
    )

    /**
     * Sets all seventeen stored schedule fields, so none keeps its constructor default.
     */
    fun toSchedule(data: ScheduleData): Schedule = Schedule().apply {
        id = data.id
        name = data.name
        description = data.description
        daysPerWeek = data.daysPerWeek
        isCustom = data.custom
        // A fresh list is filled in the order of data.workouts, so workout order survives the
        // trip.
        workouts = RealmList<Workout>().apply { addAll(data.workouts.map { WorkoutMapper.toWorkout(it) }) }
        mainGoal = data.mainGoal
        trainingLevel = data.trainingLevel
        coverPhoto = data.coverPhoto
        isPremium = data.premium
        tags = data.tags
        isFeatured = data.featured
        createdDate = data.createdDate
        modifiedDate = data.modifiedDate
        startDate = data.startDate
        // No author stays no author; otherwise toUser builds a new one.
        user = data.user?.let { toUser(it) }
        videoUrl = data.videoUrl
    }

    /**
     * Also rejects a null user id, and each link keeps only its platform and url.
     */
    private fun toUserData(user: User): UserData = UserData(
        id = requireNotNull(user.id),
        name = user.name,
        profilePhoto = user.profilePhoto,
        shortBio = user.shortBio,
        longBio = user.longBio,
        links = user.links.map { LinkData(it.platform, it.url) }
    )

    private fun toUser(data: UserData): User = User().apply {
        id = data.id
        name = data.name
        profilePhoto = data.profilePhoto
        shortBio = data.shortBio
        longBio = data.longBio
        links = RealmList<Link>().apply {
            addAll(data.links.map { link -> Link().apply { platform = link.platform; url = link.url } })
        }
    }
}
