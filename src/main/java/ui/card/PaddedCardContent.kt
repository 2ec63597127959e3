package ui.card

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

/**
 * A card's content in compiled form that is drawn inside the card's paddings (top, left, right, bottom), as
 * app.exercise.GuideCardContent gives it; the result is Unit.
 */
interface PaddedCardContent {
    fun content(paddingTop: Dp, paddingLeft: Dp, paddingRight: Dp, paddingBottom: Dp, composer: Composer, flags: Int?): Any
}
