/*
 * Each class keeps the arguments of one CursorUtil Lottie composable call so that the composer can
 * run that call again with them. invoke ignores its second argument and passes the stored values
 * on, together with the composer it is handed.
 */
package lottieview

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.beatmap.CursorUtil
import coil.request.ComposeRuntime.updateChangedFlags
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.RenderMode

/** Restarts CursorUtil.lottieAnimation (kind 0) with the same arguments. */
class AnimationRestarter(val composition: LottieComposition?, val modifier: Modifier, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    /**
     * changed gets bit 0 set before it goes through updateChangedFlags, so 4 becomes 5;
     * composition and modifier go back as stored.
     */
    override fun invoke(composer: Composer, force: Int) {
        CursorUtil.lottieAnimation(composition, modifier, composer, updateChangedFlags(changed or 1))
    }
}

/** Restarts CursorUtil.lottieAnimationWithProgress (kinds 0, 1) with the same arguments. */
class AnimationContentRestarter(
    val composition: LottieComposition?, val progress: Function0<*>, val modifier: Modifier, val outline: Boolean,
    val opacity: Boolean, val mergePaths: Boolean, val mode: RenderMode?, val originalBounds: Boolean, val alignment: Alignment?,
    val scale: ContentScale?, val clipComposition: Boolean, val clipText: Boolean, val fonts: Map<*, *>?, val updates: AsyncUpdates?,
    val safe: Boolean, val changed: Int, val changed1: Int, val defaults: Int, val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Only the first flags word gets bit 0 forced; changed1 goes through updateChangedFlags as
        // it is, and defaults is passed as stored.
        CursorUtil.lottieAnimationWithProgress(
            composition, progress, modifier, outline, opacity, mergePaths, mode, originalBounds, alignment, scale, clipComposition,
            clipText, fonts, updates, safe, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults,
        )
    }
}
