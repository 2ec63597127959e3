// Stand-in for Compose ui's VelocityTracker internals (its two axis trackers and the last move's time) as
// account.login.ComposeLambda kind 26 reads them; nothing in the app makes one.
package drag

interface VelocityTrackerPair {
    val xTracker: Any?
    val yTracker: Any?
    var lastMoveTime: Long
}
