package workout2

/** A feedback icon: its drawn width and height and its drawable (MilestoneIcons). */
data class IconSpec(
    val width: Float,
    val height: Float,
    val drawableRes: Int,
)
