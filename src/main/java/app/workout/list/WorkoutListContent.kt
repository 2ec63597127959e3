/*
 * Lays out the workout list page: a back button that calls onClose, then a padded column with the
 * bold title, the optional subtitle, tags and description, and, when showStart is set, a
 * full-width start button that calls onOpen.
 */
package app.workout.list

import M0.callComposable
import android.content.res.Resources
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feature.workout.WorkoutSettingsViewModel
import life.enerjoy.justfit.R

/**
 * The workout list page's content in compiled form (app.guide.ComposeLambda kind 27): a back mark ([onClose]), the
 * workout's title, subtitle, tags and description, and, when [showStart], the start button ([onOpen]). The defaults
 * mask's bit 0 leaves out the modifier.
 */
@Suppress("UNUSED_PARAMETER")
fun WorkoutListContent(
    modifier: Modifier?,
    source: String,
    tags: List<String>,
    subtitle: String,
    description: String,
    title: String,
    resources: Resources,
    settings: WorkoutSettingsViewModel,
    onOpen: () -> Unit,
    showStart: Boolean,
    onClose: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composer.callComposable {
    // When bit 0 of defaults is set, the passed modifier is dropped for a plain Modifier, e.g.
    // defaults 1 with a padded modifier still draws unpadded; a null modifier falls back the same
    // way.
    Column((if (defaults and 1 != 0) null else modifier) ?: Modifier) {
        TextButton(onClick = onClose) { Text("<") }
        // The 20 dp side padding covers the texts and the start button but not the back button
        // above them.
        Column(Modifier.padding(horizontal = 20.dp)) {
            Text(title, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            if (subtitle.isNotEmpty()) Text(subtitle, Modifier.padding(top = 4.dp), fontSize = 15.sp)
            // All tags sit in a single Row that does not wrap, each with 8 dp after it, including
            // the last.
            if (tags.isNotEmpty()) {
                Row(Modifier.padding(top = 8.dp)) {
                    for (tag in tags) Text(tag, Modifier.padding(end = 8.dp), fontSize = 13.sp)
                }
            }
            if (description.isNotEmpty()) Text(description, Modifier.padding(top = 12.dp), fontSize = 14.sp)
            if (showStart) {
                Button(onClick = onOpen, modifier = Modifier.fillMaxWidth().padding(top = 20.dp)) {
                    // The label comes from the continue_text string resource, not from any
                    // parameter.
                    Text(stringResource(R.string.continue_text))
                }
            }
        }
    }
}
