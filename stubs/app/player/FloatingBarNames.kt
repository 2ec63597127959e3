// Stand-ins for Media3 UI internals merged into app.camera.preview.LayoutChangeHandler: the player control view's
// layout manager (its minimal-mode check over the control container: centre controls as header, time view as prefix,
// overflow button as suffix, bottom bar as footer; collapsed = minimal mode) with its two posted updates, and the
// settings popup's anchor (the popup, its margin, its measure).
package app.player

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

class FloatingBarLayout(
    @JvmField val container: ViewGroup,
    @JvmField val header: View?,
    @JvmField val prefix: View?,
    @JvmField val suffix: View?,
    @JvmField val footer: View?,
) {
    @JvmField
    var collapsed = false

    companion object {
        /** A view's width with its horizontal margins; a null view counts as zero. */
        @JvmStatic
        fun measureWidth(view: View?): Int {
            if (view == null) return 0
            val params = view.layoutParams
            val margins = if (params is ViewGroup.MarginLayoutParams) params.leftMargin + params.rightMargin else 0
            return view.width + margins
        }
    }
}

/**
 * The layout's posted update, chosen by [kind]: 1 applies the collapsed state (the footer, prefix and suffix hide in
 * it), 2 lays the container out again after a width change.
 */
class FloatingBarRunnable(private val layout: FloatingBarLayout, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val visibility = if (layout.collapsed) View.GONE else View.VISIBLE
                layout.footer?.visibility = visibility
                layout.prefix?.visibility = visibility
                layout.suffix?.visibility = visibility
                layout.container.requestLayout()
            }
            else -> layout.container.requestLayout()
        }
    }
}

class PopupAnchorView(context: Context, @JvmField val popup: PopupWindow, @JvmField val popupMargin: Int) : View(context) {
    /** Measures the popup's content so that its width and height are known before it is placed. */
    fun measurePopup() {
        val content = popup.contentView ?: return
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popup.width = content.measuredWidth
        popup.height = content.measuredHeight
    }
}
