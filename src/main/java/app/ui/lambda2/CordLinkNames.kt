package app.ui.lambda2

import activity.template.ActivityTemplateConfig
import activity.template.StickerData
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import coil.compose.SubcomposeAsyncImage

// The names that the activity template's cord cells (CordLinkItems: a workout cell, a sticker cell) call.

/** A design size in dp. */
val Int.dx: Dp get() = this.dp

/** The adapted size of a design size (the design sizes are used as they are). */
fun adaptationSize(size: Dp): Dp = size

/** The sticker box's colour. */
val ActivityStatusBoxColor = Color(0xFFF2F2F2)

/** The image's frame size (the URL's adaptation target). */
data class IFrame(val width: Float, val height: Float)

/** The image URL for [frame]: no resizing service is named, so the URL as given. */
@Suppress("UNUSED_PARAMETER")
fun adaptationImageUrl(url: String, frame: IFrame): String = url

/** The sticker's image on the workout list. */
val StickerData.stickerURL: String get() = workoutIconUrl

// The cells' references: each a fresh reference of the layout (the argument of createCenterHorizontallyRef names the
// node that its reference is laid out beside; constrainAs places it).
fun ConstraintLayoutScope.createStartBodyRef(): ConstrainedLayoutReference = createRef()
fun ConstraintLayoutScope.createTopRef(): ConstrainedLayoutReference = createRef()
fun ConstraintLayoutScope.createBottomRef(): ConstrainedLayoutReference = createRef()
fun ConstraintLayoutScope.createEndPointRef(): ConstrainedLayoutReference = createRef()
fun ConstraintLayoutScope.createCenterVerticallyRef(): ConstrainedLayoutReference = createRef()
@Suppress("UNUSED_PARAMETER")
fun ConstraintLayoutScope.createCenterHorizontallyRef(node: ConstrainedLayoutReference): ConstrainedLayoutReference = createRef()

/**
 * A point of a reference that both a top/bottom and a start/end link can take: its horizontal line, its vertical line
 * and the margin of the link. By the cells' anchor names: the start body is the reference's top-start
 * corner, the end point its bottom-end corner, and the centre anchors (ConstraintLayout has no centre line) its
 * top-start corner, offset by the given margin.
 */
class CellAnchor(val horizontal: HorizontalAnchor, val vertical: VerticalAnchor, val margin: Dp = 0.dp)

fun HorizontalAnchorable.linkTo(anchor: CellAnchor) = linkTo(anchor.horizontal, anchor.margin)
fun VerticalAnchorable.linkTo(anchor: CellAnchor) = linkTo(anchor.vertical, anchor.margin)

fun ConstrainedLayoutReference.startBodyRef(): CellAnchor = CellAnchor(top, start)
fun ConstrainedLayoutReference.endPointRef(): CellAnchor = CellAnchor(bottom, end)
fun ConstrainedLayoutReference.centerHorizontallyRef(): CellAnchor = CellAnchor(top, start)
fun ConstrainedLayoutReference.centerVerticallyRef(offset: Dp = 0.dp): CellAnchor = CellAnchor(top, start, offset)

/** The cell's entrance: it fades in over [timer] ms. */
fun Modifier.recommendItemAnim(timer: Int = 300): Modifier = composed {
    val alpha = remember { Animatable(0f) }
    LaunchedEffect(Unit) { alpha.animateTo(1f, tween(timer)) }
    graphicsLayer { this.alpha = alpha.value }
}

private fun pageColor(page: ActivityTemplateConfig.LandingContent.MiddlePage): Color =
    runCatching { Color(android.graphics.Color.parseColor(page.workoutButtonColor)) }.getOrDefault(Color(0xFFF0003A))

/** A node of the cord: a dot in the page's button colour ([isStartNode]: the cell's first node, a little larger). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun renderCordLinkNode(
    modifier: Modifier,
    page: ActivityTemplateConfig.LandingContent.MiddlePage,
    isStartNode: Boolean,
    index: Int = 0,
    nodePosition: CordLinkPosition = CordLinkPosition.Middle,
) {
    Box(modifier.size(if (isStartNode) 20.dx else 16.dx).background(pageColor(page), CircleShape))
}

/** A segment of the cord between the nodes. */
@Composable
fun renderCordLinkLayer(modifier: Modifier) {
    Box(modifier.size(width = 2.dx, height = 24.dx).background(Color(0xFFB6B6B6)))
}

/** The point where a workout joins the cord. */
@Composable
fun renderWorkoutConnectPoint(modifier: Modifier) {
    Box(modifier.size(8.dx).background(Color(0xFFB6B6B6), CircleShape))
}

/** A network image: the placeholder colour while it loads, [errorContent] when it fails. */
@Composable
fun NetworkImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier,
    placeHolderColor: Color,
    contentScale: ContentScale,
    errorContent: @Composable () -> Unit,
) {
    SubcomposeAsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        loading = { Box(Modifier.background(placeHolderColor)) },
        error = { errorContent() },
        contentScale = contentScale,
    )
}
