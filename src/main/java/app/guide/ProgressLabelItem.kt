package app.guide

import M0.callComposable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

/**
 * The plan-loading progress label in compiled form (app.compose2.ScreenRenderer kind 1 draws it at the progress bar's
 * tip): the whole percent [progress] as "42%", [size] being its text size.
 */
@Suppress("UNUSED_PARAMETER")
fun ProgressLabelItem(modifier: Modifier, progress: Int, size: Float, composer: Composer, changed: Int) =
    composer.callComposable {
        Box(modifier, contentAlignment = Alignment.Center) {
            Text("$progress%", fontSize = size.sp)
        }
    }
