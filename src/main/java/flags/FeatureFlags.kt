package flags

/**
 * Feature switches that the plan list reads (app.dispatch4.TaskDispatcher kind 1: when planHeaderOverride is on, the
 * formatted plan header gives way to a fixed line). Nothing in the app turns it on, so it stays off.
 */
object FeatureFlags {
    @JvmField
    val planHeaderOverride: Lazy<Boolean> = lazy { false }
}
