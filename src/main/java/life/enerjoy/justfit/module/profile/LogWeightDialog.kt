/*
 * A bottom-sheet dialog where the user enters a weight and picks a date. DialogContent holds the
 * input state and lays out a close icon, headings, a date field, a weight field, an error line, a
 * save button and an inline date picker. Each edit of the weight text is checked by isValidWeight
 * against a range for the current unit, and the result decides whether save is enabled. Tapping
 * the date field opens DateField's picker, and focusing the weight field closes it again.
 * onCreateView hosts the content and passes a save to LogWeightHandler kind 1, with the date first
 * and the weight text second.
 */
package life.enerjoy.justfit.module.profile

import ui.createComposeView
import app.main.ui.PremiumState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.dialog.BaseDialogFragment
import app.avatar.LogWeightHandler
import extensions.noRippleClickable
import java.util.Calendar
import java.util.Date
import life.enerjoy.justfit.R
import app.user.UserPrefs
import sizing.screenWidthFraction
import app.style.AppTextStyles
import app.util10.DateUtils
import units.UnitSystem
import app.achievement.WsUserInfoStore
import widget.PrimaryButton

class LogWeightDialog : BaseDialogFragment() {

    /**
     * Read once when the dialog is constructed and never read again: VIP users get the unit system
     * from WsUserInfoStore and others from UserPrefs. The same value drives both the kg/lb suffix
     * and the range used by isValidWeight, so the two always agree.
     */
    val unitSystem: UnitSystem = if (PremiumState.isVip()) {
        WsUserInfoStore.getUnitSystem()
    } else {
        UserPrefs.getUnitSystem()
    }

    override fun getName2() = "LogWeight"
    override fun getWindowAnimations() = R.style.SlideUpAnimation

    override fun getTheme() = R.style.EdgeToEdge

    @Composable
    fun DialogContent(
        modifier: Modifier,
        onDismiss: () -> Unit,
        onSave: (weightNum: String, date: Date) -> Unit
    ) {
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        // The message is resolved here because stringResource is composable and cannot be called
        // inside the onTextChange lambda, which runs outside composition.
        val invalidWeightMessage = stringResource(2131953000)

        // The Box fills the screen and pins the Column to its bottom edge, so the white rounded
        // sheet sits at the bottom with empty space above it.
        Box(modifier = modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.BottomCenter)
                    .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            ) {
                // The close icon uses a clickable with indication set to null, so a tap calls
                // onDismiss without showing a ripple.
                Image(
                    painter = painterResource(2131231228),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 20.dp, end = 17.dp, bottom = 17.dp)
                        .align(Alignment.End)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onDismiss() }
                        )
                )

                Text(
                    text = stringResource(2131953002),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = Color(0xFF2D3139),
                    style = AppTextStyles.Primary.copy(fontSize = 24.sp)
                )

                Text(
                    text = stringResource(2131953001),
                    modifier = Modifier
                        .padding(top = 9.dp)
                        .align(Alignment.CenterHorizontally)
                        .screenWidthFraction(0.48f),
                    color = Color(0xFF2D3139),
                    style = AppTextStyles.Secondary.copy(fontSize = 16.sp, textAlign = TextAlign.Center)
                )

                // These states use remember rather than rememberSaveable, so they survive
                // recomposition but reset whenever the composition is rebuilt. The date starts at
                // the current moment, including the time of day, and only a pick in the picker
                // replaces it with a midnight value.
                var weightNum by remember { mutableStateOf("") }
                var error by remember { mutableStateOf("") }
                var date by remember { mutableStateOf(Date()) }
                var showDatePicker by remember { mutableStateOf(false) }

                // With weights 1.5 and 1, the date column gets 1.5 / 2.5 = 60% of the row width
                // left after padding, and the weight column gets the remaining 40%.
                Row(modifier = Modifier.padding(start = 35.dp, top = 43.dp, end = 35.dp)) {
                    Column(modifier = Modifier.weight(1.5f)) {
                        Text(
                            text = stringResource(2131951775),
                            modifier = Modifier.padding(start = 3.dp, bottom = 2.dp),
                            color = Color(0xFF2D3139),
                            style = AppTextStyles.Primary.copy(fontSize = 15.sp)
                        )

                        // The field is read-only, and enabled only picks its border colour. A tap
                        // first clears focus from the weight field and then opens the picker.
                        // Tapping again while the picker is open leaves it open; only focusing the
                        // weight field closes it.
                        InputField(
                            text = DateUtils.formatDate(DateUtils.MONTH_DAY_YEAR_PATTERN, date),
                            enabled = showDatePicker,
                            onClick = {
                                focusManager.clearFocus()
                                showDatePicker = true
                            }
                        )
                    }

                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 14.dp)
                    ) {
                        Text(
                            text = stringResource(2131952284),
                            modifier = Modifier.padding(start = 3.dp, bottom = 2.dp),
                            color = Color(0xFF2D3139),
                            style = AppTextStyles.Primary.copy(fontSize = 15.sp)
                        )

                        // Gaining focus hides the date picker, and losing focus changes nothing.
                        // Every edit is stored as is, even if out of range, so the user can keep
                        // typing toward a valid value.
                        InputPanel(
                            text = weightNum,
                            isError = error.isNotEmpty(),
                            focusRequester = focusRequester,
                            onFocus = { focused ->
                                if (focused) {
                                    showDatePicker = false
                                }
                            },
                            onTextChange = { text ->
                                weightNum = text
                                // Out-of-range input is kept but shown with an error message
                                error = if (isValidWeight(text)) "" else invalidWeightMessage
                            }
                        )
                    }
                }

                // This line is always composed and shows an empty string whenever the current text
                // passes isValidWeight.
                Text(
                    text = error,
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .align(Alignment.CenterHorizontally),
                    color = Color(0xFFF0003A),
                    style = AppTextStyles.Primary.copy(fontSize = 15.sp)
                )

                // Because isValidWeight accepts empty text, the isNotEmpty check is what keeps
                // save disabled for a blank field. For kg, "" is disabled by that check, "300" is
                // disabled by the error, and "70" is enabled. onSave receives the raw text, not a
                // parsed number.
                PrimaryButton(
                    Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 23.dp),
                    stringResource(2131952972),
                    { onSave(weightNum, date) },
                    false,
                    weightNum.isNotEmpty() && error.isEmpty()
                )

                // The picker sits below the save button and expands beneath it when showDatePicker
                // is true.
                DateField(
                    enabled = showDatePicker,
                    date = date,
                    onDateChange = { newDate -> date = newDate }
                )
            }
        }

        // Keyed on Unit, so focus is requested only once, when DialogContent first enters
        // composition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }

    /**
     * Shows the formatted date in a box the same 62dp height as InputPanel, so the two fields line
     * up in the row.
     */
    @Composable
    fun InputField(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        onClick: () -> Unit
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(62.dp)
                .border(
                    width = 2.dp,
                    color = if (enabled) Color.Black else Color(0x19000000),
                    shape = RoundedCornerShape(11.dp)
                )
                .noRippleClickable { onClick() }
        ) {
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFF2D3139),
                style = AppTextStyles.Primary.copy(fontSize = 15.sp)
            )
        }
    }

    /**
     * The border colour follows a fixed priority: an error shows red even while the field is
     * focused, focus shows black, and otherwise it is a faint grey.
     */
    @Composable
    fun InputPanel(
        modifier: Modifier = Modifier,
        text: String,
        isError: Boolean,
        focusRequester: FocusRequester,
        onFocus: (Boolean) -> Unit,
        onTextChange: (String) -> Unit
    ) {
        // A local copy of the focus state, used only to pick the border colour; the parent learns
        // about focus changes through onFocus.
        var focused by remember { mutableStateOf(false) }

        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .height(62.dp)
                .border(
                    width = 2.dp,
                    color = if (isError) {
                        Color(0xFFF0003A)
                    } else if (focused) {
                        Color.Black
                    } else {
                        Color(0x19000000)
                    },
                    shape = RoundedCornerShape(11.dp)
                )
        ) {
            val (input, unit) = createRefs()

            BasicTextField(
                value = text,
                onValueChange = onTextChange,
                modifier = Modifier
                    .constrainAs(input) {
                        // The text field stretches from a 12dp inset at the start to 4dp before
                        // the unit label. fillToConstraints makes its width follow those links, so
                        // long single-line input stays left of the suffix.
                        start.linkTo(parent.start, 12.dp)
                        end.linkTo(unit.start, 4.dp)
                        centerVerticallyTo(parent)
                        width = Dimension.fillToConstraints
                    }
                    .focusRequester(focusRequester)
                    .onFocusChanged { state ->
                        focused = state.isFocused
                        onFocus(state.isFocused)
                    },
                textStyle = AppTextStyles.Primary.copy(color = Color(0xFF2D3139), fontSize = 15.sp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true
            )

            // Any unit system other than Imperial shows "kg".
            Text(
                text = if (unitSystem == UnitSystem.Imperial) "lb" else "kg",
                modifier = Modifier.constrainAs(unit) {
                    end.linkTo(parent.end, 12.dp)
                    centerVerticallyTo(parent)
                },
                color = Color(0xFF2D3139),
                style = AppTextStyles.Primary.copy(fontSize = 15.sp)
            )
        }
    }

    @Composable
    fun DateField(
        enabled: Boolean,
        date: Date,
        onDateChange: (Date) -> Unit
    ) {
        // When opened, the picker expands over 300ms while fading in. When closed, it shrinks over
        // 100ms with no fade.
        AnimatedVisibility(
            visible = enabled,
            modifier = Modifier,
            enter = expandVertically(tween(300)) + fadeIn(),
            exit = shrinkVertically(tween(100)),
        ) {
            // The factory runs only when the AndroidView enters composition, so the picker takes
            // its starting date from the value at that moment. AnimatedVisibility removes its
            // content once hidden, so each reopening builds a new picker from the latest date.
            AndroidView(
                factory = { ctx ->
                    DatePicker(ctx).apply {
                        calendarViewShown = false // 隐藏日历视图

                        // Only the year, month and day of the current date are passed to init, and
                        // the time of day is dropped. Calendar.MONTH is zero-based, and the
                        // listener gets back the same zero-based month it passes to calendar.set.
                        val current = Calendar.getInstance()
                        current.time = date
                        init(
                            current.get(Calendar.YEAR),
                            current.get(Calendar.MONTH),
                            current.get(Calendar.DAY_OF_MONTH)
                        ) { _, year, month, day ->
                            // 当日期改变时的回调
                            val calendar = Calendar.getInstance()
                            // Each pick becomes local midnight of the chosen day with milliseconds
                            // cleared, so two picks of the same day give equal Date values.
                            calendar.set(year, month, day, 0, 0, 0)
                            calendar.set(Calendar.MILLISECOND, 0)
                            onDateChange(calendar.time)
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    /**
     * Returns true when the text is empty, so clearing the field removes the error message.
     * Non-numeric text makes toFloat throw, and the catch turns that into false. Both ranges
     * include their ends: in lb, "50" and "500" pass but "49.9" fails; in kg, "23" passes and
     * "22.5" fails.
     */
    fun isValidWeight(text: String): Boolean {
        if (text.isEmpty()) {
            return true
        }

        return try {
            val num = text.toFloat()

            if (unitSystem == UnitSystem.Imperial) {
                // 50lb to 500lb
                num in 50f..500f
            } else {
                // 23kg to 227kg
                num in 23f..227f
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * [DialogContent] in its compiled form, as LogWeightHandler kind 0 calls it with its composer;
     * the confirm callback takes (date, weight text), as LogWeightHandler kind 1 stores them.
     */
    fun logWeightContent(
        modifier: Modifier,
        onDismiss: () -> Unit,
        onConfirm: (Any?, Any?) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        // The wrapper reorders the callback arguments: DialogContent reports weight then date, and
        // onConfirm is called with date then weight.
        val content: @Composable () -> Unit = {
            DialogContent(modifier, onDismiss) { weightNum, date -> onConfirm(date, weightNum) }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    companion object {
        /** The dialog's class-load marker that the guide's and the form's handlers read (0). */
        const val INITIAL_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If the dialog or its window is still null at this point, the null-safe calls skip
        // setting the animation.
        dialog?.window?.setWindowAnimations(R.style.SlideUpAnimation)
        val context = requireContext()
        return createComposeView(context) {
            DialogContent(
                modifier = Modifier,
                onDismiss = { dismiss() },
                onSave = { weightNum, date -> LogWeightHandler(this@LogWeightDialog, 1).invoke(date, weightNum) }
            )
        }
    }
}
