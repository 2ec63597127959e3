package layout

import app.workout.Action

/**
 * A lazy list's key function: app.main.actions.MainLambda kind 1 hands ValueProvider(4) to ListKeyLambda for the
 * rows of a workout's actions, and kind 4 keys an action by its id (Action.key()), as app.anim.RowContentBuilder
 * keys the same action rows.
 */
class ValueProvider(@JvmField val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as Action).key()
}
