// Library names: foundation-layout's padding and size modifiers in their compiled static forms (the file classes
// PaddingKt / SizeKt, which Kotlin source can't name; LazyItemContent imports them from here). padding's default mask
// leaves the sides it marks at 0dp, which the compiled call passes as 0 anyway.
package layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object PaddingKt {
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}

object SizeKt {
    @JvmStatic fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    /** fillMaxSize() (its shared element FillWholeMaxSize). */
    @JvmField val FillWholeMaxSize: Modifier = Modifier.fillMaxSize()
}

/** Arrangement under the name LazyItemContent reads the row's start arrangement from. */
object AlignmentRegistry {
    @JvmField val start: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start
    /** Arrangement.Top (app.exercise.GuideCardContent's column). */
    @JvmField val top: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
}
