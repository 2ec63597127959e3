// Library name: a Compose State read by a value thunk (app.dispatch3.ThunkDispatcher kind 20: `{ state.value }` as a
// Float), under the name FrameRect.
package frames

typealias FrameRect = androidx.compose.runtime.State<*>
