// Library name: Compose UI's FocusTargetNode (internal) under focus.FocusStateNode, as app.review.DispatchFunction0
// kind 10 invalidates it: the focus-target stand-in of FocusInvalidation.kt, whose invalidate() it calls.
package focus

typealias FocusStateNode = FocusTarget

fun FocusTarget.invalidateFocus() = invalidate()
