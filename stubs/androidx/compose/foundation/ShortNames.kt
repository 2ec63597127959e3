// Library names: Compose foundation's background and clickable modifiers (androidx.compose.foundation)
// under the short name a_2 that compiled-form code calls, each handed on to the real modifier. The
// colour is its packed Long; mask bits give the defaults as the compiled calls set them.
package androidx.compose.foundation

import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

object a_2 {
    /** background(brush, shape); mask bit 2 leaves the shape at RectangleShape. */
    @JvmStatic
    fun a(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape)

    /** background(color, shape). */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
    @JvmStatic fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /**
     * clickable(interactionSource, indication, enabled, role, onClick); mask bit 4 leaves enabled at
     * true and bit 16 the role at null.
     */
    @JvmStatic
    fun c(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        role: Role?, onClick: Function0<*>, mask: Int,
    ): Modifier = modifier.clickable(
        interactionSource, indication, if (mask and 4 != 0) true else enabled, null,
        if (mask and 16 != 0) null else role,
    ) { onClick.invoke() }

    /** clickable(onClickLabel, onClick), always enabled; mask bit 2 clears the label. */
    @JvmStatic
    fun d(modifier: Modifier, label: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(onClickLabel = if (mask and 2 != 0) null else label) { onClick.invoke() }

    /**
     * The scroll container of a scroll modifier in compiled form (modifier, state, orientation, enabled,
     * reverseScrolling, flingBehavior, interactionSource, useLocalOverscroll, overscrollEffect): the
     * container is clipped to its orientation and scrollable, its direction reversed as the scroll modifier
     * reverses it (a drag upwards scrolls a vertical container forwards); no overscroll effect is drawn
     * without one given.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    @OptIn(ExperimentalFoundationApi::class)
    fun i(
        modifier: Modifier, state: androidx.compose.foundation.gestures.ScrollableState,
        orientation: androidx.compose.foundation.gestures.Orientation, enabled: Boolean, reverseScrolling: Boolean,
        flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?, interactionSource: MutableInteractionSource?,
        useLocalOverscroll: Boolean, overscrollEffect: Any?,
    ): Modifier = modifier
        .clipScrollableContainer(orientation)
        .scrollable(state, orientation, overscrollEffect as OverscrollEffect?, enabled, !reverseScrolling, flingBehavior, interactionSource)
}
