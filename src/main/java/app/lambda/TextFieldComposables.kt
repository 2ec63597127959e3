/*
 * Compose building blocks for text input, loading and error feedback, and list layout. The text
 * field keeps its font size in remembered state that an AutoSizeListener rewrites on each edit, so
 * the field recomposes smaller as the input grows. One ActionHolder from rememberStateHolder can
 * drive both FadeVisibility, which shows content while the holder's current value is non-null, and
 * StateLabel, which renders that value's message and error icon. The spinner, the two-position
 * indicator, the list layout and the gradient-highlighted string work independently of each other.
 */
package app.lambda

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings2.gradientBrush
import app.style.baseTextStyle
import screen.ScreenUtils.screenWidth

/**
 * Parameters are forwarded under other names: maxLines becomes the shrink threshold, background
 * the per-character step, color the minimum size, charWidth the character limit, enabled the
 * singleLine flag and minLines the TextField's maxLines.
 */
@Composable
fun CoreTextField(
    entrySource: Modifier,
    inputText: String,
    previousInput: TextFieldColors,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    buttonState: KeyboardActions = KeyboardActions(),
    enabled: Boolean = true,
    spanStyle: Shape = TextFieldDefaults.shape,
    minLines: Int = 1,
    maxLines: Int = 5,
    background: TextUnit,
    color: TextUnit,
    charWidth: Int = 20,
    onValueChange: ((String) -> Unit)?
) {
    // Starts at the style's own size and survives recomposition; in this code only the listener
    // writes to it.
    val widthState = remember { mutableStateOf(textStyle.fontSize) }
    // Rebuilt only when textStyle or onValueChange changes, so new values of charWidth, maxLines,
    // background or color alone keep the earlier listener. Example: 20.sp style, maxLines 5 and
    // background 1.sp with 8 characters typed give 20 - 1 × 3 = 17.sp, raised to color if it is
    // lower; past charWidth characters the size stays where it was.
    val listener = remember(textStyle, onValueChange) {
        AutoSizeListener(
            maxChars = charWidth,
            onTextChanged = onValueChange,
            shrinkThreshold = maxLines,
            textStyle = textStyle,
            spacing = background,
            minWidth = color,
            widthState = widthState
        )
    }
    // Reading widthState during composition subscribes this composable, so every size the listener
    // writes causes a recomposition with that size.
    val newTextStyle = textStyle.copy(fontSize = widthState.value)
    TextField(
        value = inputText,
        onValueChange = listener,
        modifier = entrySource,
        textStyle = newTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = buttonState,
        singleLine = enabled,
        maxLines = minLines,
        shape = spanStyle,
        colors = previousInput
    )
}

@Composable
fun StatusIcon(
    entrySource: Modifier,
    overlayRes: Modifier = Modifier,
    loading: Boolean,
    previousInput: Color = Color.White,
    content: @Composable BoxScope.() -> Unit = {}
) {
    val rotation = remember { Animatable(0f) }
    // Keyed on loading, so when it turns false the restart cancels the running spin and the angle
    // snaps back to zero.
    LaunchedEffect(loading) {
        if (loading) {
            // Suspends until cancelled, turning 0 to 360 degrees every 1000 ms at constant speed.
            rotation.animateTo(360f, infiniteRepeatable(tween(1000, easing = LinearEasing)))
        } else {
            rotation.snapTo(0f)
        }
    }
    Box(modifier = entrySource, contentAlignment = Alignment.Center) {
        // While loading, the spinner replaces content rather than overlaying it, and overlayRes
        // applies only to the spinner.
        if (loading) {
            Image(
                painter = painterResource(2131231233),
                contentDescription = null,
                modifier = overlayRes.graphicsLayer { rotationZ = rotation.value },
                colorFilter = ColorFilter.tint(previousInput)
            )
        } else {
            content()
        }
    }
}

/**
 * Draws exactly two markers: the one whose position equals index uses the A color, size and shape,
 * and the other uses the B ones. An index outside 0 and 1 therefore shows both as B.
 */
@Composable
fun DividerPair(
    index: Int,
    entrySource: Modifier,
    colorA: Color = Color(0xFFF0003A),
    widthA: Dp = 10.dp,
    heightA: Dp = 4.dp,
    colorB: Color = Color(0x1A000000),
    widthB: Dp = 4.dp,
    heightB: Dp = 4.dp,
    spacing: Dp = 3.dp,
    shapeA: Shape = RoundedCornerShape(2.dp),
    shapeB: Shape = shapeA
) {
    Row(modifier = entrySource, horizontalArrangement = Arrangement.spacedBy(spacing)) {
        for (i in 0 until 2) {
            if (index == i) {
                Box(Modifier.background(colorA, shapeA).width(widthA).height(heightA))
            } else {
                Box(Modifier.background(colorB, shapeB).width(widthB).height(heightB))
            }
        }
    }
}

@Composable
fun <T> ItemList(
    entrySource: Modifier,
    items: List<T>,
    enabled: Boolean,
    separator: @Composable () -> Unit,
    itemContent: @Composable (T) -> Unit
) {
    // enabled chooses between a full-width horizontally scrolling row and a static wrap into rows
    // of three.
    Column(modifier = entrySource.then(if (enabled) Modifier.fillMaxWidth() else Modifier)) {
        if (enabled) {
            val density = LocalDensity.current.density
            // Each slot is 29.3% of the screen width and each gap 2.7%, and the padding is divided
            // by density before becoming dp. Example: width 1000 at density 2 gives 293 per slot,
            // 27 per gap, 121 left, and (121 - 54) / 2 / 2 = 16.75.dp on each side.
            val itemWidth = screenWidth() * 0.293
            val gap = screenWidth() * 0.027
            val remaining = screenWidth() - 3 * itemWidth
            val sides = 2.0
            // Side padding so that three items and two gaps fill the screen width
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = ((remaining - gap * sides) / sides / density).toFloat().dp)
            ) {
                itemsIndexed(items) { index, item ->
                    itemContent(item)
                    // Separators go only between items, never after the last one.
                    if (index < items.size - 1) {
                        separator()
                    }
                }
            }
        } else {
            // rowStart takes the values 0, 3, 6 and so on, giving one Row per group of three, and
            // the last Row holds whatever remains.
            for (rowStart in items.indices step 3) {
                Row {
                    for (index in rowStart until rowStart + 3) {
                        if (index < items.size) {
                            itemContent(items[index])
                            // The check is against the whole list, not the row, so the third item
                            // of a full row is still followed by a separator when more items come.
                            // Example: five items give separators after items 0, 1, 2 and 3.
                            if (index < items.size - 1) {
                                separator()
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun FadeVisibility(
    entrySource: Modifier = Modifier,
    visibleState: ActionHolder,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Starts false even if a value is already present, so the first appearance still plays the
    // enter animation.
    val visible = remember { mutableStateOf(false) }
    // Re-runs whenever the value read from visibleState.current changes, and keeps the content
    // visible while that value is non-null.
    LaunchedEffect(visibleState.current) {
        visible.value = visibleState.current != null
    }
    AnimatedVisibility(
        visible = visible.value,
        modifier = entrySource,
        enter = slideInVertically(),
        exit = slideOutVertically() + fadeOut(),
        content = content
    )
}

/**
 * Red rounded bar that draws the icon only when the holder's current entry carries an error code,
 * and draws its message in up to two white lines.
 */
@Composable
fun AnimatedVisibilityScope.StateLabel(
    entrySource: Modifier,
    state: ActionHolder
) {
    Row(
        modifier = entrySource
            .background(Color(0xFFF0003A), RoundedCornerShape(8.dp))
            .padding(6.125.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When current is null, neither icon nor text is drawn and the bar stays empty.
        val errorCode = state.current?.errorCode
        if (errorCode != null) {
            Image(
                painter = painterResource(2131231264),
                contentDescription = null,
                modifier = Modifier.padding(start = 16.dp)
            )
        }
        val message = state.current?.message
        if (message != null) {
            Text(
                text = message,
                modifier = Modifier.padding(start = 16.dp, end = 49.dp).fillMaxWidth(),
                color = Color.White,
                maxLines = 2,
                style = baseTextStyle.copy(fontSize = 13.sp)
            )
        }
    }
}

/**
 * Returns the full string with only the first occurrence of the highlight styled bold with a
 * two-color gradient. If the highlight is absent, indexOf yields -1 and the text is returned
 * unstyled. Example: "Get Pro now" with "Pro" gives start 4 and end 7.
 */
@Composable
fun buildHighlightedText(
    textResId: Int,
    highlightResId: Int
): AnnotatedString {
    val full = stringResource(textResId)
    val highlight = stringResource(highlightResId)
    val start = full.indexOf(highlight)
    val end = start + highlight.length
    return buildAnnotatedString {
        append(full)
        if (start != -1) {
            addStyle(
                SpanStyle(
                    brush = gradientBrush(listOf(Color(0xFFFF277F), Color(0xFFEB1E1E))),
                    fontWeight = FontWeight.Bold
                ),
                start,
                end
            )
        }
    }
}

/**
 * Returns one ActionHolder per call site, and the same instance on every recomposition.
 */
@Composable
fun rememberStateHolder(): ActionHolder {
    val holder = remember { ActionHolder() }
    return remember { holder }
}
