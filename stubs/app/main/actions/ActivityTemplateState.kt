// Stands in for the Compose runtime internal that R8 merged into app.achievement.dao.DbQueryAction as its kind 16
// (a snapshot read without observation): the state handed to that lambda's constructor, which it does not keep.
// provider: the value source that app.dispatch3.ThunkDispatcher kind 26 reads (provider.get()) from a state of this
// merged name; it holds what its owner puts there. scrollInfo: the scroll lock and position that app.concurrent.ProgressFraction
// reads (a collapsing header's progress).
package app.main.actions

class ActivityTemplateState {
    lateinit var provider: java.util.function.Supplier<Any?>

    /** The scroll states that app.concurrent.ProgressFraction reads (a lock flag and a position, as int states). */
    @JvmField
    var scrollInfo = ScrollInfo()
}

/** A scrolled content's lock flag (non-zero: locked) and position in pixels, as Compose int states. */
class ScrollInfo {
    @JvmField
    val lockState: androidx.compose.runtime.MutableIntState = androidx.compose.runtime.mutableIntStateOf(0)

    @JvmField
    val positionState: androidx.compose.runtime.MutableIntState = androidx.compose.runtime.mutableIntStateOf(0)
}
