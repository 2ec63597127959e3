package app.screens

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The one-choice page in compiled form (app.compose2.ScreenRenderer 4: changed, composer, modifier, click, selected):
 * the choice, marked while [selected], runs [onClick] when tapped.
 */
fun ChoiceScreen(changed: Int, composer: Composer, modifier: Modifier?, onClick: () -> Unit, selected: Boolean) =
    composer.callComposable {
        Row((modifier ?: Modifier).clickable(onClick = onClick)) {
            RadioButton(selected = selected, onClick = onClick)
        }
    }
