package app.guide3

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.graphics.DrawingFunction
import app.ui.lambda2.CordLinkData
import app.ui.lambda2.CordLinkState
import app.ui2.ComposeUtils2
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest

/* WorkoutCard's names (BodyPartSelector.kt: the guide's program path card). */

/**
 * The card's status link: the dashed cord of the path at [model]'s position (DrawingFunction's cord branch) with the
 * to-do or finished picture over it, by the link's state.
 */
@Suppress("UnusedReceiverParameter")
@Composable
fun ComposeUtils2.statusIcon(modifier: Modifier, model: CordLinkData) {
    Box(modifier.height(40.dp)) {
        Canvas(Modifier.fillMaxSize()) { DrawingFunction(2.dp.toPx(), model, 7).invoke(this) }
        Image(
            rememberAsyncImagePainter(if (model.state == CordLinkState.Finished) model.finishImageUrl else model.todoImageUrl),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center).size(24.dp),
        )
    }
}

/**
 * The icon request's cache setting under the name the card gives it (its argument is w5.b_2.a, CachePolicy.ENABLED):
 * the memory cache policy.
 */
fun ImageRequest.Builder.transition(policy: CachePolicy) = memoryCachePolicy(policy)

/** The card reads its composable design sizes (com.bumptech.glide.c_2.x, already a Dp) as numbers made Dp: the same Dp. */
val Dp.dp: Dp get() = this
