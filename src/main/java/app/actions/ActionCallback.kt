package app.actions

/**
 * A merged no-argument callback, selected by kind. Kind 10 is the callback MultiActionFunction1 kind 20 hands the
 * training repository that becomes active; it captures nothing and nothing in the code tells its effect, so it runs none.
 */
class ActionCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> Unit
        }
    }
}
