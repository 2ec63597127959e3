// Stand-in for Compose runtime's internal RecomposeScopeImpl flag bits, as account.login.MultiActionFunction kind 21
// sets one before the scope joins a ScopeSet.
package recompose

class TrackedScope {
    @JvmField
    var flags = 0

    fun setFlag(flag: Int) {
        flags = flags or flag
    }
}
