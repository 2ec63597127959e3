package options

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation
import profile.ProfileViewModel
import settings.Focus
import settings.Goal

/** The goal page's choice (kind 4): the view model stores the goal. */
class SelectionLambda(val viewModel: ProfileViewModel, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(goal: Any?) {
        if (goal is Goal) viewModel.selectGoal(goal)
    }
}

/** The goal page's report effect (launched on each derived goal): a chosen goal is handed to onSelect. */
class SelectionEffectLambda(
    val onSelect: Function1<Any?, Unit>,
    val derivedGoal: State<Any?>,
    val completion: Continuation<*>?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        derivedGoal.value?.let(onSelect)
        return Unit
    }
}

/**
 * The goal page's body (BoxWithConstraints content): the title when [showHeader], the focus part, one row per goal
 * (the selected one bold; a tap selects it) and the done button, enabled once a goal is chosen.
 */
class OptionsContentLambda(
    val showHeader: Boolean,
    val onDone: Function0<Unit>,
    val focus: Focus?,
    val selection: MutableState<Any?>,
    val goals: List<*>,
    val derivedGoal: State<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).callComposable {
        Column(Modifier.fillMaxWidth().padding(20.dp)) {
            if (showHeader) Text("Goal", fontWeight = FontWeight.Bold)
            if (focus != null) Text(focus.name)
            for (goal in goals) {
                Text(
                    (goal as Goal).name,
                    Modifier.fillMaxWidth().clickable { selection.value = goal }.padding(vertical = 12.dp),
                    fontWeight = if (goal == derivedGoal.value) FontWeight.Bold else FontWeight.Normal,
                )
            }
            Button(onClick = { onDone() }, enabled = derivedGoal.value != null) { Text("OK") }
        }
    }
}
