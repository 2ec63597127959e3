/*
 * Builds a card whose clickable Box with a 2:3 aspect ratio forms the shape, shadow, rounded
 * background and border. The caller supplies the border alpha, and an Animatable that
 * scaleClickable receives with the click handler. When imageRes is present, the image, title and
 * gradient strip are drawn in the same layout over the top of that Box. Without it, only the plain
 * Box shows.
 */
package app.guide3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.animation.core.Animatable
import app.style.AppTextStyles
import app.style.ColorPalette
import app.ui.effects.softShadow
import app.ui.modifier.scaleClickable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Card with a rounded, bordered background; when an image is given it also shows
 * the image, a title below it and a fading strip at the image's bottom edge.
 */
@Composable
fun ThumbnailCard(
    backgroundColor: Color,
    borderAlpha: Float,
    scale: Animatable<Float, AnimationVector1D>,
    enabled: Boolean,
    onClick: () -> Unit,
    imageRes: Int?,
    title: String,
    titleColor: Color
) {
    // Every child is anchored at the parent's top or start, so the children overlap rather than
    // stack in a flow.
    ConstraintLayout {
        val (imageRef, badgeRef, titleRef, gradientRef) = createRefs()
        // A ratio of 0.6666667 means width / height = 2/3, so a 300dp-wide card is 450dp tall.
        Box(
            modifier = Modifier
                .constrainAs(imageRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .fillMaxWidth()
                .aspectRatio(0.6666667f)
                .softShadow(alpha = 0.05f, cornerRadius = 16.dp, blurRadius = 10.dp, offsetY = 2.dp)
                .background(backgroundColor, RoundedCornerShape(16.dp))
                .border(2.dp, ColorPalette.primary.copy(alpha = borderAlpha), RoundedCornerShape(16.dp))
                .scaleClickable(enabled, false, scale, onClick)
        )
        // With a null imageRes only the bordered Box above is drawn.
        if (imageRes != null) {
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(badgeRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .padding(start = 3.dp, end = 3.dp)
                    .fillMaxWidth()
                    .aspectRatio(0.75039494f)
            )
            Text(
                text = title,
                modifier = Modifier
                    .constrainAs(titleRef) {
                        // The title starts at the image's bottom edge, in the Box's remaining
                        // lower area.
                        top.linkTo(badgeRef.bottom)
                        start.linkTo(parent.start)
                    }
                    .padding(start = 10.dp, end = 10.dp),
                color = titleColor,
                style = AppTextStyles.default.copy(fontSize = 18.sp)
            )
            // Fades the background colour in over the image's bottom edge
            Box(
                modifier = Modifier
                    .constrainAs(gradientRef) {
                        // Tying its bottom to the image's bottom puts the strip over the image's
                        // lowest part. At 294dp wide and a ratio of 4 it is 73.5dp tall.
                        bottom.linkTo(badgeRef.bottom)
                        start.linkTo(parent.start)
                    }
                    .padding(start = 3.dp, end = 3.dp)
                    .fillMaxWidth()
                    .aspectRatio(4f)
                    .background(Brush.verticalGradient(listOf(backgroundColor.copy(alpha = 0f), backgroundColor)))
            )
        }
    }
}
