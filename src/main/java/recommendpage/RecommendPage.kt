package recommendpage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.BottomActionButton
import life.enerjoy.justfit.R

/**
 * The recommend flow's first page (the graph's "Home": OnboardingContentLambda kind 0), in compiled form (modifier or
 * null, the start action, composer, changed): a white page with the start button at its bottom, which runs [onStart].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun RecommendPage(modifier: Modifier?, onStart: () -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        Box((modifier ?: Modifier).fillMaxSize().background(Color.White)) {
            BottomActionButton(
                Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(bottom = 21.dp),
                stringResource(R.string.general_start),
                onStart,
            )
        }
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
