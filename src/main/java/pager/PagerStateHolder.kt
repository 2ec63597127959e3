package pager

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import com.google.accompanist.pager.PagerState

/**
 * A pager's position as the guide's page layers read it (app.guide3.ScaleOffsetLayer scales each page by its distance
 * from the current one): [state] gives the pager's current page and the fraction it is dragged off it.
 */
class PagerStateHolder(@JvmField val pager: PagerState) {
    @JvmField val state = Position()

    inner class Position {
        fun currentPage(): Int = pager.currentPage

        val offsetFraction: State<Float> = derivedStateOf { pager.currentPageOffset }
    }
}
