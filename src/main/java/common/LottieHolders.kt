package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.animation4.LottieViewHolder
import com.airbnb.lottie.LottieAnimationView

/** A Lottie view kept across recompositions in its holder (app.guide.ui.GuideScreenLambda variant 0's transition animation). */
@Composable
fun rememberLottieViewHolder(): LottieViewHolder {
    val context = LocalContext.current
    return remember(context) { LottieViewHolder(LottieAnimationView(context)) }
}
