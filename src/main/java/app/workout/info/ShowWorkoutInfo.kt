package app.workout.info

import M0.callComposable
import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import app.result.Success
import app.workout4.WorkoutActionViewModel
import workout.remote.ActionData

/**
 * The workout action info page (WorkoutActionInfoActivity's content, app.compose.lambda.ComposeLambda kind 1) in the compiled
 * form that calls it: modifier (null = default), the activity's video list state and videos, the action's name, its
 * translation key and id, resources, the view model that loads the action's details, the close callback, and the
 * optional action button (default off) with its click.
 */
@Suppress("UNUSED_PARAMETER")
fun ShowWorkoutInfo(
    modifier: Modifier?,
    videosState: MutableLiveData<List<String>>,
    videos: List<*>?,
    name: String?,
    nameKey: String?,
    actionId: String?,
    resources: Resources,
    viewModel: WorkoutActionViewModel?,
    onBack: Function0<*>,
    showActionButton: Boolean,
    onActionButtonClick: Function0<*>?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composer.callComposable {
    ActionInfoPage(modifier ?: Modifier, name.orEmpty(), actionId.orEmpty(), viewModel, onBack, showActionButton, onActionButtonClick)
}

/** The action's name, then its steps, breathing, feeling and common mistakes once the view model has loaded them. */
@Composable
private fun ActionInfoPage(
    modifier: Modifier,
    name: String,
    actionId: String,
    viewModel: WorkoutActionViewModel?,
    onBack: Function0<*>,
    showActionButton: Boolean,
    onActionButtonClick: Function0<*>?,
) {
    val details = remember(actionId) { mutableStateOf<ActionData?>(null) }
    LaunchedEffect(actionId, viewModel) {
        val result = viewModel?.fetchActionInfo(actionId)
        if (result is Success) details.value = result.value?.actionData
    }
    Column(modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState()).padding(20.dp)) {
        Text("✕", Modifier.clickable { onBack.invoke() }.padding(bottom = 12.dp), fontSize = 22.sp)
        Text(name, fontSize = 22.sp)
        details.value?.let { data ->
            for (section in listOf(data.actionSteps, data.breathRhythm, data.actionFeeling, data.commonMistakes)) {
                for (line in section) Text(line, Modifier.padding(top = 8.dp))
            }
        }
        if (showActionButton) {
            Button(onClick = { onActionButtonClick?.invoke() }, modifier = Modifier.padding(top = 20.dp)) { Text("OK") }
        }
    }
}
