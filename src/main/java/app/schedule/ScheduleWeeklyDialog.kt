/*
 * Shows a weekly schedule as a bottom sheet built in Compose, with a close icon, a day picker and
 * a confirm button. The view model's state and its day schedules are the data the sheet reads.
 * Tapping a day other than the current state opens ScheduleSetTimeDialog for that day through
 * openDayTime. Confirm runs ScheduleDialogCallback, and onPermissionResult saves through the view
 * model and then closes. Taps on the dimmed area outside the sheet, or on the close icon, dismiss
 * the dialog without saving.
 */
package app.schedule

import ui.createComposeView
import androidx.core.os.bundleOf
import java.time.DayOfWeek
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.BaseDialogFragment
import androidx.fragment.app.viewModels
import app.modifier.debouncedClickable
import extensions.noRippleClickable
import app.picker.ScheduleDaysPicker
import app.style.AppTextStyles
import app.style.ColorPalette

class ScheduleWeeklyDialog : BaseDialogFragment() {
    /**
     * This view model is created lazily by viewModels() and scoped to this fragment; both state
     * and daySchedulesFlow are read from it.
     */
    val viewModel: ScheduleViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This throws if the fragment is not attached, which holds while onCreateView runs.
        val context = requireContext()
        return createComposeView(context) {
            // A day pick opens that day's time over this dialog (its compiled form, ComposeLambda 18, keeps the dialog
            // open on a pick); the confirm saves the week and closes (ScheduleDialogCallback 0, asking for the
            // notification permission first).
            ScheduleContent(onSelected = ::openDayTime, onConfirm = ScheduleDialogCallback(this, 0))
        }
    }

    override fun getTheme(): Int {
        return 2132017481
    }

    override fun getWindowAnimations(): Int {
        return 2132017439
    }

    override fun getName2(): String = "ScheduleWeeklyDialog"

    /**
     * The time dialog for the picked day (ISO 1-7) with the arguments its save reads (CallbackDispatcher 9: "day", the
     * day's name; "timeSecondOfDay", its shown time), over this dialog and sharing its schedule, so the day and time it
     * sets are what the confirm stores.
     */
    fun openDayTime(day: Int) {
        // The picker's ISO number maps through DayOfWeek.of, so 3 gives WEDNESDAY. A number
        // outside 1..7 throws, and so does getValue if the map has no entry for that day.
        val item = viewModel.daySchedulesFlow.value.getValue(DayOfWeek.of(day))
        // The dialog is shown on childFragmentManager, so this dialog owns it and it goes away
        // with this dialog.
        ScheduleSetTimeDialog().apply {
            // toSecondOfDay counts seconds from midnight, so 08:30 is passed as 30600L.
            arguments = bundleOf("day" to item.day.name, "timeSecondOfDay" to item.reminderTime.toSecondOfDay().toLong())
        }.show(childFragmentManager, "ScheduleSetTimeDialog")
    }

    /** The permission step has answered (ScheduleDialogCallback index 0): the schedule is saved and the dialog closes, as with the permission already given. */
    fun onPermissionResult() {
        // The save runs before dismiss, while the fragment and its view model are still live.
        viewModel.saveSchedule()
        dismiss()
    }

    @Composable
    fun ScheduleContent(onSelected: (Int) -> Unit, onConfirm: () -> Unit) {
        // Each new value emitted by state recomposes the content that reads it.
        val state = viewModel.state.collectAsState()
        // Because it is remembered, the picker's callback reads the current state at the moment of
        // the tap rather than the value from first composition.
        val selected = remember { derivedStateOf { state.value } }
        // This full-screen layer turns any tap outside the sheet into a dismiss.
        Box(modifier = Modifier.fillMaxSize().noRippleClickable { dismiss() }) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    // Swallows taps on the sheet so they don't reach the dismissing background.
                    .noRippleClickable { }
                    .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .navigationBarsPadding()
            ) {
                // The touch target is 40dp in the top-right corner, and the 28dp icon sits centred
                // inside it.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 12.dp, end = 12.dp)
                        .noRippleClickable { dismiss() }
                        .size(40.dp)
                ) {
                    Image(
                        painter = painterResource(2131231228),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center).size(28.dp)
                    )
                }
                Column(modifier = Modifier.fillMaxWidth().padding(top = 22.dp)) {
                    Text(
                        text = stringResource(2131953292),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = AppTextStyles.regular.copy(
                            color = Color.Black,
                            fontSize = 18.sp
                        )
                    )
                    Text(
                        text = stringResource(2131953293),
                        modifier = Modifier.align(Alignment.Start).padding(start = 24.dp, top = 18.dp),
                        style = AppTextStyles.regular.copy(
                            color = Color(18, 12, 58),
                            fontSize = 18.sp
                        )
                    )
                    // A tap on the day that already equals the state value does nothing. With
                    // state 3, tapping 3 is ignored, while tapping 5 calls onSelected(5) and opens
                    // FRIDAY.
                    ScheduleDaysPicker(
                        modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
                        onDaySelected = { day ->
                            if (day != selected.value) {
                                onSelected(day)
                            }
                        }
                    )
                    // Modifier order sets the hit area: the paddings come before
                    // debouncedClickable, so the gaps around the button don't take taps. The
                    // background comes after height, so it fills the 60dp button. The top gap is
                    // 40dp when d_2.S() returns true and 17dp otherwise.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .padding(
                                top = if (com.bumptech.glide.d_2.S()) 40.dp else 17.dp,
                                bottom = 21.dp
                            )
                            .debouncedClickable { onConfirm() }
                            .fillMaxWidth()
                            .height(60.dp)
                            .background(ColorPalette.primary, RoundedCornerShape(8.dp))
                    ) {
                        // The label is centred in the button in white at 16sp.
                        Text(
                            text = stringResource(2131952972),
                            modifier = Modifier.align(Alignment.Center),
                            style = AppTextStyles.regular.copy(
                                color = Color.White,
                                fontSize = 16.sp
                            )
                        )
                    }
                }
            }
        }
    }
}
