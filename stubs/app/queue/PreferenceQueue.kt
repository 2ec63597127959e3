// Stand-in for Firebase Messaging's internal SharedPreferencesQueue (merged into app.tasks.TaskDispatcher kinds 14 and 24): a queue of strings kept in shared preferences under one key, joined with a separator.
package app.queue

class PreferenceQueue(
    @JvmField val preferences: Any?,
    @JvmField val key: Any?,
    @JvmField val separator: Any?,
) {
    @JvmField
    var items: Any? = java.util.ArrayDeque<String>()
}
