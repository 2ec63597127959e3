package app.ui.utils

import android.app.Activity
import android.util.Log
import android.view.View
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import player.VideoPlayerState
import workout.ActionVideo

/** Shared checks and lookups that the camera, pointer-input and window code call. */
object ComposeUtils {
    /** Fails with [message] when [ok] is false (the main-thread checks and posts). */
    @JvmStatic
    fun logError(message: String, ok: Boolean) {
        check(ok) { message }
    }

    /** Fails (with [message], when given) when [ok] is false. */
    @JvmStatic
    fun checkState(message: String?, ok: Boolean) {
        check(ok) { message ?: "" }
    }

    /** Whether [tag] logs at [level] (android.util.Log levels). */
    @JvmStatic
    fun isLoggable(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)

    /** Whether any pointer of [event] is down. */
    @JvmStatic
    fun isPointerDown(event: PointerEvent): Boolean = event.changes.any { it.pressed }

    /** The root view of [activity]'s window, or null without an activity. */
    @JvmStatic
    fun getActivityRootView(activity: Activity?): View? = activity?.window?.decorView?.rootView

    /**
     * Plays [videos], or the state's once it has some, one after another with Media3 ([loop]: the list
     * again from the start); [showControls] shows the player's controls, [artwork] is not drawn, the
     * shutter shows [shutterColor] before the first frame, [resizeMode] is AspectRatioFrameLayout's, and a
     * tap runs [onClick]. The player is released when this leaves the composition.
     */
    @Composable
    @JvmStatic
    fun VideoPlayer(
        modifier: Modifier,
        videos: List<ActionVideo>,
        state: VideoPlayerState,
        showControls: Boolean,
        loop: Boolean,
        artwork: Any?,
        shutterColor: Color,
        resizeMode: Int,
        onClick: () -> Unit,
    ) {
        val context = LocalContext.current
        val player = remember { ExoPlayer.Builder(context).build() }
        val playing = state.videos.ifEmpty { videos }
        LaunchedEffect(playing, loop) {
            player.setMediaItems(playing.map { MediaItem.fromUri(Uri.parse(it.url)) })
            player.repeatMode = if (loop) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
            player.playWhenReady = true
            player.prepare()
        }
        DisposableEffect(player) { onDispose { player.release() } }
        AndroidView(
            factory = { PlayerView(it) },
            modifier = modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onClick() },
            update = {
                it.player = player
                it.useController = showControls
                it.resizeMode = resizeMode
                it.setShutterBackgroundColor(shutterColor.toArgb())
            },
        )
    }

    /**
     * The guide's subscribe page in compiled form (app.ui.layout.LoginScreenInvoker): its arguments in
     * app.subscribe.screen.SubscribeGuideScreen's order, handed on to it. The style is subscribe's
     * internal GuideSubscribeStyle, so it is taken as Any.
     */
    @JvmStatic
    fun GuideSubscribeSection(
        onClose: () -> Unit, onTermsClick: () -> Unit, onPrivacyClick: () -> Unit, onTopPurchase: () -> Unit,
        onPlanSelect: (String) -> Unit, onPlansPurchase: (String) -> Unit, onDiscountCheck: (Any?) -> Unit,
        onPurchase: () -> Unit, style: Any, onPlanPurchase: (String) -> Unit, choiceInfo: subscribe.GuideChoiceInfo,
        priceChangeStyle: subscribe.FormField, contentChangeStyle: app.subscribe.ContentChangeStyle, skusInfo: subscribe.SkusInfo,
        unavailable: Boolean, loading: Boolean, expanded: Boolean, onPlanListClick: () -> Boolean, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.subscribe.screen.SubscribeGuideScreen(
        onClose, onTermsClick, onPrivacyClick, onTopPurchase, { onPlanSelect(it.toString()) }, { onPlansPurchase(it.toString()) },
        onDiscountCheck, onPurchase, style as subscribe.GuideSubscribeStyle, { onPlanPurchase(it.toString()) }, choiceInfo,
        priceChangeStyle, contentChangeStyle, skusInfo, unavailable, loading, expanded, { onPlanListClick() }, composer, changed,
    )
}
