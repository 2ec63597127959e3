package app.ui.effects

import analytics.Analytics

/**
 * The post-workout feedback pages' event logger (the feedback analytics' eventLogger/handler: the question and solution
 * pages, FeedbackCoroutine): invoke(name, params) puts the event into the app's event log. target is what a tracker was
 * made for, which ActionDispatcher2 kind 15 hands on to the focusable node; a plain logger has none.
 */
class EventTracker(@JvmField val target: Any? = null) : (String, Map<String, Any?>?) -> Unit {
    override fun invoke(name: String, params: Map<String, Any?>?) = Analytics.logEvent(name, params)
}
