/*
 * Applies window insets to a view's padding by replacing it rather than adding to it, so repeated
 * calls do not accumulate. Left and right padding are kept in every kind. Kinds 0 and the default
 * set only the bottom from a.g(2).d, and kind 1 sets only the top from a.g(1).b. Kinds 2 to 4 set
 * top and bottom from a.g(519).b and .d.
 */
package app.avatar

import B2.*

import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.config3.TagLogger
import app.util.Logger2

internal class WindowInsetsPaddingListener(private val view: View, private val kind: Int) : (WindowInsetsCompat) -> Unit {
    override fun invoke(windowInsets: WindowInsetsCompat) {
        when (kind) {
            0 -> {
                val bottom = windowInsets.a.g(2).d
                val target = view
                // Only the bottom changes; the view's existing top padding is kept.
                target.setPadding(target.getPaddingLeft(), target.getPaddingTop(), target.getPaddingRight(), bottom)
                return
            }
            1 -> {
                val top = windowInsets.a.g(1).b
                val target = view
                // Only the top changes; the bottom keeps whatever the view already had.
                target.setPadding(target.getPaddingLeft(), top, target.getPaddingRight(), target.getPaddingBottom())
                // The inset is only read again when logging is enabled
                if (TagLogger.enabled) {
                    val logger = Logger2.logger
                    val loggedTop = windowInsets.a.g(1).b
                }
                return
            }
            2 -> {
                val top = windowInsets.a.g(519).b
                val bottom = windowInsets.a.g(519).d
                val target = view
                target.setPadding(target.getPaddingLeft(), top, target.getPaddingRight(), bottom)
                return
            }
            3 -> {
                // Kind 3 repeats kind 2 exactly, as does kind 4.
                val top = windowInsets.a.g(519).b
                val bottom = windowInsets.a.g(519).d
                val target = view
                target.setPadding(target.getPaddingLeft(), top, target.getPaddingRight(), bottom)
                return
            }
            4 -> {
                val top = windowInsets.a.g(519).b
                val bottom = windowInsets.a.g(519).d
                val target = view
                target.setPadding(target.getPaddingLeft(), top, target.getPaddingRight(), bottom)
                return
            }
            else -> {
                val bottom = windowInsets.a.g(2).d
                val target = view
                target.setPadding(target.getPaddingLeft(), target.getPaddingTop(), target.getPaddingRight(), bottom)
                return
            }
        }
    }
}
