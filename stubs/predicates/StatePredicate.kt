// Stands in for Compose UI's internal predicate lambda over Recomposer.State (MultiStateSuspendLambda kind 13, in the
// compiled (arity, completion, kind) form): kind 2 holds once the recomposer has shut down.
package predicates

import androidx.compose.runtime.Recomposer

class StatePredicate(private val arity: Int, private val completion: Any?, private val kind: Int) : suspend (Recomposer.State) -> Boolean {
    override suspend fun invoke(state: Recomposer.State): Boolean = state <= Recomposer.State.ShutDown
}
