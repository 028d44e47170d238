package unnamed

/**
 * One exercise row of the create-superset screen.
 */
data class SupersetItem(
    val id: String,
    val name: String,
    val imageUrl: String,
)
