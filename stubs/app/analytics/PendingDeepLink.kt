// Stands in for the Facebook SDK's EventDeactivationManager.DeprecatedParamFilter (its rules are the SDK's own, not
// reachable from the app): an event name and the parameters deprecated for it (app.analytics.DeprecatedEventFilter).
package app.analytics

class PendingDeepLink {
    var eventName: String = ""
    var params: List<String> = ArrayList()
}
