// Stand-in for a focus search's view predicate (app.dispatch.DispatchFunction kind 18): a view whose id is the given id.
package focus

import android.view.View

class IdMatcher(@JvmField val id: Int, @JvmField val kind: Int) {
    fun matches(view: View): Boolean = view.id == id
}
