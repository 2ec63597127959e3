package app.intro

/**
 * An illustrated page (app.guide3.UnitSettingsItem kind 1): its picture, its caption and where the caption sits over the
 * picture (start and top offsets and width, in dp at scale 1).
 */
data class IntroPage(
    val imageRes: Int,
    val titleRes: Int,
    val titleStart: Float,
    val titleTop: Float,
    val titleWidth: Float,
)
