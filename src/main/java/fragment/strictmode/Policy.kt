package fragment.strictmode

/**
 * A policy contains a set of [Flag] bitflags.
 *
 * @property enabledFlags Settings of the strict mode policy.
 * @property violationsByClass Allowed violation classes, keyed by fragment class name.
 */
class Policy(
    val enabledFlags: Set<Flag>,
    allowedViolations: Map<String, Set<Class<*>>>
) {
    /**
     * Entries are copied one by one into a new insertion-ordered map, but the sets themselves are
     * shared with the caller.
     */
    val violationsByClass: MutableMap<String, Set<Class<*>>> = LinkedHashMap()

    init {
        for ((key, value) in allowedViolations) {
            violationsByClass[key] = value
        }
    }

    companion object {
        /**
         * The default, lax policy with no flags and no allowed violations.
         */
        val DEFAULT = Policy(emptySet(), emptyMap())
    }
}
