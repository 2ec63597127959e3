package app.guide.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Typeface
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import app.animation4.LottieViewHolder
import app.json.AppUtils
import app.workout2.MusicType
import app.workout2.MusicUiState
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.TextDelegate
import layout.ModifierHelpers

/* GuideScreenLambda's names (variants 0 and 3). */

/** The music sheet's chosen music (variant 3): the state's music type. */
val MusicUiState.playback: MusicType get() = musicType

/** The screen's bottom inset (the navigation bar), for the transition page's button. */
class ScreenInsets(val bottom: Dp)

/** The screen's insets under the box (variant 0): the navigation bar's bottom padding. */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
@Composable
fun ModifierHelpers.screenInsets(scope: BoxWithConstraintsScope): ScreenInsets =
    ScreenInsets(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())

/**
 * The transition page's Lottie animation (variant 0) in [lottie]'s view: the asset [loadFromAssets] played once, the
 * texts of its layers that [textMap] names replaced, its fonts taken from [fontMap] (family -> style -> font resource),
 * and [tracking] run when it ends.
 */
@Suppress("UnusedReceiverParameter")
@Composable
fun AppUtils.Companion.playLottieAnimation(
    modifier: Modifier,
    lottie: LottieViewHolder,
    loadFromAssets: String,
    textMap: Map<String, String>,
    fontMap: Map<String, Map<String, Int>>,
    tracking: () -> Unit,
) {
    val context = LocalContext.current
    AndroidView(factory = { lottie.lottieView }, modifier = modifier)
    DisposableEffect(lottie, loadFromAssets) {
        val view = lottie.lottieView
        val texts = TextDelegate(view)
        textMap.forEach { (key, value) -> texts.setText(key, value) }
        view.setTextDelegate(texts)
        view.setFontAssetDelegate(object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String, fontStyle: String, fontName: String): Typeface? =
                fontMap[fontFamily]?.get(fontStyle)?.let { ResourcesCompat.getFont(context, it) }
        })
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = tracking()
        }
        view.addAnimatorListener(listener)
        view.setAnimation(loadFromAssets)
        view.playAnimation()
        onDispose { view.removeAnimatorListener(listener) }
    }
}
