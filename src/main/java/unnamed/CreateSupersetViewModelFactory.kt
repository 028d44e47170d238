package unnamed

/**
 * Makes the create-superset view model for a workout or session and the exercise it opens on; the
 * Hilt graph provides it (AppComponents).
 */
interface CreateSupersetViewModelFactory {
    fun create(type: SupersetType, id: String, otherId: String): CreateSupersetViewModel
}
