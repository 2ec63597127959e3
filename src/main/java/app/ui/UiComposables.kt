package app.ui

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.workout.Workout

/** Small app composables in the compiled form the merged hubs call (composer and changed flags last). */
object UiComposables {
    /** A workout's row that runs [onClick] when tapped (app.compose.LambdaDispatcher kind 25; no caller builds that kind). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun clickAction(workout: Workout, onClick: () -> Unit, composer: Composer, changed: Int) = composer.callComposable {
        Text(workout.name, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), fontSize = 16.sp)
    }
}
