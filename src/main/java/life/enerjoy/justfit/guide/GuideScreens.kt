package life.enerjoy.justfit.guide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import hh.ComposeLambda

/** GuideFragment's screen: the compiled content lambda whose kind 22 draws it. */
@Composable
fun Content(fragment: GuideFragment) {
    ComposeLambda(fragment, 22).invoke(currentComposer, 0)
}

/** GuideBeforePaymentFragment's screen: the compiled content lambda's kind 21. */
@Composable
fun ContentBeforePayment(fragment: GuideBeforePaymentFragment) {
    ComposeLambda(fragment, 21).invoke(currentComposer, 0)
}
