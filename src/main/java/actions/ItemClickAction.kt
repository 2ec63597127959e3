package actions

/**
 * A list row's remembered click (kind 26: PlanComponentsKt's TrainingEachTimeSection): hands the row's
 * value to the list's item callback.
 */
@Suppress("UNCHECKED_CAST")
class ItemClickAction(@JvmField val kind: Int, private val onItemClick: Function1<*, *>, private val value: Any?) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            26 -> (onItemClick as Function1<Any?, Any?>).invoke(value)
            else -> throw IllegalArgumentException("ItemClickAction kind $kind")
        }
    }
}
