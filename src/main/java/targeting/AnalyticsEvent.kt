package targeting

import clock.ClockStore
import config.BaseCaseFilter

/**
 * The targeting input of one selection: a matcher for each targeted attribute and the attribute's value.
 * A bucket rule whose key has no matcher passes.
 */
class AnalyticsEvent(val cases: BaseCaseFilter, val store: ClockStore) {
    val matchers: MutableMap<String, Matcher> = LinkedHashMap()
    val values: MutableMap<String, Any?> = HashMap()

    interface Matcher {
        /** The attribute value in the form that matches compares. */
        fun prepare(value: Any?): Any?

        fun matches(prepared: Any?, condition: Any?): Boolean
    }
}
