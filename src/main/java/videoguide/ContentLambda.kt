package videoguide

import M0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import life.enerjoy.justfit.module.subscribe.guide.SubscribeGuideVideoFragment
import player.GuideVideoPlayer
import profile.ui.CallbackDispatcher

/**
 * The video guide's screen inside its constraints box: the guide video over the whole box, then the
 * seven steps on top, drawn at the scale of the box's width to the design width, and the hint's close at the top end
 * (CallbackDispatcher 20: the guide-close offer, then the main tabs).
 */
class ContentLambda(
    @JvmField val fragment: SubscribeGuideVideoFragment,
    @JvmField val player: GuideVideoPlayer,
    @JvmField val step1: MutableIntState,
    @JvmField val step2: MutableIntState,
    @JvmField val step3: MutableIntState,
    @JvmField val step4: MutableIntState,
    @JvmField val step5: MutableIntState,
    @JvmField val step6: MutableIntState,
    @JvmField val step7: MutableIntState,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        val scale = scope.constraints.maxWidth / fragment.designWidth
        composer.callComposable { GuideVideo(player) }
        fragment.renderStep1(step1, scale, composer, 0)
        fragment.renderStep2(step2, scale, composer, 0)
        fragment.renderStep3(step3, scale, composer, 0)
        fragment.renderStep4(step4, scale, composer, 0)
        fragment.renderStep5(step5, scale, composer, 0)
        fragment.renderStep6(step6, scale, composer, 0)
        fragment.renderStep7(step7, scale, composer, 0)
        composer.callComposable {
            val close = remember(fragment) { CallbackDispatcher(fragment, 20) }
            Text("\u00D7", with(scope) { Modifier.align(Alignment.TopEnd) }.clickable { close("close") }.padding(16.dp),
                color = Color.Black, fontSize = 24.sp)
        }
    }
}

/** The guide video without playback controls. */
@Composable
private fun GuideVideo(player: GuideVideoPlayer) {
    AndroidView(
        factory = { context -> PlayerView(context).apply { useController = false; this.player = player.exoPlayer } },
        modifier = Modifier.fillMaxSize(),
    )
}
