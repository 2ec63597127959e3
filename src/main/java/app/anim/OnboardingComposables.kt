package app.anim

import M0.callComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.button.BottomActionButton
import coil.compose.rememberAsyncImagePainter
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

/** The recommend flow's step pages in the compiled form the Java content lambdas call (composer and changed flags last). */
object OnboardingComposables {
    /**
     * The benefits step (app.plan.recommend.ContentLambda kind 1, the graph's "BenefitsPage"): the step's picture (its url)
     * over the page with its button, which runs [next]. With no benefits step in the config the flow goes straight on.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showOnboardingStep(
        modifier: Modifier?, benefits: PathConfig.OnboardingControl.Benefits?, next: () -> Unit, composer: Composer, changed: Int,
    ) = composer.callComposable {
        if (benefits == null) {
            LaunchedEffect(Unit) { next() }
        } else {
            Box((modifier ?: Modifier).fillMaxSize().background(Color.White)) {
                Image(
                    painter = rememberAsyncImagePainter(benefits.url),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                BottomActionButton(
                    Modifier.align(Alignment.BottomCenter).fillMaxWidth().navigationBarsPadding().padding(bottom = 21.dp),
                    benefits.localizeButtonText(),
                    next,
                )
            }
        }
    }

    /** A step's done mark in compiled form (app.anim.ComposeLambdaA kind 0, its restart lambda): "[step] / [total]", checked once [done]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showStepDone(modifier: Modifier?, step: Int, total: Int, done: Boolean, composer: Composer, changed: Int) = composer.callComposable {
        Text(text = if (done) "\u2713 $step / $total" else "$step / $total", modifier = modifier ?: Modifier, color = Color.Black)
    }
}
