// TextUnit's packed constructor is internal; compiled callers hand sizes packed (as stubs' app.ui.graphics.TextComponent reads them).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package resources

import M0.callComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import coil.compose.rememberAsyncImagePainter
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import app.ui.theme.AppColors

/** The workout detail's shared views in compiled form. */
object CommonViews {
    /**
     * A text whose first occurrence of [highlight] shows in the accent colour, as the BrideLix start title highlights its word
     * (WorkoutComposables' collapsing bar, exercise rows and overview title). Packed colour/sizes: 0 leaves the style's value;
     * overflow is TextOverflow's ordinal (1 clip, 2 ellipsis, 3 visible), maxLines 0 none; [onTextLayout] and the masks are
     * the compiled call's (unused here).
     */
    @JvmStatic
    fun HighlightText(
        text: String, highlight: String?, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle, onTextLayout: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.callComposable {
        val annotated = buildAnnotatedString {
            val at = if (highlight.isNullOrEmpty()) -1 else text.indexOf(highlight)
            if (at < 0) {
                append(text)
            } else {
                append(text.substring(0, at))
                withStyle(SpanStyle(color = AppColors.accent)) { append(highlight!!) }
                append(text.substring(at + highlight!!.length))
            }
        }
        Text(
            annotated,
            modifier ?: Modifier,
            color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
            fontSize = TextUnit(fontSize),
            letterSpacing = TextUnit(letterSpacing),
            lineHeight = TextUnit(lineHeight),
            overflow = when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
            softWrap = softWrap,
            maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
            minLines = if (minLines <= 0) 1 else minLines,
            style = style,
        )
    }

    /**
     * A media tile (WorkoutComposables.WorkoutMedia): the poster filling the width with [content] centred over it (the
     * play mark); the video itself is opened elsewhere (nothing hands this tile a player or a click).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun MediaView(videoUrl: String, posterUrl: String, modifier: Modifier?, content: ComposableLambda, composer: Composer, changed: Int) =
        composer.callComposable {
            Box((modifier ?: Modifier).fillMaxWidth(), contentAlignment = Alignment.Center) {
                Image(rememberAsyncImagePainter(posterUrl), null, Modifier.fillMaxWidth(), contentScale = ContentScale.Crop)
                content.invoke(this, currentComposer, 0)
            }
        }

    /**
     * Runs [action] each time the page is resumed (the guide pages' view events), with the given lifecycle owner or the
     * composition's: the same effect as app.ui2.ComposeUtils.RunOnLifecycle (WorkoutComposables.PreferenceScreen).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SideEffectHost(owner: LifecycleOwner?, action: Function0<Unit>, composer: Composer, changed: Int) =
        composer.callComposable {
            val lifecycleOwner = owner ?: LocalLifecycleOwner.current
            LaunchedEffect(lifecycleOwner) {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) { action() }
            }
        }
}
