package app.guide

import M0.callComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import life.enerjoy.justfit.R

/**
 * A guide page's two actions in compiled form (app.guide.ComposeLambda kind 2): the main button runs [onPrimary],
 * the text button under it [onSecondary]. Nothing labels them; they take the guide's continue and skip
 * words, in the order the page hands the callbacks over.
 */
@Suppress("UNUSED_PARAMETER")
fun actionButtons(modifier: Modifier, onPrimary: () -> Unit, onSecondary: () -> Unit, composer: Composer, changed: Int) =
    composer.callComposable {
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Button(onClick = onPrimary, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.continue_text)) }
            TextButton(onClick = onSecondary) { Text(stringResource(R.string.choose_gender_skip)) }
        }
    }
