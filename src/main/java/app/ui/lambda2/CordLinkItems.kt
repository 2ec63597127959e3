/*
 * Lays out two kinds of cord link list rows with ConstraintLayout, each arranged around an
 * invisible Spacer that acts as the shared anchor. The workout cell is 162.dx tall and places one
 * node on each side of that spacer, with a layer above and below it and a connect point on each of
 * its sides. The sticker cell is 96.dx tall and places a framed sticker image on the left and a
 * single node on the right. All nodes carry recommendItemAnim.
 */
package app.ui.lambda2

import activity.template.ActivityTemplateConfig
import activity.template.StickerData
import app.item.WorkoutItem
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
fun renderWorkoutItemCell(
    modifier: Modifier = Modifier,
    page: ActivityTemplateConfig.LandingContent.MiddlePage,
    workoutItem: WorkoutItem,
    index: Int,
    cordLinkPosition: CordLinkPosition,
    onClick: () -> Unit
) {
    // The whole cell is clickable and calls onClick on every tap. Unlike the sticker cell, it has
    // no enabled check.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(162.dx)
            .clickable { onClick() }
    ) {
        val startBody = createStartBodyRef()
        val top = createTopRef()
        val bottom = createBottomRef()
        // This ref does two jobs: it is the right-hand node's id, and it is the end anchor of both
        // layers. Moving that node therefore also moves the layers' right edge.
        val centerHorizontallyInternal = createEndPointRef()
        val centerHorizontally = createCenterHorizontallyRef(centerHorizontallyInternal)
        val centerVertically = createCenterVerticallyRef()
        val centerInternal = createRef()

        // This left node spans from the parent's start to the spacer's end and is centred
        // vertically in the full 162.dx height. It passes true where the right node passes false.
        renderCordLinkNode(Modifier
            .wrapContentSize()
            .constrainAs(startBody) {
                this.start.linkTo(parent.start)
                this.end.linkTo(centerInternal.end)
                this.top.linkTo(parent.top)
                this.bottom.linkTo(parent.bottom)
                this.width = Dimension.wrapContent
            }
            .recommendItemAnim(), page, true, index)

        // The spacer is linked to the parent's centre lines on both axes. fillToConstraints makes
        // its height span exactly between those vertical links, and every other child anchors to
        // its edges or centre.
        Spacer(modifier = Modifier.constrainAs(centerInternal) {
            this.start.linkTo(centerHorizontallyInternal.start)
            this.start.linkTo(parent.centerHorizontallyRef())
            this.end.linkTo(parent.centerHorizontallyRef())
            this.top.linkTo(parent.centerVerticallyRef())
            this.bottom.linkTo(parent.centerVerticallyRef())
            this.height = Dimension.fillToConstraints
        })

        // The upper layer's bottom goes to the spacer's centerVerticallyRef(-24.dx), and the lower
        // layer uses +24.dx. With 12.dx of inner padding on the facing side of each, the two sit
        // mirrored about the spacer.
        renderCordLinkLayer(
            Modifier
                .wrapContentSize()
                .constrainAs(top) {
                    this.start.linkTo(centerInternal.start)
                    this.end.linkTo(centerHorizontallyInternal.end)
                    this.bottom.linkTo(centerInternal.centerVerticallyRef(-24.dx))
                    this.top.linkTo(parent.startBodyRef())
                    this.width = Dimension.wrapContent
                }.padding(bottom = 12.dx)
        )
        // This mirrors the upper layer: its top is anchored at +24.dx, its bottom at the parent's
        // endPointRef, and the 12.dx padding is on its top side.
        renderCordLinkLayer(Modifier
            .wrapContentSize()
            .constrainAs(bottom) {
                this.start.linkTo(centerInternal.start)
                this.end.linkTo(centerHorizontallyInternal.end)
                this.top.linkTo(centerInternal.centerVerticallyRef(24.dx))
                this.bottom.linkTo(parent.endPointRef())
                this.width = Dimension.wrapContent
            }.padding(top = 12.dx)
        )
        // This connect point sits just left of the spacer, its end on the spacer's start, and is
        // centred between the spacer's top and bottom.
        renderWorkoutConnectPoint(Modifier
            .constrainAs(centerVertically) {
                this.top.linkTo(centerInternal.top)
                this.end.linkTo(centerInternal.start)
                this.bottom.linkTo(centerInternal.bottom)
            })
        // This connect point sits just right of the spacer. Because padding(top = 24.dx) comes
        // after constrainAs, it pushes the drawn point 24.dx lower than the left one within the
        // same constrained slot.
        renderWorkoutConnectPoint(Modifier
            .constrainAs(centerHorizontally) {
                this.top.linkTo(centerInternal.top)
                this.start.linkTo(centerInternal.end)
                this.bottom.linkTo(centerInternal.bottom)
            }.padding(top = 24.dx)
        )
        // The right node starts at the spacer's end and ends at the parent's endPointRef, with
        // wrapped width. Its vertical placement matches the left node.
        renderCordLinkNode(Modifier
            .wrapContentSize()
            .constrainAs(centerHorizontallyInternal) {
                this.top.linkTo(parent.top)
                this.bottom.linkTo(parent.bottom)
                this.start.linkTo(centerInternal.end)
                this.end.linkTo(parent.endPointRef())
                this.width = Dimension.wrapContent
            }
            .recommendItemAnim(), page, false, index)
    }
}

@Composable
fun renderStickerCell(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    sticker: StickerData,
    page: ActivityTemplateConfig.LandingContent.MiddlePage,
    cordLinkPosition: CordLinkPosition,
    onClick: (StickerData) -> Unit
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(96.dx)
            .clickable {
                // When enabled is false the tap is swallowed, so onClick never receives the
                // sticker.
                if (enabled) {
                    onClick(sticker)
                }
            }
    ) {
        val startBody = createStartBodyRef()
        val centerInternal = createRef()
        val endPoint = createEndPointRef()
        // center is derived from endPoint and is the ref the right-hand node is constrained by.
        val center = createCenterHorizontallyRef(endPoint)

        // The spacer fills the gap between the sticker box's end and the node's start.
        // linkTo(parent.top, parent.bottom) keeps it centred vertically in the 96.dx row.
        Spacer(
            modifier = Modifier.constrainAs(centerInternal) {
                start.linkTo(startBody.end)
                end.linkTo(center.start)
                top.linkTo(parent.centerVerticallyRef())
                bottom.linkTo(parent.centerVerticallyRef())
                linkTo(parent.top, parent.bottom)
            }
        )
        // This alias points at the same ref as startBody, so the spacer's
        // start.linkTo(startBody.end) resolves to this box.
        val childStartBody = startBody
        // The box is fixed at 64×56.dx and framed in ActivityStatusBoxColor. Its corner radius
        // comes from adaptationSize(Dp(56f)).
        Box(
            modifier = Modifier
                .width(64.dx)
                .height(56.dx)
                .background(
                    color = ActivityStatusBoxColor,
                    shape = RoundedCornerShape(adaptationSize(Dp(56f)))
                )
                .constrainAs(childStartBody) {
                    start.linkTo(parent.start)
                    end.linkTo(centerInternal.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }
        ) {
            // The 62×52.dx image inside the 64×56.dx box leaves 1.dx of margin on the left and
            // right and 2.dx on the top and bottom. FillBounds stretches the image to that size
            // regardless of its aspect ratio. The white placeholder shows while the image loads,
            // and the empty errorContent draws nothing if loading fails.
            NetworkImage(
                model = adaptationImageUrl(sticker.stickerURL, IFrame(72f, 60f)),
                contentDescription = null,
                modifier = Modifier
                    .width(62.dx)
                    .height(52.dx)
                    .align(Alignment.Center),
                placeHolderColor = Color.White,
                contentScale = ContentScale.FillBounds,
                errorContent = {}
            )
        }
        // The only node in this cell runs its recommendItemAnim with timer = 150, is marked as not
        // the start node, and receives the caller's cordLinkPosition.
        renderCordLinkNode(
            Modifier
                .wrapContentSize()
                .constrainAs(center) {
                    start.linkTo(centerInternal.end)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.wrapContent
                }
                .recommendItemAnim(timer = 150),
            page,
            isStartNode = false,
            nodePosition = cordLinkPosition
        )
    }
}
