/*
 * Routes each Function3 call to one of seven branches chosen by kind, casting target to the type
 * that branch needs. Kinds 0, 1, 2 and 4 draw content and skip to the group end when their changed
 * flags show nothing new. Kind 3, kind 5 and the default instead return a Modifier built inside a
 * replace group, caching objects in remembered slots. Remembered slots are matched by call order,
 * so the sequence of rememberedValue and changed calls in each branch must stay the same across
 * recompositions.
 */
package app.actions

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shouldExecute
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.guide.GuideOption
import app.measure.MeasureLambda
import app.menu.ActionHolder
import app.text.MinSizeState
import app.text.computeMinSize
import app.widgets.ContentManager
import app.widgets.ModifierFactory
import app.widgets.SizeUpdater
import androidx.compose.foundation.layout.WindowInsets

@OptIn(InternalComposeApi::class)
class SwitchLambda(
    private val target: Any?,
    private val kind: Int
) : Function3<Any?, Composer, Int, Any?> {

    override fun invoke(p1: Any?, p2: Composer, p3: Int): Any? {
        when (kind) {
            0 -> {
                val color = p1 as Color
                var changed = p3
                // When the caller left the color's slot (mask 6) unset, the composer compares the
                // packed color value and records 4 if it changed or 2 if it is the same.
                if ((changed and 6) == 0) {
                    changed = changed or if (p2.changed(color.value.toLong())) 4 else 2
                }
                // Mask 19 covers bit 0 and the low bits of the first two slots. The branch skips
                // only when these bits read exactly 18: the color slot holds 2 (same), the next
                // slot holds 16, and the force bit is clear.
                if (p2.shouldExecute((changed and 19) != 18, changed and 1)) {
                    // Shifting by 3 moves the color's slot into the callee's second slot. For
                    // example, changed = 4 becomes 32, and 32 and 0x70 is 32.
                    ActivityTracker((target as ActionHolder).content, color, p2, changed shl 3 and 0x70)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val color = p1 as Color
                // The incoming flags are used unchanged. Mask 17 holds bit 0 and bit 4, and the
                // branch skips only when they read 16. Kind 2 below follows the same rule.
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    MenuIcons.FillDrawer(target as Drawable, p2, 48)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val color = p1 as Color
                if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
                    MenuIcons.ActionDispatcher((target as RemoteAction).icon, p2, 48)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val modifier = p1 as Modifier
                // Scopes this branch's remembered slots. The group must be closed before the
                // modifier is returned.
                p2.startReplaceGroup(1980580247)
                val manager = target as ContentManager
                val density = p2.consume(LocalDensity)
                // The size state is created once with no key, so it outlives changes of manager or
                // density. The provider and the updater below share it.
                var sizeState = p2.rememberedValue()
                if (sizeState == Composer.Empty) {
                    sizeState = mutableStateOf(IntSize.Zero)
                    p2.updateRememberedValue(sizeState)
                }
                val size = sizeState as MutableState<*>
                val managerChanged = p2.changedInstance(manager)
                var provider = p2.rememberedValue()
                // The provider is rebuilt when a different manager instance arrives, so it follows
                // the current manager while keeping the same size state.
                if (managerChanged || provider == Composer.Empty) {
                    provider = ManagerLambda(7, manager, size)
                    p2.updateRememberedValue(provider)
                }
                val densityChanged = p2.changed(density)
                var updater = p2.rememberedValue()
                // The updater is rebuilt on a density change because it is constructed with the
                // density value.
                if (densityChanged || updater == Composer.Empty) {
                    updater = SizeUpdater(density, size, 0)
                    p2.updateRememberedValue(updater)
                }
                val result = androidx.compose.ui.a_2.a(
                    modifier,
                    ModifierFactory(0, provider as Function0<*>, updater as Function1<*, *>)
                )
                p2.endReplaceGroup()
                return result
            }
            4 -> {
                val scope = p1 as BoxScope
                var changed = p3
                // Applies the same flag probing as kind 0, here for the BoxScope.
                if ((changed and 6) == 0) {
                    changed = changed or if (p2.changed(scope)) 4 else 2
                }
                if (p2.shouldExecute((changed and 19) != 18, changed and 1)) {
                    val aligned = with(scope) {
                        androidx.compose.foundation.layout.d_2.b(Modifier, 1.0f).align(Alignment.CenterEnd)
                    }
                    // Only the two end corners are rounded, to 16 dp, so the start edge of the
                    // image stays square.
                    val corner = 16
                    val clipped = aligned.clip(RoundedCornerShape(topEnd = corner.dp, bottomEnd = corner.dp))
                    val body: @androidx.compose.runtime.Composable () -> Unit = {
                    Image(
                        painter = painterResource((target as GuideOption).imageRes),
                        contentDescription = null,
                        modifier = clipped
                    )
                    }
                    // The body is called in its (Composer, Int) form with this composer and flags
                    // 0.
                    @Suppress("UNCHECKED_CAST")
                    (body as (Composer, Int) -> Unit).invoke(p2, 0)
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                // Keeps one result per insets value. The result is rebuilt only when changed
                // reports a different WindowInsets.
                p2.startReplaceGroup(-1415685722)
                val source = target as WindowInsets
                val sourceChanged = p2.changed(source)
                var result = p2.rememberedValue()
                if (sourceChanged || result == Composer.Empty) {
                    result = androidx.compose.foundation.layout.Q_2(source)
                    p2.updateRememberedValue(result)
                }
                val element = result as Modifier
                p2.endReplaceGroup()
                return element
            }
            else -> {
                // Builds a layout modifier from the text style in three remembered stages. First
                // come defaults resolved against the layout direction, then a typeface state from
                // the font resolver, then a MinSizeState holding the computed minimum size.
                p2.startReplaceGroup(1582736677)
                val density = p2.consume(LocalDensity)
                val fontFamilyResolver = p2.consume(LocalFontFamilyResolver)
                val layoutDirection = p2.consume(LocalLayoutDirection)
                val style = target as TextStyle
                // The direction is keyed by its ordinal. Using or rather than || makes both
                // changed calls run, so each one keeps its slot.
                val styleChanged = p2.changed(style) or p2.changed(layoutDirection.ordinal)
                var resolved = p2.rememberedValue()
                if (styleChanged || resolved == Composer.Empty) {
                    resolved = resolveDefaults(style, layoutDirection)
                    p2.updateRememberedValue(resolved)
                }
                val resolvedStyle = resolved as TextStyle
                val fontChanged = p2.changed(fontFamilyResolver) or p2.changed(resolvedStyle)
                var typefaceState = p2.rememberedValue()
                if (fontChanged || typefaceState == Composer.Empty) {
                    // A missing weight, style or synthesis falls back to Normal, Normal and All.
                    // The returned State is read below during composition, so a change to its
                    // value invalidates this scope.
                    typefaceState = fontFamilyResolver.resolve(
                        resolvedStyle.fontFamily,
                        resolvedStyle.fontWeight ?: FontWeight.Normal,
                        resolvedStyle.fontStyle ?: FontStyle.Normal,
                        resolvedStyle.fontSynthesis ?: FontSynthesis.All
                    )
                    p2.updateRememberedValue(typefaceState)
                }
                val typeface = typefaceState as State<*>
                var sizeHolder = p2.rememberedValue()
                // On first use, the holder receives the unresolved style. If resolution altered
                // the style, the comparison below recomputes right away with resolvedStyle.
                if (sizeHolder == Composer.Empty) {
                    val value = typeface.value
                    val created = MinSizeState()
                    created.layoutDirection = layoutDirection
                    created.density = density
                    created.fontFamilyResolver = fontFamilyResolver
                    created.style = style
                    created.typeface = value
                    created.minSize = computeMinSize(style, density, fontFamilyResolver)
                    sizeHolder = created
                    p2.updateRememberedValue(sizeHolder)
                }
                val minSizeState = sizeHolder as MinSizeState
                val value = typeface.value
                // Recompute the minimum size whenever any input of the measurement differs.
                if (layoutDirection != minSizeState.layoutDirection ||
                    density != minSizeState.density ||
                    fontFamilyResolver != minSizeState.fontFamilyResolver ||
                    resolvedStyle != minSizeState.style ||
                    value != minSizeState.typeface
                ) {
                    // All five inputs are stored before minSize is recomputed, so the next
                    // comparison treats them as current.
                    minSizeState.layoutDirection = layoutDirection
                    minSizeState.density = density
                    minSizeState.fontFamilyResolver = fontFamilyResolver
                    minSizeState.style = resolvedStyle
                    minSizeState.typeface = value
                    minSizeState.minSize = computeMinSize(resolvedStyle, density, fontFamilyResolver)
                }
                // minSizeState is the same remembered instance on each pass. So the measure lambda
                // is normally kept and reads the updated fields instead of being rebuilt.
                val sizeChanged = p2.changedInstance(minSizeState)
                var measure = p2.rememberedValue()
                if (sizeChanged || measure == Composer.Empty) {
                    measure = MeasureLambda(minSizeState, 12)
                    p2.updateRememberedValue(measure)
                }
                val result = Modifier.layout(measure as MeasureScope.(Measurable, Constraints) -> MeasureResult)
                p2.endReplaceGroup()
                return result
            }
        }
    }
}
