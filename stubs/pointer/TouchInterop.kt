// Stand-ins for Compose UI's pointer-interop filter (app.dispatch.DispatchFunction kind 10): the view's touch handler
// and whether the down event was taken.
package pointer

import android.view.MotionEvent

class TouchInteropFilter(@JvmField val onTouchEvent: (MotionEvent) -> Any?)

enum class ViewDispatchState { Unknown, Dispatching, NotDispatching }
