package component

import analytics.AnalyticsEvent
import module.ModuleInitializer

/**
 * A component of the test-solution SDK that takes the SDK's events (app.session3.SessionController): init finds
 * the components it needs; dispatch hands it an event (app.dispatch4.TaskDispatcher kinds 0 and 27).
 */
abstract class BaseComponent : ModuleInitializer() {
    abstract fun init(): Boolean

    abstract fun dispatchEvent(event: AnalyticsEvent)

    override fun initialize(): Boolean = init()

    fun dispatch(event: AnalyticsEvent) = dispatchEvent(event)

    fun <T> getComponent(clazz: Class<T>): T? = get(clazz)
}
