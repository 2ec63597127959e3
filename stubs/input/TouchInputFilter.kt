// Stand-in for Compose UI's pointer-interop input filter: the dispatch state the down event decided.
package input

import pointer.ViewDispatchState

class TouchInputFilter {
    @JvmField var dispatchState = ViewDispatchState.Unknown
}
