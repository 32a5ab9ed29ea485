package ease.rating

/**
 * One step of the rating dialog: which question it is (kind) and the texts it shows.
 */
data class RatingState(
    val kind: Int,
    val title: String,
    val confirmText: String,
    val cancelText: String,
)
