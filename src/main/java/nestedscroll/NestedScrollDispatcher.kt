package nestedscroll

import geometry.VelocityVector
import kotlinx.coroutines.CoroutineScope
import node.findNearestAncestor

/**
 * Dispatches fling events to the nested scroll node above the node this dispatcher is attached to.
 */
class NestedScrollDispatcher {
    /**
     * The node this dispatcher is attached to.
     */
    var nestedScrollModifierLocal: NestedScrollModifier? = null

    /**
     * Receives post fling events when no attached ancestor can be found.
     */
    var originNestedScrollNode: NestedScrollModifier? = null

    var coroutineScope: CoroutineScope? = null

    /**
     * Supplies the scope returned by [scope].
     */
    var nestedScrollScope: () -> CoroutineScope? = { coroutineScope }

    /**
     * Recomputed on each access; null when no node is set or the node is detached.
     */
    private val parentNode: NestedScrollModifier?
        get() {
            val current = nestedScrollModifierLocal
            return if (current != null && current.isAttached) {
                findNearestAncestor(current) as NestedScrollModifier?
            } else {
                null
            }
        }

    suspend fun dispatchPostFling(consumed: VelocityVector, available: VelocityVector): VelocityVector {
        // With no parent, post-fling goes to originNestedScrollNode. With neither,
        // VelocityVector(0L) is returned.
        if (parentNode == null) {
            return originNestedScrollNode?.onPostFling(consumed, available) ?: VelocityVector(0L)
        }
        return parentNode?.onPostFling(consumed, available) ?: VelocityVector(0L)
    }

    /**
     * Pre-fling has no origin fallback; without a parent it returns VelocityVector(0L).
     */
    suspend fun dispatchPreFling(available: VelocityVector): VelocityVector =
        parentNode?.onPreFling(available) ?: VelocityVector(0L)

    /**
     * Throws IllegalStateException while nestedScrollScope yields null, as the default does until
     * coroutineScope is set.
     */
    val scope: CoroutineScope
        get() = checkNotNull(nestedScrollScope()) {
            "in order to access nested coroutine scope " +
                "you need to attach dispatcher to the " +
                "`Modifier.nestedScroll` first."
        }
}
