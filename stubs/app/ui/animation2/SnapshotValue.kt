// Stands in for a library internal merged into app.review.DispatchFunction0 (kind 12): a state holder whose index state kind 12
// reads (null when the holder is of another kind).
package app.ui.animation2

import androidx.compose.runtime.State
import state.StateValueHolder

class SnapshotValue(@JvmField val indexState: State<Any?>) : StateValueHolder
