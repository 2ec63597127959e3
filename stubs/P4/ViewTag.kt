// Stand-in: P4.f_2 is the owner that a library keeps in a view's tag (id 0x7f0a047b, shared_tag) and finds again on the
// view or its nearest parent (SharedUtils.setViewTag/findViewTag); which library's owner it is, the code doesn't show,
// so it is an empty interface. u0_2.v(view) is the parent that the search goes on to (`import P4.u0_2`).
package P4

import android.view.View
import android.view.ViewParent

interface f_2

object u0_2 {
    @JvmStatic fun v(view: View): ViewParent? = view.parent
}
