package app.actions

import M0.callComposable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import app.guide.GuideOption

/** The option's picture (SwitchLambda kind 4): the selection's icon resource. */
internal val GuideOption.imageRes: Int get() = icon

/**
 * A text context-menu item's icon (SwitchLambda kind 0, foundation's labelled menu item in compiled form): the drawable
 * of the theme attribute [iconAttr], tinted [color].
 */
@Suppress("UNUSED_PARAMETER")
fun ActivityTracker(iconAttr: Int, color: androidx.compose.ui.graphics.Color, composer: androidx.compose.runtime.Composer, changed: Int) =
    composer.callComposable {
        val context = androidx.compose.ui.platform.LocalContext.current
        val drawable = androidx.compose.runtime.remember(iconAttr) {
            val attrs = context.obtainStyledAttributes(intArrayOf(iconAttr))
            attrs.getDrawable(0).also { attrs.recycle() }
        }
        if (drawable != null) {
            androidx.compose.foundation.Image(
                drawable.toBitmap(48, 48).asImageBitmap(), null, androidx.compose.ui.Modifier.size(24.dp),
                colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(color),
            )
        }
    }

/**
 * The text field magnifier's center (SwitchLambda kind 3, foundation's magnifierCenter lambda in compiled form): the
 * manager's drag position, or Unspecified while nothing is dragged. The magnifier's size is handed in as the original
 * lambda takes it; the plain center needs no text layout to clamp against, so it is not read.
 */
class ManagerLambda(private val kind: Int, private val manager: app.widgets.ContentManager, private val size: androidx.compose.runtime.MutableState<*>) :
    () -> androidx.compose.ui.geometry.Offset {
    override fun invoke(): androidx.compose.ui.geometry.Offset = manager.magnifierCenter
}

/**
 * A remembered callback over a Boolean state (ContentLambda kind 0: its box's onGloballyPositioned): once the content
 * has been laid out, the state turns true (nothing builds ContentLambda yet to say more).
 */
class StateCallback(private val state: androidx.compose.runtime.MutableState<Boolean>?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(coordinates: Any?) {
        state?.value = true
    }
}

/** A back stack entry's destination as StateGetter kind 10 reads it (destination.descriptor.trackId): the destination itself. */
internal val androidx.navigation.NavDestination.descriptor: androidx.navigation.NavDestination get() = this

/** The id a guide page is tracked under: its route (the guide registers each page under its label, OnboardingNavActions). */
internal val androidx.navigation.NavDestination.trackId: String? get() = route
