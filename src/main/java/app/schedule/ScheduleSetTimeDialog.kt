/*
 * Shows a bottom sheet where one day's reminder time is picked on a wheel and confirmed. The
 * starting time comes from the timeSecondOfDay argument and is read once into remembered state
 * that the wheel then updates. The confirm button passes the current value to onSave, which
 * onCreateView routes through CallbackDispatcher. Tapping outside the sheet, or on the close icon,
 * dismisses without saving.
 */
package app.schedule

import life.enerjoy.justfit.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.dialog.BaseDialogFragment
import app.ui.picker.TimeWheelPicker
import app.ui.theme.AppColors
import app.style.AppTextStyles
import extensions.noRippleClickable
import app.util6.scaleClickable
import java.time.LocalTime
import profile.ui.CallbackDispatcher

// 时间选择子页面
class ScheduleSetTimeDialog : BaseDialogFragment() {

    /** The weekly dialog's schedule, whose day this dialog times (ScheduleWeeklyDialog.openDayTime shows it as its child). */
    val viewModel: ScheduleViewModel by viewModels({ requireParentFragment() })

    /**
     * The save callback receives the picked time, sets the day's reminder to it and closes the dialog (CallbackDispatcher
     * 9, which the compiled content, ComposeLambda 17, hands it).
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ScheduleContent {
                    CallbackDispatcher(this@ScheduleSetTimeDialog, 9).invoke(it)
                }
            }
        }
    }

    override fun getTheme() = R.style.fad_Theme_Dialog
    override fun getWindowAnimations(): Int = R.style.main_dialog_animation
    override fun getName2() = "ScheduleSetTimeDialog"


    @Composable
    fun ScheduleContent(onSave: (LocalTime) -> Unit) {
        // remember keeps the picked time across recompositions, so the argument is read only on
        // first composition and later wheel moves are not reset by it.
        val tmpTime = remember {
            // The argument must be a Long count of seconds, e.g. 68400 gives 19:00. A missing or
            // differently typed value falls back to 0, which is midnight. ofSecondOfDay throws for
            // values outside 0 to 86399.
            val sl = arguments?.get("timeSecondOfDay") as? Long ?: 0L
            mutableStateOf(LocalTime.ofSecondOfDay(sl))
        }

        // tapping outside the sheet closes the dialog
        Box(Modifier.fillMaxSize().noRippleClickable { dismiss() }) {
            // swallows clicks so they do not reach the outer box
            Box(
                Modifier.noRippleClickable { }
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .navigationBarsPadding()
                    .padding(bottom = 20.dp)
            ) {
                // Close control in the top-right corner: a 40dp touch target around a 28dp icon
                // that dismisses without calling onSave.
                Box(
                    Modifier.align(Alignment.TopEnd)
                        .padding(top = 12.dp, end = 12.dp)
                        .noRippleClickable { dismiss() }
                        .size(40.dp)
                ) {
                    Image(painterResource(2131231228), null, Modifier.align(Alignment.Center).size(28.dp))
                }
                Column(Modifier.fillMaxWidth().padding(top = 22.dp)) {
                    Text(
                        stringResource(2131953295),
                        Modifier.align(Alignment.CenterHorizontally).padding(bottom = 28.dp),
                        style = AppTextStyles.title.copy(color = Color.Black, fontSize = 18.sp)
                    )
                    // Each wheel change replaces the state, which recomposes the picker with the
                    // new time. Nothing is saved until the button below is pressed.
                    TimeWheelPicker(null, 0, tmpTime.value) { tmpTime.value = it }
                    // Confirm button that hands the time currently on the wheel to onSave. Because
                    // the padding comes before scaleClickable, only the 60dp coloured bar
                    // responds, not its margins.
                    Box(
                        Modifier.padding(horizontal = 20.dp)
                            .padding(top = 17.dp, bottom = 21.dp)
                            .scaleClickable { onSave(tmpTime.value) }
                            .fillMaxWidth()
                            .height(60.dp)
                            .background(AppColors.primary, RoundedCornerShape(8.dp))
                    ) {
                        Text(
                            stringResource(2131952972),
                            Modifier.align(Alignment.Center),
                            style = AppTextStyles.title.copy(color = Color.White, fontSize = 16.sp)
                        )
                    }
                }
            }
        }
    }
}
