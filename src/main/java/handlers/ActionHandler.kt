package handlers

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.workout.Action

/**
 * The item content of a workout's action list (app.main.actions.MainLambda kind 1): the row of the action at the
 * item's index, its name and repeat count; a tap hands the action to [onClick]. Arguments are the item scope, the
 * index, the composer and the changed flags. (Nothing constructs kind 1; its key function keys the same
 * rows by action id.)
 */
class ActionHandler(
    @JvmField val actions: List<*>,
    @JvmField val onClick: Function1<*, *>,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) {
        val action = actions[(index as Number).toInt()] as Action
        @Suppress("UNCHECKED_CAST")
        val click = onClick as (Any?) -> Any?
        (composer as Composer).callComposable { ActionRow(action) { click(action) } }
    }
}

@Composable
private fun ActionRow(action: Action, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 12.dp)) {
        Text(action.name)
        Text("x${action.repeatCount}")
    }
}
