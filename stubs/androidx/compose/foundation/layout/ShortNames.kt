// Library names: the short names under which the app's compiled-form Compose code calls Compose
// foundation layout modifiers (padding, size, offset, aspect ratio, BoxScope); each hands on to the
// real one. Sizes come in as Dp values (Float); a parameter that the defaults mask leaves out is
// passed as 0, which is its default.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Padding, offset and aspect ratio. */
object a_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun k(horizontal: Float, vertical: Float, defaults: Int, modifier: Modifier): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun j(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun c(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun g(x: Float, y: Float, defaults: Int, modifier: Modifier): Modifier = modifier.offset(x.dp, y.dp)

    /** offset(x, y) with both given. */
    @JvmStatic
    fun f(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

    /** PaddingValues(top, bottom): the defaults mask 5 leaves start and end at 0. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(top: Float, bottom: Float, defaults: Int): PaddingValues = PaddingValues(top = top.dp, bottom = bottom.dp)

    /** PaddingValues(horizontal) with the vertical padding left at its default (mask bit 1), as compiled code passes it. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(defaults: Int, horizontal: Float): PaddingValues = PaddingValues(horizontal = horizontal.dp)

    /** PaddingValues.calculateEndPadding(layoutDirection), in dp. */
    @JvmStatic
    fun d(padding: PaddingValues, layoutDirection: androidx.compose.ui.unit.LayoutDirection): Float =
        padding.calculateEndPadding(layoutDirection).value
}

/** BoxScope: a is the scope, whose a(modifier, alignment) is align. */
object b_2 {
    @JvmField val a: BoxScopeNames = BoxScopeNames()
}

class BoxScopeNames : BoxScope by BoxScopeInstance {
    fun a(modifier: Modifier, alignment: Alignment): Modifier = alignInBox(modifier, alignment)

    /** matchParentSize() of the empty modifier. */
    fun b(): Modifier = Modifier.matchParentSize()
}

private fun alignInBox(modifier: Modifier, alignment: Alignment): Modifier = BoxScopeInstance.run { modifier.align(alignment) }

/** Size modifiers. */
object d_2 {
    /**
     * requiredSizeIn(minWidth, minHeight, maxWidth, maxHeight) in compiled default form (ui.compose.CursorLayerContent: the
     * cursor handle's minimum touch target; mask bits 4 and 8 leave the maxima unspecified).
     */
    @JvmStatic
    fun j(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, defaults: Int): Modifier =
        modifier.requiredSizeIn(
            minWidth.dp, minHeight.dp, if (defaults and 4 != 0) Dp.Unspecified else maxWidth.dp,
            if (defaults and 8 != 0) Dp.Unspecified else maxHeight.dp
        )

    /** fillMaxWidth() as a modifier value. */
    @JvmField val c: Modifier = Modifier.fillMaxWidth()
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    @JvmStatic fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun o(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    /** size and height with the dp written as an Int (TemplateCardContent). */
    @JvmStatic fun l(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)
    @JvmStatic fun d(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)
    /** requiredSize(size) (SizeKt's h). */
    @JvmStatic fun h(modifier: Modifier, size: Float): Modifier = modifier.requiredSize(size.dp)
    /** requiredHeight(height) (app.guide3.UnitSettingsItem's button row). */
    @JvmStatic fun g(modifier: Modifier, height: Float): Modifier = modifier.requiredHeight(height.dp)
    /** requiredSize(width, height) (SizeKt's i, beside h; PlanDayItem's day badge). */
    @JvmStatic fun i(modifier: Modifier, width: Float, height: Float): Modifier = modifier.requiredSize(width.dp, height.dp)
    @JvmStatic fun m(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    /** heightIn(min, max) in its default-mask form (bit 0: min unspecified, bit 1: max unspecified; ItemRenderer, LoginFormContent). */
    @JvmStatic fun f(min: Float, max: Float, mask: Int, modifier: Modifier): Modifier =
        modifier.heightIn(if (mask and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp, if (mask and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp)
}
