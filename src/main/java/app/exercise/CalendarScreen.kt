/*
 * Builds the onboarding program overview and two progress screens in Jetpack Compose.
 * ProgramOverviewScreen stacks a profile summary, a calendar section (left out when the user's
 * focus part is Rough) and an optional info section in a LazyColumn, with a continue button drawn
 * over the bottom. CalendarSection turns the current program length into a CalendarUiState that
 * starts today, then lays out weeks of DayItem cells; each cell draws a DateCell, a ToneDateCell
 * or nothing. MonthHeader reads the same program length to show the target weight, the end date
 * and a chart. Data comes from OnboardingViewModel flows collected as state, so each section
 * recomposes when its flow emits.
 */
package app.exercise

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import app.background.OnboardingViewModel
import app.background.UserPreferences
import app.calendar.CalendarUiState
import app.charts.GoalProgressChart
import app.charts.WeightChangeChart
import app.charts.WeightMaintenanceChart
import app.components.PrimaryButton
import app.components.ScreenEffect
import app.components.SectionCard
import app.compose2.FocusPart
import app.format.formatWeight
import app.format.unitLabel
import app.program.currentProgram
import app.style.AppTextStyles
import app.style.ColorPalette
import app.ui.helpers.coloredShadow
import app.units.PlanDetails
import app.units.UnitValue as UnitValuePair // the (unit, weight) value formatWeight formats
import app.units.WeightGoal
import java.time.LocalDate
import java.time.Month
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale

// Day cell of the program calendar: start and end days get a labelled cell,
// days inside the range a highlighted or plain cell, days after the end nothing.
@Composable
fun DayItem(
    modifier: Modifier = Modifier,
    day: LocalDate,
    calendarState: CalendarUiState,
) {
    Box(modifier = modifier.aspectRatio(1f)) {
        val startDate = calendarState.selectedStartDate
        val endDate = calendarState.selectedEndDate
        // The 3rd and 6th day of every week are shown as inactive
        val weekDay = ChronoUnit.DAYS.between(startDate, day.plusDays(1L)).toInt() % 7

        // Branch order matters. The start and end checks come first, so those days always get a
        // labelled cell even when their weekDay is 3 or 6, and a one-day range shows only the
        // start label. weekDay is 1 on the start day S, so S+2 gives 3 and S+5 gives 6. S+9 gives
        // 10 % 7 = 3 and is drawn unselected. The else branch therefore covers in-range days whose
        // weekDay is 3 or 6.
        when {
            startDate == day -> {
                DateCell(
                    date = day,
                    label = stringResource(2131951887),
                )
            }
            endDate == day -> {
                DateCell(
                    date = day,
                    label = stringResource(2131951888),
                )
            }
            !day.isBefore(startDate) && !day.isAfter(endDate) && weekDay != 3 && weekDay != 6 -> {
                ToneDateCell(date = day, isSelected = true)
            }
            // Days past the end draw nothing, but the empty square Box still takes its place in
            // the row, so the grid stays aligned.
            day.isAfter(endDate) -> Unit
            else -> {
                ToneDateCell(date = day, isSelected = false)
            }
        }
    }
}

// Weekday label shown above the calendar columns
@Composable
fun WeekdayLabel(
    modifier: Modifier = Modifier,
    day: String,
) {
    // Height is the width divided by 1.84, so a 46 dp column gives a label about 25 dp tall,
    // shorter than the square day cells below it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1.84f),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = day,
            color = Color.Black.copy(alpha = 0.35f),
            style = AppTextStyles.body.copy(fontSize = 9.5.sp),
        )
    }
}

/**
 * Wraps MonthHeader in a BoxWithConstraints and passes enabled, onClick and the view model
 * straight through.
 */
@Composable
fun ContentScaffold(
    modifier: Modifier = Modifier,
    plan: PlanDetails,
    enabled: Boolean,
    viewModel: OnboardingViewModel = viewModel(),
    onClick: () -> Unit,
) {
    BoxWithConstraints(modifier = modifier) {
        MonthHeader(
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            onClick = onClick,
            viewModel = viewModel,
        )
    }
}

/**
 * Runs the bar from 0 to 1 once, then sets a chain of step flags and calls onFinished.
 */
@Composable
fun ProgressStepsScreen(
    modifier: Modifier = Modifier,
    onFinished: () -> Unit,
) {
    ScreenEffect(onShown = {})
    val progress = remember { Animatable(0f) }
    val firstStepDone = remember { mutableStateOf(false) }
    val secondStepDone = remember { mutableStateOf(false) }
    val thirdStepDone = remember { mutableStateOf(false) }
    val fourthStepDone = remember { mutableStateOf(false) }

    // animateTo suspends until the animation ends, so firstStepDone becomes true only after the
    // bar is full.
    LaunchedEffect(Unit) {
        progress.animateTo(1f)
        firstStepDone.value = true
    }

    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(ColorPalette.background)
            .systemBarsPadding(),
    ) {
        LinearProgressIndicator(
            progress = { progress.value },
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = 30.dp),
        )
        // This effect is keyed on firstStepDone. On first composition the flag is false and the
        // block does nothing. When the flag turns true, the effect restarts, sets the three
        // remaining flags and calls onFinished after the animation.
        LaunchedEffect(firstStepDone.value) {
            if (firstStepDone.value) {
                secondStepDone.value = true
                thirdStepDone.value = true
                fourthStepDone.value = true
                onFinished()
            }
        }
    }
}

/**
 * Shows the same bar as ProgressStepsScreen, but completion is detected during composition rather
 * than in the animation coroutine.
 */
@Composable
fun ProgressScreen(
    modifier: Modifier = Modifier,
    onFinished: () -> Unit,
) {
    ScreenEffect(onShown = {})
    val progress = remember { Animatable(0f) }

    LaunchedEffect(Unit) {
        progress.animateTo(1f)
    }

    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(ColorPalette.background)
            .systemBarsPadding(),
    ) {
        LinearProgressIndicator(
            progress = { progress.value },
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = 30.dp),
        )
        // Reading progress.value here recomposes this block on every animation frame. Once the
        // value settles at 1f, the LaunchedEffect enters composition and calls onFinished. Because
        // it is keyed on Unit, it does not run again while it stays in composition.
        if (progress.value == 1f) {
            LaunchedEffect(Unit) { onFinished() }
        }
    }
}

@Composable
fun ProgramOverviewScreen(
    modifier: Modifier = Modifier,
    isButtonEnabled: Boolean = true,
    viewModel: OnboardingViewModel,
    onContinue: () -> Unit,
) {
    ScreenEffect(onShown = {})
    val showDetails = remember { mutableStateOf(false) }
    val showCalendar = UserPreferences.current().focusPart != FocusPart.Rough

    // Modifier order matters. The white background is drawn before systemBarsPadding, so it fills
    // the areas under the system bars, while the palette background covers only the padded area.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .systemBarsPadding()
            .background(ColorPalette.background),
    ) {
        // The 113 dp bottom padding lets the last item scroll clear of the button, which sits 53
        // dp above the bottom edge.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 113.dp),
        ) {
            item { ProfileSummarySection(modifier = Modifier.fillMaxWidth(), viewModel = viewModel) }
            if (showCalendar) {
                item { CalendarSection(modifier = Modifier.fillMaxWidth(), viewModel = viewModel) }
            }
            // showDetails starts false and is local to this screen, so ProgramInfoSection stays
            // out of the list until that state becomes true.
            if (showDetails.value) {
                item { ProgramInfoSection(modifier = Modifier.fillMaxWidth()) }
            }
        }
        // The button is drawn after the LazyColumn inside the Box, so it sits on top of the list
        // at the bottom centre.
        PrimaryButton(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, bottom = 53.dp)
                .align(Alignment.BottomCenter),
            text = stringResource(2131951836),
            onClick = { onContinue() },
            isPrimary = true,
            enabled = isButtonEnabled,
        )
    }
}

/**
 * Collects six view-model flows and shows each current value as its toString text inside a titled
 * card; an emission from any of them recomposes the card.
 */
@Composable
fun ProfileSummarySection(
    modifier: Modifier = Modifier,
    viewModel: OnboardingViewModel = viewModel(),
) {
    val goal = viewModel.goal.collectAsState()
    val focusArea = viewModel.focusArea.collectAsState()
    val age = viewModel.age.collectAsState()
    val height = viewModel.height.collectAsState()
    val weight = viewModel.weight.collectAsState()
    val activityLevel = viewModel.activityLevel.collectAsState()

    SectionCard(
        modifier = modifier,
        title = stringResource(2131951885),
    ) {
        Text(text = goal.value.toString())
        Text(text = focusArea.value.toString())
        Text(text = age.value.toString())
        Text(text = activityLevel.value.toString())
        Text(text = height.value.toString())
        Text(text = weight.value.toString())
    }
}

// Row with an optional icon, a small label and its value below it
@Composable
fun TitleSubtitleRow(
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    title: String,
    description: String,
) {
    // The row has a fixed 48 dp height, the same as the icon, so the icon and the two lines of
    // text are centred together.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an icon, both the image and its 16 dp spacer are skipped, so the text starts at
        // the row's left edge.
        if (iconRes != null) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
            )
            Spacer(modifier = Modifier.width(16.dp))
        }
        Column {
            Text(
                text = title,
                color = Color(0xFF2F323A).copy(alpha = 0.65f),
                style = AppTextStyles.label.copy(fontSize = 13.sp),
            )
            Text(
                text = description,
                color = Color.Black,
                style = AppTextStyles.body.copy(fontSize = 17.sp),
            )
        }
    }
}

// Goal header: target weight, program end date and the matching chart
@Composable
fun MonthHeader(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    viewModel: OnboardingViewModel = viewModel(),
) {
    // weightGoal feeds the target text, the choice of chart and each chart's goal, so a new
    // emission updates the whole header.
    val weightGoal = viewModel.weightGoal.collectAsState()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .coloredShadow(0.05f, 0f, 6, 2)
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val programLength = currentProgram(true).length
        // With a program length of 56, programDays is 28 and the date below is today plus 27 days,
        // which is the 28th day if today counts as day 1.
        val programDays = programLength - 28
        // Last day of the program, the same as the calendar's end date
        val date = LocalDate.now().plusDays(programLength - 29L)
        // Each Month constant maps to its own app string resource, which supplies the month name.
        val monthName = when (date.month) {
            Month.JANUARY -> stringResource(2131952146)
            Month.FEBRUARY -> stringResource(2131951802)
            Month.MARCH -> stringResource(2131952161)
            Month.APRIL -> stringResource(2131951749)
            Month.MAY -> stringResource(2131952163)
            Month.JUNE -> stringResource(2131952150)
            Month.JULY -> stringResource(2131952148)
            Month.AUGUST -> stringResource(2131951752)
            Month.SEPTEMBER -> stringResource(2131952254)
            Month.OCTOBER -> stringResource(2131952227)
            Month.NOVEMBER -> stringResource(2131952223)
            Month.DECEMBER -> stringResource(2131951781)
            else -> ""
        }
        // For a date on the 5th, the label is the month string, a space, then 5, with no zero
        // padding.
        val dateLabel = monthName + " " + date.dayOfMonth

        // The text is remembered against the whole goal value, so it is rebuilt only when a new
        // goal arrives. It is the formatted target weight followed directly by the unit label,
        // with no space added here.
        val targetText = remember(weightGoal.value) {
            formatWeight(UnitValuePair(weightGoal.value.unit, weightGoal.value.targetWeight)) +
                unitLabel(weightGoal.value.unit)
        }

        // The Rough focus part gets a two-line title that uses both the target and the date, then
        // a chart chosen by whether the weight changes. Every other focus part shows the target,
        // the date in capitals and GoalProgressChart.
        if (UserPreferences.current().focusPart == FocusPart.Rough) {
            Text(
                text = stringResource(2131951926),
                modifier = Modifier.padding(start = 30.dp, top = 20.dp, end = 30.dp),
                color = ColorPalette.primary,
                style = AppTextStyles.body.copy(fontSize = 16.sp),
            )
            // The string resource takes the target text and the date label as its two format
            // arguments, in that order.
            Text(
                text = stringResource(2131951927, targetText, dateLabel),
                modifier = Modifier.padding(start = 30.dp, top = 5.dp, end = 30.dp, bottom = 30.dp),
                color = Color(0xFF2F323A),
                textAlign = TextAlign.Center,
                style = AppTextStyles.heading.copy(fontSize = 24.sp, lineHeight = 24.sp),
            )
            // When the current and target weights are equal, the maintenance chart is drawn; any
            // difference, gain or loss, draws the change chart.
            if (weightGoal.value.currentWeight != weightGoal.value.targetWeight) {
                WeightChangeChart(
                    days = programDays,
                    goal = weightGoal.value,
                    enabled = enabled,
                    onClick = onClick,
                )
            } else {
                WeightMaintenanceChart(
                    days = programDays,
                    goal = weightGoal.value,
                    enabled = enabled,
                    onClick = onClick,
                )
            }
        } else {
            Text(
                text = stringResource(2131951925, targetText),
                modifier = Modifier.padding(top = 22.dp),
                color = Color(0xFF2F323A),
                textAlign = TextAlign.Center,
                style = AppTextStyles.body.copy(fontSize = 20.sp, lineHeight = 35.sp),
            )
            // Locale.ROOT keeps the upper-casing independent of the device locale's case rules.
            Text(
                text = dateLabel.uppercase(Locale.ROOT),
                modifier = Modifier,
                color = ColorPalette.primary,
                textAlign = TextAlign.Center,
                style = AppTextStyles.heading.copy(fontSize = 36.sp),
            )
            GoalProgressChart(
                days = programDays,
                goal = weightGoal.value,
                enabled = enabled,
                onClick = onClick,
            )
        }
    }
}

/**
 * Shows a titled card with an empty content block.
 */
@Composable
fun ProgramInfoSection(modifier: Modifier = Modifier) {
    SectionCard(
        modifier = modifier,
        title = stringResource(2131951886),
    ) {
    }
}

// Title and text block with an optional wide image below
@Composable
fun InfoBlock(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    imageRes: Int? = null,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = title,
            color = Color.Black,
            style = AppTextStyles.caption.copy(fontSize = 12.sp),
        )
        // Column stacks its children one below the other. The top padding sets the gap above this
        // text and above the image.
        Text(
            text = text,
            modifier = Modifier.padding(top = 16.dp),
            color = Color.Black,
            style = AppTextStyles.body.copy(fontSize = 16.sp),
        )
        if (imageRes != null) {
            // The image's height is its width divided by 3.1111112, so a 280 dp wide image is 90
            // dp tall.
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 45.dp)
                    .fillMaxWidth()
                    .aspectRatio(3.1111112f),
            )
        }
    }
}

/**
 * Builds the grid of program days starting today: one row of weekday labels, then weekCount rows
 * of seven DayItem cells.
 */
@Composable
fun CalendarSection(
    modifier: Modifier = Modifier,
    viewModel: OnboardingViewModel = viewModel(),
) {
    val weightGoal = viewModel.weightGoal.collectAsState()
    // Uses the same program length minus 28 as MonthHeader, so the calendar's last day matches the
    // date shown in the header.
    val programDays = currentProgram(true).length - 28
    // The state is keyed on the goal value, so the dates are recomputed from LocalDate.now() only
    // when a new goal is emitted. Otherwise the remembered range is kept across recompositions,
    // even past midnight.
    val calendarState = remember(weightGoal.value) {
        CalendarUiState(LocalDate.now(), LocalDate.now().plusDays(programDays - 1L))
    }

    SectionCard(
        modifier = modifier,
        title = stringResource(2131951889),
    ) {
        val startDate = calendarState.selectedStartDate
        // With 28 program days, the end is 27 days after the start; 27 / 7 = 3, plus 1 gives 4
        // weeks of 28 cells. With 30 days, 29 / 7 = 4, plus 1 gives 5 weeks, and the last five
        // cells fall past the end and draw nothing.
        val weekCount = (ChronoUnit.DAYS.between(startDate, calendarState.selectedEndDate) / 7 + 1).toInt()
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // Labels start from the start date's weekday, so the first column is today's
                // weekday, matching the day cells below, rather than a fixed first day of the
                // week.
                repeat(7) { index ->
                    WeekdayLabel(
                        modifier = Modifier.weight(1f),
                        day = startDate.plusDays(index.toLong()).dayOfWeek
                            .getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                    )
                }
            }
            // The cell for week w and column i is the start date plus 7w + i, so dates run left to
            // right, then down, with no gaps.
            repeat(weekCount) { week ->
                Row(modifier = Modifier.fillMaxWidth()) {
                    repeat(7) { index ->
                        DayItem(
                            modifier = Modifier.weight(1f),
                            day = startDate.plusDays(week * 7L + index),
                            calendarState = calendarState,
                        )
                    }
                }
            }
        }
    }
}

// Cell for the first and last day of the program, with a label
@Composable
fun DateCell(
    modifier: Modifier = Modifier,
    date: LocalDate,
    label: String,
) {
    // padding comes before fillMaxSize, leaving a 1 dp gap to neighbouring cells. Clipping before
    // the background rounds the red fill with 5 percent corners.
    ConstraintLayout(
        modifier = modifier
            .padding(1.dp)
            .fillMaxSize()
            .clip(RoundedCornerShape(5))
            .background(Color(0xFFF0003A)),
    ) {
        // The day number is centred in the cell and the label is linked to its bottom edge, so the
        // number stays centred and the label hangs below it.
        val (dayText, labelText) = createRefs()
        Text(
            text = date.dayOfMonth.toString(),
            modifier = Modifier.constrainAs(dayText) { centerTo(parent) },
            color = Color.White,
        )
        Text(
            text = label,
            modifier = Modifier.constrainAs(labelText) {
                top.linkTo(dayText.bottom)
                centerHorizontallyTo(parent)
            },
            color = Color.White,
        )
    }
}

// Cell for a program day, highlighted when selected
@Composable
fun ToneDateCell(
    modifier: Modifier = Modifier,
    date: LocalDate,
    isSelected: Boolean,
) {
    // All three colours switch together on isSelected. Selected cells get a light tinted fill, a
    // black number and a darker dot. Unselected cells use one grey for both the number and the
    // dot.
    val backgroundColor = Color(if (isSelected) 0xFFF1F9FF else 0xFFF9F9F9)
    val textColor = if (isSelected) Color.Black else Color(0xFFB6B5B5)
    val accentColor = Color(if (isSelected) 0xFF7C7C7C else 0xFFB6B5B5)

    // A background with a shape draws the rounded fill without clipping the children; the 2 dp
    // padding comes first, so the gap lies outside the fill.
    ConstraintLayout(
        modifier = modifier
            .padding(2.dp)
            .fillMaxSize()
            .background(backgroundColor, RoundedCornerShape(4)),
    ) {
        val (dayText, marker) = createRefs()
        Text(
            text = date.dayOfMonth.toString(),
            modifier = Modifier.constrainAs(dayText) { centerTo(parent) },
            color = textColor,
        )
        // Draws a 4 dp round dot just below the day number, centred horizontally like DateCell's
        // label.
        Box(
            modifier = Modifier
                .constrainAs(marker) {
                    top.linkTo(dayText.bottom)
                    centerHorizontallyTo(parent)
                }
                .size(4.dp)
                .background(accentColor, CircleShape),
        )
    }
}
