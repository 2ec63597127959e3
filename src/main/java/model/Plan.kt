package model

/**
 * A plan as account.login.CoroutineTaskRunner's plan fetch (kind 4) reads it: its [id] and its child plans,
 * of which the fetch keeps the first for each id.
 */
data class Plan(val id: String?, val children: List<Plan> = emptyList()) {
    companion object {
        /**
         * The compiled `copy` with default arguments as kind 4 calls it: a bit set in [mask] keeps the
         * plan's own value for that parameter (bit 11: [children]). No caller reads the plan's other
         * fields, so their arguments have no place here.
         */
        @JvmStatic
        fun copyWithDefaults(
            plan: Plan, field1: Any?, field2: Any?, field3: Any?, field4: Any?, field5: Any?, field6: Any?,
            field7: Boolean, field8: Any?, field9: Any?, field10: Any?, field11: Any?, children: List<Plan>?, mask: Int,
        ): Plan = plan.copy(children = if (mask and (1 shl 11) != 0 || children == null) plan.children else children)
    }
}
