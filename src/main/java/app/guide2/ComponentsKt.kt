/*
 * Provides the Compose building blocks for a guide screen: titled cards, selectable rows, a
 * two-option pill switch, buttons, dialog header rows, a semicircle progress arc and two
 * drag-to-scroll value pickers drawn on a Canvas. The rows and headers share one palette, switched
 * by a selected flag: a pink background, an accent border and accent content when selected, and
 * white, an invisible border and black content otherwise. CircularGauge and VerticalPicker keep
 * their scroll position in a caller-owned MutableState<Float> in pixels. They clamp every scroll
 * delta into a range derived from minValue and maxValue, and snap to the nearest step with an
 * animated scroll once a user drag ends. The last two functions take an explicit Composer and bit
 * masks, map the masked bits to defaults and forward to the composable overloads of the same name.
 */
@file:JvmName("ComponentsKt")

package app.guide2

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import components.LoadingContent
import effects.dropShadow
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import theme.AccentColor
import theme.BodyTextStyle
import theme.ButtonTextStyle
import theme.TitleTextStyle
import util.noRippleClickable
import util.pressClickable

/**
 * Lays out a title above arbitrary content, with both aligned to the start edge.
 */
@Composable
fun ContentCard(modifier: Modifier, text: String, content: @Composable () -> Unit) {
    // The 16dp bottom padding is chained after the caller's modifier, so the gap below the card
    // comes on top of whatever the caller already set.
    ConstraintLayout(modifier = modifier.padding(bottom = 16.dp)) {
        val (titleRef, contentRef) = createRefs()
        Text(
            text = text,
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
        )
        Box(
            modifier = Modifier.constrainAs(contentRef) {
                // Linking to the title's bottom keeps the content directly under the title
                // whatever height the title text takes.
                top.linkTo(titleRef.bottom)
                start.linkTo(parent.start)
            },
        ) {
            content()
        }
    }
}

/**
 * Draws a full-width 68dp option row: tinted icon, single-line label and a trailing indicator
 * image chosen by selected; taps run onClick without a ripple, and only while enabled is true.
 */
@Composable
fun InfoRow(modifier: Modifier, iconRes: Int, text: String, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    val backgroundColor = if (selected) ComposeColor(0xFFFFF0F4) else ComposeColor.White
    // The border is always drawn and only its alpha changes (1 when selected, 0 otherwise), so the
    // row keeps the same size and shape in both states.
    val borderAlpha = if (selected) 1f else 0f
    val contentColor = if (selected) AccentColor else ComposeColor.Black
    Row(
        modifier = modifier
            .noRippleClickable(enabled = enabled, onClick = onClick)
            .fillMaxWidth()
            .height(68.dp)
            .dropShadow(alpha = 0.05f, blurRadius = 16.dp, offsetY = 10.dp, spread = 2.dp)
            .border(2.dp, AccentColor.copy(alpha = borderAlpha), RoundedCornerShape(14.dp))
            .background(backgroundColor, RoundedCornerShape(16.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is tinted with contentColor, so it turns accent or black together with the
        // label.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.padding(start = 20.dp).size(30.dp),
            colorFilter = ColorFilter.tint(contentColor),
        )
        // weight(1f) gives the label all the width left between the icon and the indicator,
        // keeping the indicator against the end edge; maxLines = 1 keeps the text inside the fixed
        // 68dp height.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp).weight(1f),
            color = contentColor,
            maxLines = 1,
            style = TitleTextStyle.copy(fontSize = 15.sp),
        )
        // Selected / unselected indicator drawables
        Image(
            painter = painterResource(if (selected) 2131231410 else 2131231411),
            contentDescription = null,
            modifier = Modifier.padding(end = 20.dp).size(24.dp),
        )
    }
}

/**
 * Same selected palette as InfoRow, but with no fixed height or width, and every size goes through
 * the caller's scaled function: a value of 18 becomes scaled(18) dp. The caller can therefore
 * resize the whole row by supplying a different mapping.
 */
@Composable
fun IconSelectableRow(
    modifier: Modifier,
    text: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    scaled: (Int) -> Float,
) {
    // Identical colour rules to InfoRow: selected gives the pink fill, an opaque accent border and
    // accent text.
    val backgroundColor = if (selected) ComposeColor(0xFFFFF0F4) else ComposeColor.White
    val borderAlpha = if (selected) 1f else 0f
    val contentColor = if (selected) AccentColor else ComposeColor.Black
    Row(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = onClick,
            )
            .dropShadow(alpha = 0.05f, blurRadius = 16.dp, offsetY = 10.dp, spread = 2.dp)
            .border(2.dp, AccentColor.copy(alpha = borderAlpha), RoundedCornerShape(14.dp))
            .background(backgroundColor, RoundedCornerShape(16.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Selected / unselected indicator drawables
        Image(
            painter = painterResource(if (selected) 2131231410 else 2131231411),
            contentDescription = null,
            modifier = Modifier.padding(start = scaled(18).dp).size(scaled(13).dp),
        )
        // No maxLines here, so long text wraps, and the row grows by scaled(18) sp per extra line.
        Text(
            text = text,
            modifier = Modifier.padding(start = scaled(9).dp, end = scaled(9).dp).weight(1f),
            color = contentColor,
            style = TitleTextStyle.copy(fontSize = scaled(15).sp, lineHeight = scaled(18).sp),
        )
    }
}

/**
 * Draws a 118dp outlined pill holding two 59dp segments, one pinned to each end. After 3dp padding
 * on each side the inner width is 112dp, so the two segments overlap by 6dp in the middle.
 * onSelect(true) means the first option.
 */
@Composable
fun TwoOptionSelector(
    modifier: Modifier,
    firstSelected: Boolean,
    firstText: String,
    secondText: String,
    enabled: Boolean = true,
    onSelect: (Boolean) -> Unit,
) {
    // The selected segment gets white text on an accent fill; the other segment gets black text
    // and no fill.
    val firstColor = if (firstSelected) ComposeColor.White else ComposeColor.Black
    val secondColor = if (firstSelected) ComposeColor.Black else ComposeColor.White
    Box(
        modifier = modifier
            .width(118.dp)
            .height(40.dp)
            .border(1.dp, AccentColor, RoundedCornerShape(20.dp))
            .padding(horizontal = 3.dp),
    ) {
        // The click only calls onSelect when it would change the selection, so tapping the segment
        // that is already selected does nothing.
        var firstModifier = Modifier
            .width(59.dp)
            .height(34.dp)
            .align(Alignment.CenterStart)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = { if (!firstSelected) onSelect(true) },
            )
        // The fill radius of 17dp is half the 34dp segment height, so the highlight has fully
        // rounded ends.
        if (firstSelected) {
            firstModifier = firstModifier.then(Modifier.background(AccentColor, RoundedCornerShape(17.dp)))
        }
        Box(modifier = firstModifier, contentAlignment = Alignment.Center) {
            Text(text = firstText, color = firstColor, style = TitleTextStyle.copy(fontSize = 14.sp))
        }
        // Mirror of the first segment: pinned to the end, and it reports false only when the first
        // option is currently selected.
        val secondBase = Modifier
            .width(59.dp)
            .height(34.dp)
            .align(Alignment.CenterEnd)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = { if (firstSelected) onSelect(false) },
            )
        // The fill goes on whichever segment is selected, so exactly one segment is highlighted at
        // any time.
        val secondModifier = if (!firstSelected) {
            secondBase.then(Modifier.background(AccentColor, RoundedCornerShape(17.dp)))
        } else {
            secondBase
        }
        Box(modifier = secondModifier, contentAlignment = Alignment.Center) {
            Text(text = secondText, color = secondColor, style = TitleTextStyle.copy(fontSize = 14.sp))
        }
    }
}

/**
 * Draws a straight ruler of ticks along the given axis, scrolled by offset. Index i sits at center
 * + i * spacing - position, so the index under the fixed centre indicator is position / spacing,
 * and its label reads i * valueStep.
 */
@Composable
fun CircularGauge(
    modifier: Modifier,
    enabled: Boolean,
    maxValue: Int,
    valueStep: Int,
    minValue: Int,
    majorStep: Int,
    labelStep: Int = majorStep,
    markerValue: Int? = null,
    offset: MutableState<Float>,
    orientation: Orientation,
) {
    // Pixels per dp; every length below is converted to pixels once per composition.
    val pxPerDp = with(LocalDensity.current) { 1.dp.toPx() }
    val tickWidth = 1f * pxPerDp
    val minorLength = pxPerDp * 25f
    val indicatorWidth = pxPerDp * 1.5f
    val majorLength = pxPerDp * 37f
    val spacing = pxPerDp * 10f
    // The centre indicator is 47dp long on a vertical ruler and 37dp on a horizontal one, so it
    // stays as long as or longer than major ticks (37dp).
    val indicatorLength = when (orientation) {
        Orientation.Vertical -> 47f
        Orientation.Horizontal -> 37f
    } * pxPerDp
    val minorColor = ComposeColor.Black.copy(alpha = 0.11f)
    val majorColor = ComposeColor.Black.copy(alpha = 0.25f)
    val labelColor = Color.parseColor("#9c9c9c")
    val labelTextSize = pxPerDp * 14f
    // Labels fall on every labelStep-th index; since labelStep defaults to majorStep, by default
    // every major tick is labelled. labelStep and majorStep must be non-zero, because Int % 0
    // throws ArithmeticException.
    val isLabeled: (Int) -> Boolean = remember(labelStep) { { index -> index % labelStep == 0 } }
    // Lower scroll bound in pixels: with minValue 2 and spacing 10px it is 20px, so index 2 is the
    // lowest that can reach the centre.
    val minOffset = minValue * spacing
    // Reading only caps the upper end; the lower bound is enforced when the scroll callback writes
    // offset.
    val position = remember { derivedStateOf { offset.value.coerceAtMost(maxValue * spacing) } }
    val interactionSource = remember { MutableInteractionSource() }
    val isDragged = interactionSource.collectIsDraggedAsState()
    // wasDragged latches true when a user drag starts. animateScrollBy is not a drag, so the snap
    // animation itself never re-arms the snap.
    val wasDragged = remember { mutableStateOf(false) }
    LaunchedEffect(isDragged.value) {
        if (isDragged.value) wasDragged.value = true
    }
    // Dragging by delta moves the ruler the opposite way, so the target is position - delta,
    // clamped to [minOffset, maxValue * spacing]. The return is the consumed amount: with a cap of
    // 100, position 90 and delta -30, the target is 100 and -10 is consumed.
    val scrollableState = rememberScrollableState { delta ->
        val current = position.value
        val target = (current - delta).coerceAtMost(maxValue * spacing).coerceAtLeast(minOffset)
        offset.value = target
        current - target
    }
    // Deriving isIdle means recomposition happens only when scrolling starts or stops, not on
    // every frame of the scroll.
    val isIdle = remember { derivedStateOf { !scrollableState.isScrollInProgress } }
    val scope = rememberCoroutineScope()
    if (isIdle.value) {
        // Because this effect sits inside the idle branch, it leaves composition while scrolling
        // and re-enters when scrolling stops. Its body therefore runs once per transition to idle.
        DisposableEffect(Unit) {
            // Snap to the nearest tick once a drag has finished
            if (wasDragged.value) {
                wasDragged.value = false
                // Example: spacing 10 and position 47 give 4.7, which rounds to 5, so snapped is
                // 50 and animateScrollBy(-3) drives the target to 50 through the clamp above.
                val snapped = (position.value / spacing).roundToInt() * spacing
                scope.launch { scrollableState.animateScrollBy(position.value - snapped) }
            }
            onDispose { }
        }
    }
    // Remembered without keys, so the label size and colour are fixed at first composition.
    val paint = remember {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = labelTextSize
            color = labelColor
        }
    }
    // The bounds of "0" are measured once and reused as a per-character width and height to
    // position every label.
    val digitSize = remember {
        val bounds = Rect()
        paint.getTextBounds("0", 0, 1, bounds)
        Pair(bounds.width(), bounds.height())
    }
    val digitWidth = digitSize.first
    val digitHeight = digitSize.second
    Canvas(
        modifier = modifier
            .clipToBounds()
            .scrollable(scrollableState, orientation, enabled = enabled, interactionSource = interactionSource),
    ) {
        val vertical = orientation == Orientation.Vertical
        val mainAxis = if (vertical) size.height else size.width
        val center = mainAxis / 2f
        // Every index is visited, but ticks more than one spacing outside the canvas along the
        // main axis are skipped. Example: centre 200, spacing 10, position 50 puts index 5 at 200
        // and index 0 at 150.
        for (index in minValue..maxValue) {
            val along = center + index * spacing - position.value
            if (along < -spacing || along > mainAxis + spacing) continue
            val major = index % majorStep == 0
            val length = if (major) majorLength else minorLength
            drawLine(
                color = if (major) majorColor else minorColor,
                start = if (vertical) Offset(0f, along) else Offset(along, 0f),
                end = if (vertical) Offset(length, along) else Offset(along, length),
                strokeWidth = tickWidth,
            )
            if (isLabeled(index)) {
                val label = (index * valueStep).toString()
                // Vertical: the label starts one digit width to the right of the tick end, and its
                // baseline sits half a digit below the tick line. Horizontal: the label is centred
                // on the tick by half its estimated width, so "10" with digitWidth 8 starts 8px
                // left of the tick, and its baseline sits two digit heights below the tick end.
                val x = if (vertical) length + digitWidth else along - digitWidth * label.length / 2f
                val y = if (vertical) along + digitHeight / 2f else length + digitHeight * 2f
                drawContext.canvas.nativeCanvas.drawText(label, x, y, paint)
            }
        }
        // The optional marker scrolls with the ticks and is drawn major-length with the thicker
        // indicator stroke but in the faint minor colour.
        if (markerValue != null) {
            val along = center + markerValue * spacing - position.value
            drawLine(
                color = minorColor,
                start = if (vertical) Offset(0f, along) else Offset(along, 0f),
                end = if (vertical) Offset(majorLength, along) else Offset(along, majorLength),
                strokeWidth = indicatorWidth,
            )
        }
        // The centre indicator ignores position, so it stays fixed while the ticks move past it.
        drawLine(
            color = majorColor,
            start = if (vertical) Offset(0f, center) else Offset(center, 0f),
            end = if (vertical) Offset(indicatorLength, center) else Offset(center, indicatorLength),
            strokeWidth = indicatorWidth,
        )
    }
}

/**
 * Draws the upper half of an oval fitting the canvas: a full track from 180° (left) sweeping
 * clockwise 180° to the right, then the gradient arc over it. progress 0.5 covers 90°. progress is
 * not clamped, so values above 1 sweep past the right end.
 */
@Composable
@JvmName("GradientGauge")
fun GradientGauge(
    modifier: Modifier,
    progress: Float,
    colors: List<ComposeColor> = listOf(ComposeColor(0xFFFFB412), ComposeColor(0xFFFF0831)),
    trackColor: ComposeColor = ComposeColor(0xFFF4F5F6),
    strokeWidth: Dp = 26.7.dp,
) {
    // Butt caps end the arc exactly at its angles, so a progress of 0 draws nothing over the
    // track.
    val stroke = Stroke(width = with(LocalDensity.current) { strokeWidth.toPx() }, cap = StrokeCap.Butt)
    Canvas(modifier = modifier) {
        drawArc(color = trackColor, startAngle = 180f, sweepAngle = 180f, useCenter = false, style = stroke)
        // The horizontal gradient spans the canvas width, so colours change from left to right
        // across the arc rather than along its length.
        drawArc(
            brush = Brush.horizontalGradient(colors),
            startAngle = 180f,
            sweepAngle = 180f * progress,
            useCenter = false,
            style = stroke,
        )
    }
}

/**
 * A full-width 60dp button: black while enabled and light grey otherwise. Taps need both enabled
 * and clickEnabled, so clickEnabled can block clicks without greying the button.
 */
@Composable
fun ToggleButton(
    modifier: Modifier,
    enabled: Boolean,
    textRes: Int = 2131952219,
    loading: Boolean = false,
    clickEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .pressClickable(enabled && clickEnabled, true, onClick)
            .fillMaxWidth()
            .height(60.dp)
            .dropShadow(alpha = 0.05f, blurRadius = 8.dp, offsetY = 10.dp, spread = 2.dp)
            .background(if (enabled) ComposeColor.Black else ComposeColor(0xFFEBEBEB), RoundedCornerShape(16.dp)),
    ) {
        // The spinner is passed as the content of LoadingContent, which receives the loading flag; the label shows otherwise.
        LoadingContent(Modifier.align(Alignment.Center), loading) {
            CircularProgressIndicator(color = ComposeColor.White)
        }
        // The label is composed only when not loading, so the spinner and the text never show
        // together.
        if (!loading) Text(androidx.compose.ui.res.stringResource(textRes), Modifier.align(Alignment.Center), ComposeColor.White, style = ButtonTextStyle.copy(fontSize = 16.sp))
    }
}

/**
 * Uses the same clamped scroll and drag-end snap as CircularGauge, with a 60dp item height as the
 * step, and draws each value as bold centred text that shrinks and fades with its distance from
 * the vertical centre.
 */
@Composable
fun VerticalPicker(
    modifier: Modifier,
    enabled: Boolean,
    maxValue: Int,
    minValue: Int,
    offset: MutableState<Float>,
    orientation: Orientation = Orientation.Vertical,
) {
    val pxPerDp = with(LocalDensity.current) { 1.dp.toPx() }
    val itemHeight = pxPerDp * 60f
    val textSizePx = 42f * pxPerDp
    val shrinkDistance = 280f * pxPerDp
    // The size falls linearly from full at the centre to half at 280dp away and stays at half
    // beyond that: at 140dp it is 42 × 0.75 = 31.5dp worth of pixels.
    val textSizeFor: (Float) -> Float = remember(shrinkDistance, textSizePx) {
        { distance -> textSizePx * (1f - (abs(distance) / shrinkDistance).coerceIn(0f, 1f) * 0.5f) }
    }
    val fadeDistance = 150f * pxPerDp
    // Alpha falls linearly to zero at 150dp: one item away (60dp) it is 0.6, and from 2.5 items
    // away on it is invisible.
    val alphaFor: (Float) -> Float = remember(fadeDistance) {
        { distance -> (1f - abs(distance) / fadeDistance).coerceIn(0f, 1f) }
    }
    // Lower bound in pixels: minValue 1 gives one item height, so value 1 is the lowest that can
    // reach the centre.
    val minOffset = minValue * itemHeight
    val position = remember { derivedStateOf { offset.value.coerceAtMost(maxValue * itemHeight) } }
    val interactionSource = remember { MutableInteractionSource() }
    val isDragged = interactionSource.collectIsDraggedAsState()
    val wasDragged = remember { mutableStateOf(false) }
    LaunchedEffect(isDragged.value) {
        if (isDragged.value) wasDragged.value = true
    }
    // Same clamping as the gauge, in item-height units; the returned difference lets the
    // scrollable see when an end has been reached.
    val scrollableState = rememberScrollableState { delta ->
        val current = position.value
        val target = (current - delta).coerceAtMost(maxValue * itemHeight).coerceAtLeast(minOffset)
        offset.value = target
        current - target
    }
    val isIdle = remember { derivedStateOf { !scrollableState.isScrollInProgress } }
    val scope = rememberCoroutineScope()
    if (isIdle.value) {
        DisposableEffect(Unit) {
            // Snap to the nearest item once a drag has finished
            if (wasDragged.value) {
                wasDragged.value = false
                // Example: itemHeight 60 and position 100 give 1.67, which rounds to 2, so the
                // target is 120 and the picker scrolls by -20.
                val snapped = (position.value / itemHeight).roundToInt() * itemHeight
                scope.launch { scrollableState.animateScrollBy(position.value - snapped) }
            }
            onDispose { }
        }
    }
    // The remembered paint is changed for each item during drawing (textSize and alpha), so every
    // draw sets both before use.
    val paint = remember {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = textSizePx
            color = Color.BLACK
            typeface = Typeface.DEFAULT_BOLD
        }
    }
    // One Rect is reused for every label measurement, avoiding an allocation per item per frame.
    val rect = remember { Rect() }
    Canvas(
        modifier = modifier
            .clipToBounds()
            .scrollable(scrollableState, orientation, enabled = enabled, interactionSource = interactionSource),
    ) {
        // Layout always runs along y using the canvas height; orientation only chooses the drag
        // direction passed to scrollable.
        val centerY = size.height / 2f
        for (value in minValue..maxValue) {
            val y = centerY + value * itemHeight - position.value
            if (y < -itemHeight || y > size.height + itemHeight) continue
            val distance = y - centerY
            paint.textSize = textSizeFor(distance)
            paint.alpha = (alphaFor(distance) * 255).toInt()
            val label = value.toString()
            // Measuring the label centres it horizontally by half its width and lifts the baseline
            // by half its height, so the glyphs sit centred on y.
            paint.getTextBounds(label, 0, label.length, rect)
            drawContext.canvas.nativeCanvas.drawText(
                label,
                size.width / 2f - rect.width() / 2f,
                y + rect.height() / 2f,
                paint,
            )
        }
    }
}

/** IconLabel as compiled restarts call it, flags and composer first (app.guide2.IconLambda variant 0). */
fun IconLabel(changed: Int, composer: androidx.compose.runtime.Composer, modifier: Modifier, text: String) =
    GuideComponentCalls.hintText(changed, composer, modifier, text)

/**
 * Shows a fixed icon beside grey body text inside a light grey rounded outline with 20dp and 18dp
 * inner padding.
 */
@Composable
fun IconLabel(modifier: Modifier, text: String) {
    Row(
        modifier = modifier
            .border(1.dp, ComposeColor(0xFFE3E3E3), RoundedCornerShape(16.dp))
            .padding(start = 20.dp, top = 18.dp, end = 20.dp, bottom = 18.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(2131231152),
            contentDescription = null,
            modifier = Modifier.size(width = 18.3.dp, height = 30.3.dp),
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 20.dp, end = 0.dp),
            color = ComposeColor(0xFF7D828C),
            style = BodyTextStyle.copy(fontSize = 14.sp),
        )
    }
}

/**
 * A selectable header card whose trailing content is composed first inside the Box, so the Row is
 * laid over it. trailing gets BoxScope and can align itself, for example to the end. The icon is
 * tinted only when tintIcon is true, and the subtitle with its 2dp gap appears only when non-null.
 */
@Composable
fun TitledDialogHeader(
    modifier: Modifier,
    icon: Int? = null,
    title: String,
    subtitle: String? = null,
    selected: Boolean,
    enabled: Boolean = true,
    tintIcon: Boolean = true,
    onClick: () -> Unit,
    trailing: @Composable BoxScope.() -> Unit = {},
) {
    val backgroundColor = if (selected) ComposeColor(0xFFFFF0F4) else ComposeColor.White
    val borderAlpha = if (selected) 1f else 0f
    val titleColor = if (selected) AccentColor else ComposeColor.Black
    val subtitleColor = if (selected) AccentColor else ComposeColor(0xFF7D828C)
    Box(
        modifier = modifier
            .noRippleClickable(enabled = enabled, onClick = onClick)
            .dropShadow(alpha = 0.05f, blurRadius = 16.dp, offsetY = 6.dp, spread = 2.dp)
            .border(2.dp, AccentColor.copy(alpha = borderAlpha), RoundedCornerShape(14.dp))
            .background(backgroundColor, RoundedCornerShape(16.dp)),
    ) {
        trailing()
        Row(
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 20dp leading gap is kept even when icon is null, so the title still starts 20dp
            // from the edge.
            Spacer(modifier = Modifier.width(20.dp))
            if (icon != null) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    colorFilter = if (tintIcon) ColorFilter.tint(titleColor) else null,
                )
            }
            // weight(1f) gives the text column the rest of the row, with 20dp on each side.
            Column(modifier = Modifier.padding(horizontal = 20.dp).weight(1f)) {
                Text(text = title, color = titleColor, style = TitleTextStyle.copy(fontSize = 15.sp))
                if (subtitle != null) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(text = subtitle, color = subtitleColor, style = BodyTextStyle.copy(fontSize = 12.sp))
                }
            }
        }
    }
}

/**
 * Wraps TitledDialogHeader in a full-width ConstraintLayout so an optional badge can overlap it.
 * The caller's modifier goes to the header, not to the layout.
 */
@Composable
fun ActionDialog(
    modifier: Modifier,
    icon: Int?,
    title: String,
    selected: Boolean,
    enabled: Boolean,
    tintIcon: Boolean = true,
    onClick: () -> Unit,
    badgeModifier: Modifier,
    subtitle: String?,
    badge: String?,
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (cardRef, badgeRef) = createRefs()
        TitledDialogHeader(
            modifier = modifier.constrainAs(cardRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            icon = icon,
            title = title,
            subtitle = subtitle,
            selected = selected,
            enabled = enabled,
            tintIcon = tintIcon,
            onClick = onClick,
        )
        // The badge is pinned to the header's top-end corner and appears only when badge is
        // non-null; badgeModifier lets the caller shift or style it there.
        if (badge != null) {
            Text(
                text = badge,
                modifier = badgeModifier.constrainAs(badgeRef) {
                    top.linkTo(cardRef.top)
                    end.linkTo(cardRef.end)
                },
            )
        }
    }
}

@Composable
fun NoticeCard(modifier: Modifier, enabled: Boolean, clickEnabled: Boolean, text: String, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .noRippleClickable(enabled = enabled && clickEnabled, onClick = onClick)
            .fillMaxWidth()
            .height(60.dp)
            .dropShadow(alpha = 0.05f, blurRadius = 8.dp, offsetY = 10.dp, spread = 2.dp)
            .background(if (enabled) AccentColor else ComposeColor(0xFFEBEBEB), RoundedCornerShape(16.dp)),
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = ComposeColor.White,
            style = ButtonTextStyle.copy(fontSize = 16.sp),
        )
    }
}

/**
 * TitledDialogHeader as compiled list rows call it (app.guide3.ItemRenderer): the header's arguments in its order,
 * the row's composer, its changed flags and the mask of the arguments left to their defaults (bit 1 icon, 3 subtitle,
 * 5 enabled, 6 tintIcon, 8 trailing); [onClickUnselected] is the trailing content as a composable lambda, or null.
 */
@JvmName("TitledDialogHeaderCompiled")
@Suppress("UNUSED_PARAMETER")
fun TitledDialogHeader(
    modifier: Modifier, iconResId: Int?, title: String, subtitle: String?, isSelected: Boolean, showCheckMark: Boolean,
    showHorizontalDivider: Boolean, onClick: () -> Unit, onClickUnselected: Any?, composer: androidx.compose.runtime.Composer,
    changed: Int, mask0: Int,
) {
    // Each mask bit marks an argument left at its default: bit 256 makes trailing empty, 2 makes
    // icon null, 8 makes subtitle null, and 32 and 64 make enabled and tintIcon true. Otherwise
    // the passed values are used, with showCheckMark feeding enabled and showHorizontalDivider
    // feeding tintIcon.
    val trailingLambda = if (mask0 and 256 != 0) null else onClickUnselected as androidx.compose.runtime.internal.ComposableLambda?
    val block: @Composable () -> Unit = {
        TitledDialogHeader(
            modifier = modifier,
            icon = if (mask0 and 2 != 0) null else iconResId,
            title = title,
            subtitle = if (mask0 and 8 != 0) null else subtitle,
            selected = isSelected,
            enabled = if (mask0 and 32 != 0) true else showCheckMark,
            tintIcon = if (mask0 and 64 != 0) true else showHorizontalDivider,
            onClick = onClick,
            trailing = { trailingLambda?.invoke(this, androidx.compose.runtime.currentComposer, 0) },
        )
    }
    // The block is invoked as a plain function of Composer and Int, so the header composes into
    // the caller's composer; 0 is passed rather than the caller's changed flags.
    @Suppress("UNCHECKED_CAST")
    (block as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
}

/**
 * ActionDialog as compiled list rows call it (app.guide3.ItemRenderer): the dialog's arguments in its order, the row's
 * composer, its changed flags ([mask0]) and the mask of the arguments left to their defaults ([mask1]: bit 5 tintIcon).
 */
@JvmName("ActionDialogCompiled")
@Suppress("UNUSED_PARAMETER")
fun ActionDialog(
    headerModifier: Modifier, iconResId: Int?, headerTitle: String, isActive: Boolean, canClick: Boolean,
    canClickIfActive: Boolean, clickModifier: () -> Unit, actionsModifier: Modifier, titleText: String?, text: String?,
    composer: androidx.compose.runtime.Composer, mask0: Int, mask1: Int,
) {
    // Only tintIcon has a default here: when bit 32 of mask1 is set it becomes true, and every
    // other argument is forwarded as given.
    val block: @Composable () -> Unit = {
        ActionDialog(
            modifier = headerModifier,
            icon = iconResId,
            title = headerTitle,
            selected = isActive,
            enabled = canClick,
            tintIcon = if (mask1 and 32 != 0) true else canClickIfActive,
            onClick = clickModifier,
            badgeModifier = actionsModifier,
            subtitle = titleText,
            badge = text,
        )
    }
    // Runs the dialog inside the supplied composer in the same way as the header forwarder above,
    // again passing 0 as the changed flags.
    @Suppress("UNCHECKED_CAST")
    (block as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
}
