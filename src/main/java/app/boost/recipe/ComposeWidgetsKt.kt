/*
 * Builds the Compose pieces of a recipe detail screen: a summary screen whose header collapses as
 * the list scrolls, step rows, ingredient rows with a dotted leader and a pluralised unit,
 * circular progress rings, section headers and small icon labels. It also has helpers that map a
 * recipe name to a drawable and format amounts as whole numbers with Unicode fractions.
 * showSummaryScreen reads its state from RecipeDetailViewModel flows and hands the list content to
 * recipeSummaryItems. showIngredientAmount prints its amounts through formatAmount, and
 * showProgressIndicator draws its ring through showProgressBar. The summary screen keeps one piece
 * of local state, the measured bottom bar height, which sets the list's bottom padding on the next
 * composition.
 */
package app.boost.recipe

import life.enerjoy.justfit.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppTextStyles
import app.style.AppTextStyles as TextStyles
import widget.PrimaryButton
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import localization.TranslatedText
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Icon-and-text label: a 10dp decorative image with no content description, then a caption 4dp
 * after it in 60% black.
 */
@Composable
fun showLabel(iconRes: Int, text: String, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(iconRes), null, Modifier.size(10.dp))
        Text(
            text,
            Modifier.padding(start = 4.dp),
            style = TextStyles.caption.copy(
                color = Color.Black.copy(alpha = 0.6f),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp
            )
        )
    }
}

@Composable
fun showSummaryScreen(
    modifier: Modifier = Modifier,
    viewModel: RecipeDetailViewModel,
    onDone: () -> Unit,
    onBack: () -> Unit
) {
    // Collecting the three flows here makes any emission recompose the screen; the recipe state is
    // unwrapped with by, while the step count and step index stay State objects.
    val state by viewModel.recipeState.collectAsState()
    val recipeKey = state.recipeKey
    val recipe = state.recipe
    val completed = viewModel.stepCountFlow.collectAsState()
    val currentStep = viewModel.stepIndex.collectAsState()
    val listState = rememberLazyListState()
    // Measured height of the bottom bar, in pixels
    val bottomBarHeight = rememberSaveable { mutableIntStateOf(0) }

    Box(
        modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // Keep the last items clear of the bottom bar
        val bottomPadding = c_2.z(bottomBarHeight.intValue) + 34.dp
        LazyColumn(
            Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(bottom = bottomPadding.coerceAtLeast(166.dp))
        ) {
            // Item content comes from recipeSummaryItems, which receives the step count and step
            // index as State objects rather than their values.
            recipeSummaryItems(recipe, recipeKey, viewModel, completed, currentStep)
        }

        // 0 at the top of the list, 1 once the header has collapsed
        val collapse = f_2.L(listState, 278.dp).coerceIn(0f, 1f)
        // At collapse 0 the back button sits at its padded position and slides left as the header
        // collapses, e.g. 6dp left at 0.5 and 12dp left at 1.
        val backOffset = (-12).dp * collapse

        // Children of a Box draw in declaration order, so this header, the gradient and the
        // button, all declared after the LazyColumn, draw over the list content.
        Box(Modifier.fillMaxWidth()) {
            // Top action bar
            Box(
                Modifier
                    .alpha(collapse)
                    .background(Color.White)
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(58.dp)
            )

            // Back button: the light icon fades out while the dark one appears
            Box(
                Modifier
                    .statusBarsPadding()
                    .padding(start = 20.dp, top = 6.dp)
                    .align(Alignment.CenterStart)
                    .offset(x = backOffset, y = 0.dp)
                    .size(40.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onBack() }
            ) {
                // The light icon's alpha falls linearly with collapse, while the dark icon below
                // switches fully on once collapse passes 0.5. At 0.3 only the light icon shows, at
                // 70%. At 0.75 the light icon is at 25% under a fully opaque dark one.
                Image(
                    painterResource(2131230954),
                    null,
                    Modifier
                        .fillMaxSize()
                        .alpha(1 - collapse)
                )
                // The colour filter tints this icon black whatever colours the drawable itself
                // has.
                Image(
                    painterResource(2131231299),
                    null,
                    Modifier
                        .fillMaxSize()
                        .alpha(if (collapse > 0.5f) 1f else 0f),
                    colorFilter = ColorFilter.tint(Color.Black)
                )
            }

            // The title fades in with the header bar and falls back to an empty string when
            // getTitle returns null. The 70dp side padding keeps it clear of the back button,
            // which ends at 60dp (20dp start padding plus 40dp size).
            TranslatedText(
                text = recipe.getTitle() ?: "",
                key = "fnnf_service=${recipeKey}_name",
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(start = 70.dp, top = 6.dp, end = 70.dp)
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .alpha(collapse),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.headline.copy(textAlign = TextAlign.Center)
            )
        }

        // Fade behind the bottom button
        Box(
            Modifier
                .onSizeChanged { bottomBarHeight.intValue = it.height }
                .align(Alignment.BottomCenter)
                .background(Brush.verticalGradient(listOf(Color(0x00FFFFFF), Color(0xF5FFFFFF))))
                .fillMaxWidth()
                .navigationBarsPadding()
                .height(132.dp)
        )
        // Declared after the gradient Box, so the button draws above the fade; tapping it only
        // calls onDone.
        PrimaryButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            text = stringResource(2131951788),
            onClick = { onDone() }
        )
    }

    // System back presses go to the same onBack as the back button while this composable is in
    // composition.
    BackHandler { onBack() }
}


// ── Step row ─────────────────────────────────────────────────────────────────

@Composable
fun showStepItem(
    index: Int,
    title: String,
    subtitle: String,
    isActive: Boolean,
    modifier: Modifier = Modifier,
    onClick: (Int) -> Unit
) {
    // An active step uses the navy at 0x1A alpha instead of full opacity, and its text below drops
    // to 0x66 alpha with a strike-through, so active rows are drawn faded and crossed out.
    val bg = if (isActive) Color(0x1A120C3A) else Color(0xFF120C3A)
    Row(
        modifier
            .fillMaxWidth()
            .clickable { onClick(index) },
        verticalAlignment = Alignment.Top
    ) {
        // Both the circle and the text align by baseline, which overrides the Row's top alignment
        // for these two children and lines the number up with the step text.
        Box(
            Modifier
                .alignByBaseline()
                .size(24.dp)
                .background(bg, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The number shown is index + 1, so the first step reads 1, while onClick still
            // receives the zero-based index.
            Text(
                "${index + 1}",
                style = TextStyles.body.copy(color = Color.White, fontSize = 14.sp, lineHeight = 20.sp)
            )
        }
        Spacer(Modifier.width(8.dp))
        // The translation key is the title, and the subtitle is the text passed in to display.
        TranslatedText(
            text = subtitle,
            key = title,
            modifier = Modifier
                .weight(1f)
                .alignByBaseline(),
            style = TextStyles.body.copy(
                color = if (isActive) Color(0x662F323A) else Color(0xFF2F323A),
                fontSize = 15.sp,
                textDecoration = if (isActive) TextDecoration.LineThrough else null,
                lineHeight = 22.sp
            )
        )
    }
}

@Composable
fun showIngredientAmount(name: String, amount: Float, unit: String, modifier: Modifier) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        val density = LocalDensity.current
        // Dash pattern of 5dp on and 3dp off, converted to pixels here because dashPathEffect
        // takes pixel lengths; the 1dp stroke width is converted the same way.
        val dashLength = with(density) { 5.dp.toPx() }
        val gapLength = with(density) { 3.dp.toPx() }
        val strokeWidth = with(density) { 1.dp.toPx() }
        // The leader below takes its height from this style's 22sp line height.
        val style = TextStyles.body.copy(color = Color(0xFF2F323A), fontSize = 15.sp, lineHeight = 22.sp)

        // The name's width is capped at half of e_2.B() minus 44dp, the same cap the amount uses,
        // so a long name wraps instead of pushing the amount out of the row.
        TranslatedText(
            text = name,
            key = "fnnf_service=$name",
            modifier = Modifier
                .widthIn(max = (e_2.B() - 44.dp) / 2)
                .alignByBaseline(),
            style = style
        )

        // Dotted leader between the name and the amount
        val lineHeight = with(LocalDensity.current) { style.lineHeight.toDp() }
        // weight(1f) gives the leader whatever width the name and amount leave, and its height is
        // one text line, 22sp converted to dp.
        Box(
            Modifier
                .padding(horizontal = 6.dp)
                .weight(1f)
                .height(lineHeight),
            contentAlignment = Alignment.Center
        ) {
            // The Canvas is given no height, so size.height and y are 0; the Box's centre
            // alignment is what places the dashes halfway down the text line.
            Canvas(Modifier.fillMaxWidth()) {
                val y = size.height / 2
                drawLine(
                    color = Color.LightGray,
                    start = Offset(0f, y),
                    end = Offset(size.width, y),
                    strokeWidth = strokeWidth,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, gapLength))
                )
            }
        }

        // Both spellings of a countable unit map to the same (singular, plural) pair, so the data
        // may hold either form. A unit not listed is used unchanged for both forms, and "whole"
        // maps to empty labels so only the number is shown.
        val (singular, plural) = when (unit) {

            "kg"            -> Pair("kg","kg")
            "tbsp"          -> Pair("tbsp","tbsp")
            "tsp"           -> Pair("tsp","tsp")
            "g"             -> Pair("g","g")
            "mL"            -> Pair("mL","mL")
            "L"             -> Pair("L","L")
            "oz"            -> Pair("oz","oz")
            "fl oz"         -> Pair("fl oz","fl oz")
            "mg"            -> Pair("mg","mg")
            "small"         -> Pair("small", "small")
            "medium"        -> Pair("medium", "medium")
            "large"         -> Pair("large", "large")
            "extra-large"   -> Pair("extra-large", "extra-large")
            "jumbo"         -> Pair("jumbo","jumbo")
            "stalk","stalks"->Pair("stalk","stalks")
            "head","heads"  -> Pair("head","heads")
            "clove","cloves"-> Pair("clove","cloves")
            "bunch","bunches"->Pair("bunch","bunches")
            "sprig","sprigs"-> Pair("sprig","sprigs")
            "piece","pieces"-> Pair("piece","pieces")
            "slice","slices"-> Pair("slice","slices")
            "cube","cubes"  -> Pair("cube","cubes")
            "strip","strips"-> Pair("strip","strips")
            "stick","sticks"-> Pair("stick","sticks")
            "fillet","fillets"->Pair("fillet","fillets")
            "can","cans"    -> Pair("can","cans")
            "jar","jars"    -> Pair("jar","jars")
            "box","boxes"   -> Pair("box","boxes")
            "bag","bags"    -> Pair("bag","bags")
            "block","blocks"-> Pair("block","blocks")
            "package","packages"->Pair("package","packages")
            "bulb","bulbs"  -> Pair("bulb","bulbs")
            "leaf","leaves" -> Pair("leaf","leaves")
            "serving","servings"->Pair("serving","servings")
            "batch","batches"-> Pair("batch","batches")
            "cup","cups"    -> Pair("cup","cups")
            "scoop","scoops"-> Pair("scoop","scoops")
            "dash","dashes" -> Pair("dash","dashes")
            "sheet","sheets"-> Pair("sheet","sheets")
            "handful","handfuls"->Pair("handful","handfuls")
            "bottle","bottles"->Pair("bottle","bottles")
            "gallon","gallons"->Pair("gallon","gallons")
            "pint","pints"  -> Pair("pint","pints")
            "bar","bars"    -> Pair("bar","bars")
            "pinch","pinches"->Pair("pinch","pinches")
            "quart","quarts"->Pair("quart","quarts")
            "pound","pounds"->Pair("pound","pounds")
            "drop","drops"  -> Pair("drop","drops")
            "ear","ears"    -> Pair("ear","ears")
            "whole"         -> Pair("","")
            "teaspoon","teaspoons" -> Pair("teaspoon","teaspoons")
            "tablespoon","tablespoons"     -> Pair("tablespoon","tablespoons")

            else            -> Pair(unit, unit)
        }

        // Amount 0 and anything above 1.01 take the plural; 1 and everything below it take the
        // singular. For example, 0.5 cup shows "½ cup", 1.005 cups stays "1 cup" and 2 cups shows
        // "2 cups".
        val showPlural = amount == 0f || amount > 1.01f
        val unitLabel  = if (showPlural) plural else singular
        // An empty label, from "whole" or from an empty unit string, skips translation and shows
        // only the formatted number in the same faded style.
        if (unitLabel.isEmpty()) {
            Text(
                formatAmount(amount),
                Modifier
                    .widthIn(max = (e_2.B() - 44.dp) / 2)
                    .alignByBaseline(),
                style = TextStyles.body.copy(color = Color(0x992F323A), fontSize = 15.sp, lineHeight = 22.sp)
            )
        } else {
            // The unit label alone forms the translation key, and the formatted amount is prefixed
            // in transform. So 1.5 tablespoons shows "1½" followed by a space and the translated
            // "tablespoons".
            TranslatedText(
                text = unitLabel,
                key = "fnnf_service=$unitLabel",
                modifier = Modifier
                    .widthIn(max = (e_2.B() - 44.dp) / 2)
                    .alignByBaseline(),
                style = TextStyles.body.copy(color = Color(0x992F323A), fontSize = 15.sp, lineHeight = 22.sp),
                transform = { translated -> "${formatAmount(amount)} $translated" }
            )
        }
    }
}

    /**
     * The ring has the amount and percentage centred inside and a label underneath. percent is
     * divided by 100 for showProgressBar, so 45 becomes 0.45.
     */
    @Composable
    fun showProgressIndicator(
        amount: Int,
        percent: Int,
        progressColor: Color,
        trackColor: Color,
        labelRes: Int,
        modifier: Modifier = Modifier
    ) {
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Box {
                showProgressBar(percent / 100f, Modifier.size(82.dp), 6.dp, trackColor, progressColor)
                // Value and percentage centred inside the ring
                Column(
                    Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The two lines are offset by half a dp in opposite directions, pulling them
                    // 1dp closer together inside the ring.
                    Text(
                        stringResource(2131952860, amount),
                        Modifier.offset(y = 0.5.dp),
                        style = TextStyles.title.copy(color = Color.Black, fontSize = 18.sp, lineHeight = 25.sp)
                    )
                    Text(
                        "$percent%",
                        Modifier.offset(y = (-0.5).dp),
                        style = TextStyles.body.copy(
                            color = Color.Black.copy(alpha = 0.6f),
                            fontSize = 15.sp,
                            lineHeight = 22.sp
                        )
                    )
                }
            }
            Text(
                stringResource(labelRes),
                Modifier.padding(top = 4.dp),
                style = TextStyles.body.copy(color = Color.Black, fontSize = 15.sp, lineHeight = 22.sp)
            )
        }
    }

    /**
     * Both arcs are inset by half the stroke so the stroke stays inside the canvas. With the 82dp
     * ring and 6dp stroke used above, each arc's box is 76dp square, placed 3dp from the top-left
     * corner.
     */
    @Composable
    fun showProgressBar(
        progress: Float,
        modifier: Modifier = Modifier,
        strokeWidth: Dp,
        trackColor: Color,
        progressColor: Color
    ) {
        // Circular progress ring
        Canvas(modifier) {
            val stroke = strokeWidth.toPx()
            val inset = stroke / 2
            val arcSize = Size(size.width - stroke, size.height - stroke)
            drawArc(
                trackColor,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = Offset(inset, inset),
                size = arcSize,
                style = Stroke(stroke)
            )
            // The progress arc is drawn after the full track so it covers it. It starts at -90°,
            // the top, and sweeps clockwise by 360 × progress, e.g. 0.45 gives 162°. The round
            // caps extend each end by half the stroke width.
            drawArc(
                progressColor,
                startAngle = -90f,
                sweepAngle = 360f * progress,
                useCenter = false,
                topLeft = Offset(inset, inset),
                size = arcSize,
                style = Stroke(stroke, cap = StrokeCap.Round)
            )
        }
}

/**
 * Header row with a 20dp icon and, 6dp after it, an 18sp navy title read from a string resource.
 */
@Composable
fun showSectionHeader(
    iconRes: Int,
    titleRes: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(iconRes), null, Modifier.size(20.dp))
        Text(
            stringResource(titleRes),
            Modifier.padding(start = 6.dp),
            style = TextStyles.title.copy(
                color = Color(0xFF120C3A),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp
            )
        )
    }
}

// ── Drawable helper ──────────────────────────────────────────────────────────
fun Recipe.getRecipeImageId(): Int? = when (name) {
    "chicken_tomato_pasta"    -> R.drawable.chicken_tomato_pasta
    "salmon_rice_bowl"        -> R.drawable.salmon_rice_bowl
    "pesto_pea_pasta"         -> R.drawable.pesto_pea_pasta
    "bean_stuffed_peppers"    -> R.drawable.bean_stuffed_peppers
    "cranberry_almond_balls"  -> R.drawable.cranberry_almond_balls
    "strawberry_peanut_oats"  -> R.drawable.strawberry_peanut_oats
    "blueberry_yogurt"        -> R.drawable.blueberry_yogurt
    "chicken_mushroom_rice"   -> R.drawable.chicken_mushroom_rice
    "chicken_guacamole_bowl"  -> R.drawable.chicken_guacamole_bowl
    "cucumber_ricotta_jar"    -> R.drawable.cucumber_ricotta_jar
    "salmon_brussels_sprouts" -> R.drawable.salmon_brussels_sprouts
    "chicken_tomato_salad"    -> R.drawable.chicken_tomato_salad
    "lime_energy_balls"       -> R.drawable.lime_energy_balls
    "goat_cheese_toast"       -> R.drawable.goat_cheese_toast
    else                      -> null
}

/**
 * Formats an amount as a whole number, a Unicode fraction, or both. The whole part comes from
 * toInt, and the remainder snaps to the nearest listed fraction within 0.04. Quarter rounding or a
 * threshold table handles a remainder that snaps to nothing.
 */
fun formatAmount(amount: Float): String {
    // Zero and negative amounts both display "0".
    if (amount <= 0f) return "0"
    val whole = amount.toInt()
    val frac  = amount - whole

    // Snap to whole number if close enough
    if (frac < 0.01) return "$whole"
    // A fraction above 0.95 rounds up, e.g. 2.97 shows "3", just as one below 0.01 was dropped
    // above, e.g. 3.005 shows "3".
    if (frac > 0.95) return "${whole + 1}"

    // Maximum distance between the fraction and a symbol's value
    val snapDiff = 0.04

    // Common recipe fractions as (fraction value, unicode symbol)
    val candidates = listOf(
        0.0              to "",
        1.0 / 10.0       to "⅒",
        1.0 / 9.0        to "⅑",
        1.0 / 8.0        to "⅛",
        1.0 / 7.0        to "⅐",
        1.0 / 6.0        to "⅙",
        1.0 / 5.0        to "⅕",
        1.0 / 4.0        to "¼",
        1.0 / 3.0        to "⅓",
        3.0 / 8.0        to "⅜",
        2.0 / 5.0        to "⅖",
        1.0 / 2.0        to "½",
        3.0 / 5.0        to "⅗",
        5.0 / 8.0        to "⅝",
        2.0 / 3.0        to "⅔",
        3.0 / 4.0        to "¾",
        4.0 / 5.0        to "⅘",
        5.0 / 6.0        to "⅚",
        7.0 / 8.0        to "⅞"
    ).sortedBy { it.first }

    // Find closest candidate within snap tolerance
    val closest = candidates
        .filter { abs(it.first - frac) <= snapDiff }
        .minByOrNull { abs(it.first - frac) }

    // If no candidate is within tolerance, the symbol is empty. The 0.0 entry matches only
    // fractions from 0.01 to 0.04 and also gives an empty symbol.
    val symbol = closest?.second ?: ""

    // Worked cases: 1.5 has whole 1, fraction 0.5 and symbol ½, giving "1½". 0.3 is 0.033 from ⅓
    // but more than 0.04 from ¼ and ⅜, so it shows "⅓".
    return when {
        whole > 0 && symbol.isNotEmpty() -> "$whole$symbol"   // e.g. "1½", "2¾"
        whole > 0 && symbol.isEmpty() -> {
            // Fallback to nearest quarter if no snap found
            val halves = (frac * 4).roundToInt() / 4.0
            // roundToInt()/4.0 gives exact quarters, so comparing with 0.25, 0.5 and 0.75 works.
            // For example 2.55 has no symbol within 0.04, 0.55 × 4 = 2.2 rounds to 2, and it shows
            // "2½". A fraction from about 0.92 to 0.95 rounds to 1.0 and shows the next whole
            // number.
            when (halves) {
                0.25 -> "$whole¼"
                0.5  -> "$whole½"
                0.75 -> "$whole¾"
                1.0  -> "${whole + 1}"
                else -> "$whole"
            }
        }
        whole > 0 -> "$whole"
        // With no whole part, a snapped symbol is returned on its own, e.g. 0.25 gives "¼".
        symbol.isNotEmpty() -> symbol
        else -> when {
            // Reached only when the whole part is 0 and no symbol snapped, so the amount lies
            // between 0.01 and 0.95. Each threshold sits between two neighbouring fractions: 0.03
            // gives "⅒", and 0.92, which is 0.045 from ⅞, gives "⅞".
            frac <= 0.105 -> "⅒"
            frac <= 0.118 -> "⅑"
            frac <= 0.135 -> "⅛"
            frac <= 0.155 -> "⅐"
            frac <= 0.190 -> "⅙"
            frac <= 0.220 -> "⅕"
            frac <= 0.290 -> "¼"
            frac <= 0.350 -> "⅓"
            frac <= 0.390 -> "⅜"
            frac <= 0.450 -> "⅖"
            frac <= 0.550 -> "½"
            frac <= 0.610 -> "⅗"
            frac <= 0.640 -> "⅝"
            frac <= 0.710 -> "⅔"
            frac <= 0.790 -> "¾"
            frac <= 0.820 -> "⅘"
            frac <= 0.870 -> "⅚"
            else -> "⅞"
        }
    }

}
