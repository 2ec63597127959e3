package app.compose.widgets

import M0.callComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The chosen training types over the workout box (app.compose.lambda.WorkoutBoxLayout, compiled form (modifier, items,
 * composer, changed)): each chosen item's name in the given place (no file tells more of its look).
 */
@Suppress("UNUSED_PARAMETER")
fun SelectedItemsLayer(modifier: Modifier, items: Set<*>, composer: Composer, changed: Int) = composer.callComposable {
    Column(modifier) { items.forEach { Text(it.toString()) } }
}
