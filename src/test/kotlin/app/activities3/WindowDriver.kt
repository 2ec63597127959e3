package app.activities3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import life.enerjoy.justfit.main.AppDriver
import life.enerjoy.justfit.main.StartExample

/** The jobs' tests' view of every window (the activity's and its dialogs'), beside AppDriver's of the activity's own. */
object WindowDriver {
    @Suppress("UNCHECKED_CAST")
    fun roots(): List<View> = WindowManagerGlobal::class.java.getDeclaredField("mViews").let {
        it.isAccessible = true
        (it.get(WindowManagerGlobal.getInstance()) as List<View>).filter { root -> root.isAttachedToWindow }
    }

    fun texts(): List<String> = roots().flatMap { StartExample.screenTexts(it) }

    /**
     * Draws every window once, as a device's next frame does. Robolectric runs no draw pass, and Compose lays out a
     * lazy list's changed content in its view's draw (AndroidComposeView.dispatchDraw): items that a page's model gives
     * after its first layout show only then.
     */
    fun frame() {
        for (root in roots()) if (root.width > 0 && root.height > 0) {
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        }
        AppDriver.idle()
    }

    /** The first view that passes [test], the window in front first. */
    fun findAny(test: (View) -> Boolean): View? = roots().reversed().firstNotNullOfOrNull { find(it, test) }

    fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /**
     * Taps the first shown View, or else Compose node, whose text is [text], in the window in front or, if none there, the
     * windows behind it (a dialog that the app opens by itself, such as the rate alert, may stand over the page); false if
     * none or disabled.
     */
    fun tap(text: String): Boolean {
        // a page's state reaches its views at the next frames: a few tries before it counts as missing or disabled
        repeat(5) { if (tapOnce(text)) return true else AppDriver.idle(200) }
        return false
    }

    private fun tapOnce(text: String): Boolean {
        for (window in roots().reversed()) {
            val shown = find(window) { it.isShown && (it as? TextView)?.text?.toString() == text }
            var view = shown
            while (view != null && !view.isClickable) view = view.parent as? View
            if (view != null) return AppDriver.tap(shown!!).also { AppDriver.idle() }
            val node = nodes(window).firstOrNull {
                text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } &&
                    it.config.getOrNull(SemanticsActions.OnClick) != null
            } ?: continue
            return AppDriver.tap(node).also { AppDriver.idle() }
        }
        return false
    }

    /** Types [text] into the first Compose text field, the window in front first. */
    fun type(text: String) {
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString(text))
        AppDriver.idle()
    }

    /** The Compose nodes of [view], or of every window, the one in front first. */
    fun nodes(view: View? = null): List<SemanticsNode> {
        if (view == null) return roots().reversed().flatMap { nodes(it) }
        val out = ArrayList<SemanticsNode>()
        if (view is ViewRootForTest) out.addAll(view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true))
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(nodes(view.getChildAt(i)))
        return out
    }
}
