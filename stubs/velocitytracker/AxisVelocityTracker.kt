// Stand-in for Compose ui's VelocityTracker1D internals (its sample ring and index) as account.login.ComposeLambda
// kind 26 reads them; nothing in the app makes one.
package velocitytracker

interface AxisVelocityTracker {
    val samples: Array<Any?>
    var index: Int
    fun calculateVelocity(maximumVelocity: Float): Float
}
