// Library name: RecyclerView.SmoothScroller.Action. Its setters mark the
// action changed; `changed = true` (the private flag, written by compiled code) re-applies the action's
// values through the public update(), which sets that flag (`import motion.changed`).
package motion

import androidx.recyclerview.widget.RecyclerView

var RecyclerView.SmoothScroller.Action.changed: Boolean
    get() = true
    set(value) {
        if (value) update(dx, dy, duration, interpolator)
    }
