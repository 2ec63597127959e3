/*
 * Draws a rounded card with a full-size vector image behind a small tinted panel holding a large
 * "4" above a string resource. Six remembered Animatable floats, in two groups of three, drive the
 * two texts' graphics layers through GraphicsLayerUpdater. BadgeSequenceCoroutine moves them from
 * start values to end values and is relaunched whenever visible or animate changes.
 */
package app.recommend

import w1.*
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import animation.animatableOf
import app.style.ColorPalette
import app.ui.graphics.TextComponent
import app.ui.helpers.UiHelpers
import app.util7.combineStyles
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import graphics.labelColor

/**
 * Built once at top-level initialization and shared by both texts as their font family.
 */
val labelFont = combineStyles(d_2.h(2131296269, null, 14))

@Composable
fun AnimatedBadge(modifier: Modifier, visible: Boolean, animate: Boolean) {
    // Chosen only on first composition because remember has no keys: visible and not animating
    // gives the end set (1, 1, 0, 1, 1, 0), otherwise the start set (0, 0.48, 10, 0, 0.68, 6).
    // Later flag changes never reset them.
    val panelAlpha = remember { animatableOf(if (visible && !animate) 1.0f else 0.0f) }
    val iconAlpha = remember { animatableOf(if (visible && !animate) 1.0f else 0.48f) }
    val titleAlpha = remember { animatableOf(if (visible && !animate) 0.0f else 10.0f) }
    val subtitleAlpha = remember { animatableOf(if (visible && !animate) 1.0f else 0.0f) }
    val cornerAlpha = remember { animatableOf(if (visible && !animate) 1.0f else 0.68f) }
    val borderAlpha = remember { animatableOf(if (visible && !animate) 0.0f else 6.0f) }

    // A change to either key cancels the running sequence, leaving each value where it stopped,
    // and starts a new one from those current values.
    LaunchedEffect(visible, animate) {
        BadgeSequenceCoroutine(
            visible,
            animate,
            panelAlpha,
            iconAlpha,
            titleAlpha,
            subtitleAlpha,
            cornerAlpha,
            borderAlpha,
        ).run()
    }

    val shape = RoundedCornerShape(20.dp)
    // clip comes after width, so the full-size image is cut to the 20 dp corners. Width is 300 dp
    // when d_2.S() is true, 260 dp otherwise.
    Box(
        modifier = modifier
            .width(if (d_2.S()) 300.dp else 260.dp)
            .clip(shape),
        contentAlignment = Alignment.TopStart,
    ) {
        UiHelpers.IconBox(
            painter = UiHelpers.loadVectorPainter(2131231051),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = androidx.compose.ui.layout.ContentScale.a,
        )
        // Clipped before the background is painted so the fill follows the 12 dp corners.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .height(95.dp)
                .width(115.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color(4294565861L), RectangleShape),
        ) {
            Column(
                modifier = Modifier.align(Alignment.TopCenter),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Line height equals font size, and with font padding off and the line box trimmed
                // and top-aligned, the box hugs the digit before the -8 dp offset. The layer uses
                // the first group with variant 0.
                TextComponent.Text(
                    text = "4",
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .width(80.dp)
                        .offset(y = (-8).dp)
                        .graphicsLayer(GraphicsLayerUpdater(panelAlpha, iconAlpha, titleAlpha, 0)),
                    color = ColorPalette.colorPink,
                    fontSize = c_2.q(80),
                    fontFamily = labelFont,
                    textAlign = TextAlign.Center,
                    lineHeight = c_2.q(80),
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Top,
                            trim = LineHeightStyle.Trim.Both,
                        ),
                    ),
                )
                // Variant 1 takes the same branch in GraphicsLayerUpdater as variant 0, so the
                // second group maps onto this layer the same way.
                TextComponent.Text(
                    text = stringResource(2131952586),
                    modifier = Modifier
                        .offset(y = (-5).dp)
                        .graphicsLayer(GraphicsLayerUpdater(subtitleAlpha, cornerAlpha, borderAlpha, 1)),
                    color = Color.labelColor,
                    fontSize = c_2.q(16),
                    fontFamily = labelFont,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
