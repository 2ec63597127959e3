/*
 * Draws the exercise-rating screen in Compose on a design canvas that is scaled and offset to fit
 * the device. Every position starts as a RestFrame in design units, which is multiplied by
 * canvas.scale and shifted by the canvas offsets, either through buildLayoutModifier or through
 * ReviewLabel's measure policy. ReviewScreen reads the orientation and hands each RestCanvas to
 * ScaledContentRenderer. ReviewStateContent watches a media3 Player and moves the content and
 * buttons to their folded positions once the player is ready with a positive video width.
 * fitPlayerToView separately sizes a PlayerView inside its host view.
 */
package app.workout.review

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.ui.PlayerView
import app.plan.ui.ScaledContentRenderer
import kotlin.math.max
import life.enerjoy.justfit.R

/**
 * Each family wraps a single font resource at one fixed weight and is shared by the labels and
 * buttons below.
 */
val headlineStyle: FontFamily = FontFamily(Font(2131296258, FontWeight.W700))
val buttonStyle: FontFamily = FontFamily(Font(2131296266, FontWeight.W600))
val valueStyle: FontFamily = FontFamily(Font(2131296269, FontWeight.W400))

@Composable
fun ReviewOptionButton(
    title: String,
    canvas: RestCanvas,
    frame: RestFrame,
    onClick: () -> Unit,
) {
    val dimmedTextColor = Color(0xFF2F323A)
    // The radius and border scale with the canvas, so at scale 1.5 the corners are 48 dp and the
    // border is 1.5 dp.
    val cornerRadius = 32f * canvas.scale
    Box(
        modifier = buildLayoutModifier(canvas, frame)
            .clip(RoundedCornerShape(cornerRadius.dp))
            .border(
                width = (1f * canvas.scale).dp,
                color = Color(0x4D979797),
                shape = RoundedCornerShape(cornerRadius.dp),
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = title,
            color = dimmedTextColor,
            fontSize = (16f * canvas.scale).sp,
            fontFamily = buttonStyle,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
    }
}

@Composable
fun ReviewOptions(
    canvas: RestCanvas,
    isFolded: Boolean,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
) {
    // Gives the vertical position in design units for each orientation and fold state; landscape
    // rows sit higher than portrait ones, and folding moves them higher again.
    val y = when {
        canvas.landscape && isFolded -> 192f
        canvas.landscape -> 227f
        isFolded -> 374f
        else -> 706f
    }
    // In portrait the buttons span 48 to 183 and 192 to 327, which leaves 48 units on each side of
    // a 375-wide canvas.
    val startX = when {
        canvas.landscape && !isFolded -> 441f
        canvas.landscape -> 266f
        else -> 48f
    }
    // The fixed pitch of 144 leaves a 9-unit gap between the two 135-wide buttons.
    val secondX = startX + 144f

    ReviewOptionButton(
        title = stringResource(R.string.repeat),
        canvas = canvas,
        frame = RestFrame(startX, y, 135f, 64f),
        onClick = onFirstClick,
    )

    ReviewOptionButton(
        title = stringResource(R.string.continue_text),
        canvas = canvas,
        frame = RestFrame(secondX, y, 135f, 64f),
        onClick = onSecondClick,
    )
}

@Composable
fun ReviewScreen(
    content: @Composable (RestCanvas) -> Unit,
) {
    // Reading the configuration here makes the screen recompose when the orientation changes.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
    ) {
        ScaledContentRenderer(isLandscape = isLandscape, content = content)
    }
}

@Composable
fun ReviewLabel(
    text: String,
    canvas: RestCanvas,
    frame: RestFrame,
    fontSize: Float,
    style: FontFamily,
    color: Color,
) {
    // Measures the text at the frame's scaled size and places it at the frame's scaled position.
    val measurePolicy = remember(canvas, frame) {
        // The policy is remembered per canvas and frame; the text reaches it through the content
        // lambda, so a change of text reuses the same policy.
        MeasurePolicy { measurables, constraints ->
            val width = (frame.width * canvas.scale).dp.roundToPx()
            val height = (frame.height * canvas.scale).dp.roundToPx()
            // Fixed constraints give the Text exactly the frame's box, so center alignment is
            // relative to the frame width.
            val placeable = measurables.first().measure(Constraints.fixed(width, height))
            // The layout takes the parent's full bounds, supplied by the fillMaxSize modifier, so
            // the placement below is in canvas coordinates.
            layout(constraints.maxWidth, constraints.maxHeight) {
                // For x 441, scale 2 and offsetX 10, the label lands at 892 dp, which is then
                // converted to pixels.
                placeable.place(
                    (frame.x * canvas.scale + canvas.offsetX).dp.roundToPx(),
                    (frame.y * canvas.scale + canvas.offsetY).dp.roundToPx(),
                )
            }
        }
    }
    Layout(
        content = {
            Text(
                text = text,
                color = color,
                fontSize = (canvas.scale * fontSize).sp,
                fontFamily = style,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            )
        },
        modifier = Modifier.fillMaxSize(),
        measurePolicy = measurePolicy,
    )
}

@Composable
fun ReviewContent(
    canvas: RestCanvas,
    title: String,
    isFolded: Boolean,
) {
    val headlineFrame: RestFrame
    val titleFrame: RestFrame
    // These are the same four cases as in ReviewOptions; in each case the headline sits above the
    // title, and in portrait the frames span the full 375-unit width.
    when {
        canvas.landscape && isFolded -> {
            headlineFrame = RestFrame(266f, 64f, 280f, 42f)
            titleFrame = RestFrame(266f, 108f, 280f, 72f)
        }
        canvas.landscape -> {
            headlineFrame = RestFrame(441f, 67f, 279f, 42f)
            titleFrame = RestFrame(441f, 110f, 279f, 72f)
        }
        isFolded -> {
            headlineFrame = RestFrame(0f, 224f, 375f, 42f)
            titleFrame = RestFrame(0f, 273f, 375f, 72f)
        }
        else -> {
            headlineFrame = RestFrame(0f, 565f, 375f, 42f)
            titleFrame = RestFrame(0f, 608f, 375f, 72f)
        }
    }

    ReviewLabel(
        text = stringResource(R.string.rate_exercise),
        canvas = canvas,
        frame = headlineFrame,
        fontSize = 26f,
        style = headlineStyle,
        color = Color(0xFF2F323A),
    )

    ReviewLabel(
        text = title,
        canvas = canvas,
        frame = titleFrame,
        fontSize = 50f,
        style = valueStyle,
        color = Color(0xFF2F323A),
    )
}

@Composable
fun ReviewDialog(
    title: String,
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The Column holding the title and message has no frame, so the canvas does not scale or
    // offset it.
    ReviewScreen { canvas ->
        Column {
            Text(text = title, fontFamily = headlineStyle)
            Text(text = message, fontFamily = valueStyle)
        }
        // The buttons always use their unfolded positions here.
        ReviewOptions(
            canvas = canvas,
            isFolded = false,
            onFirstClick = onConfirm,
            onSecondClick = onDismiss,
        )
    }
}

@Composable
fun ReviewStateContent(
    title: String,
    player: Player,
    onTimeout: () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // This flag is true when the player is ready and reports a positive video width; it is keyed
    // on player, so a new player recomputes it.
    val timeRemaining = remember(player) {
        mutableStateOf(
            if (player.playbackState == Player.STATE_READY) {
                player.videoSize.width > 0
            } else {
                false
            },
        )
    }
    // The effect restarts whenever the flag changes and calls onCancel each time the flag is true,
    // including when it starts out true.
    LaunchedEffect(timeRemaining.value) {
        if (timeRemaining.value) {
            onCancel()
        }
    }
    // The listener is removed on dispose or when the player changes, so an old player stops
    // writing this state.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                // Combines the new size with the current playback state, mirroring the check
                // below.
                timeRemaining.value = player.playbackState == Player.STATE_READY && videoSize.width > 0
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                timeRemaining.value = playbackState == Player.STATE_READY && player.videoSize.width > 0
                // ENDED is not READY, so the flag has already cleared when onConfirm runs.
                if (playbackState == Player.STATE_ENDED) {
                    onConfirm()
                }
            }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    // The content and the options read the same flag, so both switch layout together.
    ReviewScreen { canvas ->
        ReviewContent(
            canvas = canvas,
            title = title,
            isFolded = timeRemaining.value,
        )
        ReviewOptions(
            canvas = canvas,
            isFolded = timeRemaining.value,
            onFirstClick = onTimeout,
            onSecondClick = onDismiss,
        )
    }
}

fun fitPlayerToView(view: View, playerView: PlayerView) {
    // Skips views that are not yet laid out and whose width is still zero.
    if (view.width <= 0) {
        return
    }
    // A TRUE tag makes the player a square sized by the larger side of the view.
    val isControllerVisible = view.tag == true
    // Only a Boolean true tag counts: a 400x700 view gives 700x700 with that tag and 400x700
    // without it.
    val width = if (isControllerVisible) max(view.width, view.height) else view.width
    val height = if (isControllerVisible) width else view.height
    // Requires the player to sit in a FrameLayout, because the cast throws otherwise.
    val layoutParams = playerView.layoutParams as FrameLayout.LayoutParams
    // The params are reassigned only when something changed, since setting them requests layout
    // again and this function runs from layout listeners.
    if (layoutParams.width != width || layoutParams.height != height ||
        layoutParams.gravity != (Gravity.TOP or Gravity.CENTER_HORIZONTAL)
    ) {
        layoutParams.width = width
        layoutParams.height = height
        layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        playerView.layoutParams = layoutParams
        // The translation is reset only together with a change of params.
        playerView.translationY = 0f
    }
}

// Positions a frame given in design units on the scaled canvas.
fun buildLayoutModifier(canvas: RestCanvas, frame: RestFrame): Modifier {
    // With x 20, scale 1.5 and offsetX 4, the offset is 34 dp.
    val x = frame.x * canvas.scale + canvas.offsetX
    val y = frame.y * canvas.scale + canvas.offsetY
    return Modifier
        .offset(x = x.dp, y = y.dp)
        .size(width = (frame.width * canvas.scale).dp, height = (frame.height * canvas.scale).dp)
}

/** The name under which the player views' layout listeners call this file's fitPlayerToView. */
object WorkoutReviewComposables {
    /**
     * Lets Java callers use WorkoutReviewComposables.fitPlayerToView without going through
     * INSTANCE.
     */
    @JvmStatic
    fun fitPlayerToView(view: View, playerView: PlayerView) = app.workout.review.fitPlayerToView(view, playerView)
}
