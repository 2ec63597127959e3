package life.enerjoy.justfit.module.subscribe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.guide.ComposeLambda
import app.subscribe.SubscribeViewModel
import subscribe.GuideChoiceInfo
import subscribe.GuideSubscribeStyle
import subscribe.SkusInfo

/**
 * The guide paywall's screen: its compiled form is app.guide.ComposeLambda kind 22 over the fragment, the
 * page [style] and the [guideChoice], which reads the plans from the fragment's view models and builds the
 * purchase and close clicks from the fragment (as [onPurchaseClick] and [onCloseClick] do).
 */
@Composable
internal fun SubscribeGuideFragment.SubscribeGuideScreen(
    style: GuideSubscribeStyle,
    guideChoice: GuideChoiceInfo,
    viewModel: SubscribeViewModel,
    onPurchaseClick: (SkusInfo) -> Unit,
    onCloseClick: () -> Unit,
) {
    ComposeLambda(this, style, guideChoice, 22).invoke(currentComposer, 0)
}
