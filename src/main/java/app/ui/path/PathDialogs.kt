/*
 * Draws a bottom-sheet dialog for a path: a dimmed full-screen backdrop, then a 458dp sheet with
 * background art picked by the path's category, a title, a two-paragraph body with up to two
 * highlighted phrases, a step badge, a start button and a close label. PathDialog holds the state.
 * It resolves the category once per pathId and bumps a counter after its first composition, and
 * that counter gates the shine stripe animatedSlideIn draws over the start button. StepIndicator
 * draws the badge with the illustration font and the footerPadding shape declared here, while
 * dialogPadding rounds the sheet's top.
 */
package app.ui.path

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import life.enerjoy.justfit.R
import app.bridelix.animation.BrideLixSettings
import app.bridelix.animation.PathCategory
import app.style.AppTextStyles
import app.style.ColorPalette
import app.ui.modifier.appClickable

/**
 * Font family built from the path_display font resource; StepIndicator uses it for the 40sp step
 * label.
 */
val illustration: FontFamily = FontFamily(Font(R.font.path_display))

/**
 * Rounds only the top two corners by 20dp; the sheet is aligned to the bottom edge, so its lower
 * corners stay square.
 */
val dialogPadding = RoundedCornerShape(
    topStart = 20.dp,
    topEnd = 20.dp
)

/**
 * Rounds only the end-side corners by 24dp; the start side of the pill it clips lies under the
 * 68dp icon in StepIndicator.
 */
val footerPadding = RoundedCornerShape(
    topEnd = 24.dp,
    bottomEnd = 24.dp
)

/** Shine stripe that sweeps across the measured width of its parent. */
@Composable
fun animatedSlideIn(modifier: Modifier) {
    // Canvas width in pixels, written by onSizeChanged; it stays 0 until the first layout pass
    // reports a size.
    val width = remember { mutableFloatStateOf(0f) }
    // Left edge of the stripe in pixels; -76 equals the stripe's own width, so at this value the
    // stripe lies wholly left of the canvas.
    val progress = remember { Animatable(-76f) }
    // Restarts on every width change: the first run sees 0 and heads toward 0, then once layout
    // reports, say, 300, it is cancelled and relaunched, sweeping from -76 to 300, where the
    // stripe sits wholly past the right edge.
    LaunchedEffect(width.floatValue) {
        // Without this snap a relaunch would continue from where the previous run stopped, so a
        // size change would not sweep in from the left again.
        progress.snapTo(-76f)
        progress.animateTo(width.floatValue)
    }

    Canvas(
        modifier = modifier.onSizeChanged { width.floatValue = it.width.toFloat() }
    ) {
        // A full-height 76px band of 30% white whose x is read from progress each frame; the sweep
        // runs once per width change and does not repeat.
        drawRect(
            color = Color.White.copy(alpha = 0.3f),
            topLeft = Offset(progress.value, 0f),
            size = Size(76f, size.height)
        )
    }
}

@Composable
fun PathDialog(
    pathId: String,
    closeButtonTitle: String,
    isStartEnabled: Boolean,
    onStartClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // Keyed on pathId, so recompositions caused by the other parameters do not query
    // BrideLixSettings again.
    val stage = remember(pathId) { BrideLixSettings.getPathCategory(pathId) }
    // Starts at 0 and becomes 1 after the dialog's first composition, because the Unit-keyed
    // effect below runs once each time the dialog enters composition.
    val shineCount = remember { mutableIntStateOf(0) }
    LaunchedEffect(Unit) {
        shineCount.intValue += 1
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Dimmed backdrop behind the bottom sheet
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.26f), RectangleShape)
        )

        // navigationBarsPadding comes before clip, height and background, so the inset below the
        // sheet stays unpainted and the 458dp pink area sits just above the navigation bar.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding()
                .clip(dialogPadding)
                .height(458.dp)
                .background(Color(0xFFFFF2F5), RectangleShape)
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Used as an expression, so every path category needs a branch and a drawable here (the
                // stage names the first commit gave these branches are no type: the categories in order).
                val stepIcon = when (stage) {
                    PathCategory.HOME -> R.drawable.step_0
                    PathCategory.WALL -> R.drawable.step_1
                    PathCategory.CHAIR -> R.drawable.step_2
                    PathCategory.GENERAL -> R.drawable.step_3
                }

                // Crop scales the art to cover the whole sheet and cuts off overflow, and the
                // columns declared after it are drawn on top.
                Image(
                    painter = painterResource(stepIcon),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 28.dp)
                        .padding(horizontal = 24.dp)
                ) {
                    Text(
                        text = stringResource(R.string.path_title),
                        color = Color.Black,
                        fontSize = 24.sp,
                        lineHeight = 28.sp,
                        style = AppTextStyles.titleStyle
                    )

                    val body1 = stringResource(R.string.path_body_1)
                    val highlight1 = stringResource(R.string.path_body_highlight_1)
                    val body2 = stringResource(R.string.path_body_2)
                    val highlight2 = stringResource(R.string.path_body_highlight_2)
                    // Highlight offsets index into this combined text: with body1 "Walk" and body2
                    // "daily", the newline is at 4 and "daily" starts at 5.
                    val composedText = listOf(body1, body2).joinToString("\n")
                    val highlightColor = ColorPalette.colorPink

                    val annotated = buildAnnotatedString {
                        append(composedText)

                        // Only the first occurrence is styled; indexOf returns -1 when the phrase
                        // is absent, and the span is then skipped. The span keeps the body's 13sp
                        // size and only adds pink and bold.
                        val h1Start = composedText.indexOf(highlight1)
                        if (h1Start >= 0) {
                            addStyle(
                                SpanStyle(color = highlightColor, fontSize = 13.sp, fontWeight = FontWeight.Bold),
                                start = h1Start,
                                end = h1Start + highlight1.length
                            )
                        }

                        // The second highlight is searched for only after the end of the first
                        // match, so the two spans never overlap; with highlight1 at 10 and length
                        // 5, the search starts at 15. If highlight1 is absent, the search starts
                        // at 0.
                        val h2Start = composedText.indexOf(highlight2, startIndex = if (h1Start >= 0) h1Start + highlight1.length else 0)
                        if (h2Start >= 0) {
                            addStyle(
                                SpanStyle(color = highlightColor, fontSize = 13.sp, fontWeight = FontWeight.Bold),
                                start = h2Start,
                                end = h2Start + highlight2.length
                            )
                        }
                    }

                    // The 15sp line height is centred in each line and not trimmed, so the first
                    // and last lines get the same spacing as the middle ones.
                    Text(
                        text = annotated,
                        modifier = Modifier.padding(top = 10.dp),
                        color = Color.Black,
                        fontSize = 13.sp,
                        style = AppTextStyles.bodyStyle.copy(
                            lineHeight = 15.sp,
                            lineHeightStyle = LineHeightStyle(
                                alignment = LineHeightStyle.Alignment.Center,
                                trim = LineHeightStyle.Trim.None
                            )
                        )
                    )

                    // The -9dp offset pulls the badge left into the 24dp column padding, so it
                    // starts 15dp from the sheet edge.
                    StepIndicator(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .offset(x = (-9).dp)
                    )
                }

                // Aligned to the bottom of the art box, so the button and close label stay 18dp
                // above the sheet's bottom however much room the text above takes.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 18.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The button is a plain Box holding the 60dp red rounded fill and the centred
                    // label, with the shine declared last so it is drawn over the label.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp)
                            .appClickable(!isStartEnabled, true, onStartClick)
                            .background(Color(0xFFF0003A), RoundedCornerShape(8.dp))
                    ) {
                        Text(
                            text = stringResource(R.string.path_start),
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            fontSize = 16.sp,
                            style = AppTextStyles.titleStyle
                        )
                        // The stripe enters composition only after the counter update and while
                        // isStartEnabled is false; when the flag turns true it leaves, cancelling
                        // its animation, and returning restarts the sweep from -76.
                        if (shineCount.intValue > 0 && !isStartEnabled) {
                            animatedSlideIn(Modifier.matchParentSize())
                        }
                    }

                    Spacer(Modifier.height(10.dp))

                    // closeButtonTitle is shown as given in half-opacity black; clicks reach
                    // onCloseClick through appClickable, which also receives !isStartEnabled.
                    Text(
                        text = closeButtonTitle,
                        modifier = Modifier.appClickable(!isStartEnabled, onClick = onCloseClick),
                        color = Color.Black.copy(alpha = 0.5f),
                        fontSize = 16.sp,
                        style = AppTextStyles.labelStyle
                    )
                }
            }
        }
    }
}

/**
 * Draws a 68dp-tall badge made of a gradient pill inset 37dp from the start, with the 68dp step
 * icon drawn last so it covers the pill's left part. The pill's text starts 36dp inside it, at
 * 73dp overall, just past the icon's right edge.
 */
@Composable
fun StepIndicator(modifier: Modifier) {
    Box(
        modifier = modifier.height(68.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Runs from red at the pill's start to magenta at its end across the 110dp width.
        val gradient = Brush.horizontalGradient(
            listOf(Color(0xFFFE3B3C), Color(0xFFEF006E))
        )
        Box(
            modifier = Modifier
                .padding(start = 37.dp)
                .width(110.dp)
                .height(48.dp)
                .clip(footerPadding)
                .background(brush = gradient),
            contentAlignment = Alignment.CenterStart
        ) {
            // Bottom alignment lines up the bottoms of the 40sp label and the 13sp caption, and
            // the caption's 6dp bottom padding then raises it by that amount.
            Row(
                modifier = Modifier.padding(start = 36.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = stringResource(R.string.step_label),
                    color = Color.White,
                    fontSize = 40.sp,
                    fontFamily = illustration
                )
                Text(
                    text = stringResource(R.string.step_caption),
                    modifier = Modifier.padding(start = 3.dp, bottom = 6.dp),
                    color = Color.White,
                    fontSize = 13.sp,
                    style = AppTextStyles.labelStyle
                )
            }
        }
        // Declared after the pill so it is drawn over it, and the parent's CenterStart alignment
        // keeps it at the left edge, centred in the 68dp height.
        Image(
            painter = painterResource(R.drawable.step_indicator),
            contentDescription = null,
            modifier = Modifier.size(68.dp)
        )
    }
}
