package delegate

/**
 * A value held for a lifecycle's life (MainThreadDestroyObserver.property): once the lifecycle is
 * destroyed, the observer posts DispatchRunnable kind 1 to the main thread, which clears [observer].
 */
class LifecycleProperty {
    @JvmField
    var observer: Any? = null
}
