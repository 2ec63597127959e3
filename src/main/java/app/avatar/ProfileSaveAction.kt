/*
 * Saves one edited profile attribute held in a Compose MutableState, choosing the store by premium
 * status. Kinds 0, 1, 6 and the default only wrap a fresh action of a save kind and hand it to
 * fragment.runIfNetworkAvailable, so the save runs through that gate. Save kinds 2 to 5 cast the
 * held value. For VIP users they then write WsUserInfoStore and launch a body update in the view
 * model's scope, and for others they write local prefs. Every save kind ends by calling d() on the
 * fragment's nav controller.
 */
package app.avatar

import M0.*
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.achievement.WsUserInfoStore
import app.beatmap.CursorUtil
import app.coroutine.context.DelayUtils
import app.helpers.AppUtils
import app.background.LevelServices
import app.compose2.FocusPart
import app.main.ui.PremiumState
import app.billing2.UserDataStore
import app.ui.helpers.UiHelpers
import app.ui2.ComposeUtils2
import app.units.UnitValue
import app.units.UnitValuePair
import app.user.UserPrefs
import app.util4.UserInfoKey
import java.time.LocalDate
import units.UnitSystem
import v4.d
import java.util.Calendar
import life.enerjoy.justfit.module.profile.ProfileAttributeFragment

/**
 * The value in valueHolder must match the cast each kind makes: UnitValue for 2 and 5,
 * UnitValuePair for 3 and a Number for 4, or the cast throws.
 */
internal class ProfileSaveAction(
    private val fragment: ProfileAttributeFragment,
    private val valueHolder: MutableState<Any?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kinds 0, 1, 6 and the default hand the matching save kind (3, 2, 4, 5) to the fragment
        when (kind) {
            0 -> {
                fragment.runIfNetworkAvailable(
                    ProfileSaveAction(
                        fragment,
                        valueHolder, 3
                    )
                )
            }
            1 -> {
                fragment.runIfNetworkAvailable(
                    ProfileSaveAction(
                        fragment,
                        valueHolder, 2
                    )
                )
            }
            2 -> {
                var viewModel = fragment.getProfileViewModel()
                val value = valueHolder.value as UnitValue
                if (PremiumState.isVip()) {
                    WsUserInfoStore.setUnitSystem(value.unitSystem)
                    // The metric height is divided by 10 before storing, so a converted 1750 is
                    // stored as 175.0; the non-VIP branch uses the same formula.
                    val height = CursorUtil.convertHeight(value, UnitSystem.Metric) / 10f
                    val store = WsUserInfoStore
                    store.userHeight = height
                    // The body update gets flag 1 here and flag 0 for weight in kind 5.
                    DelayUtils.launch(
                        viewModel.viewModelScope, null,
                        null, DoubleBodyUpdate(value, null, 1), 3
                    )
                } else {
                    val height = CursorUtil.convertHeight(value, UnitSystem.Metric) / 10f
                    UserPrefs.setUserHeight(height)
                    UserPrefs.setUserUnitSystem(value.unitSystem)
                }
                ComposeUtils2.findNavController(fragment).d()
            }
            3 -> {
                var viewModel = fragment.getProfileViewModel()
                val value = valueHolder.value as UnitValuePair
                // Goal and current are both converted, but current is only used for the non-VIP
                // plan length below.
                val goal = AppUtils.toCentimeters(
                    UnitValue(
                        value.unitSystem,
                        value.goalValue
                    )
                )
                val unitSystem = value.unitSystem
                val current = AppUtils.toCentimeters(
                    UnitValue(
                        unitSystem,
                        value.currentValue
                    )
                )
                if (PremiumState.isVip()) {
                    WsUserInfoStore.setUnitSystem(unitSystem)
                    val store = WsUserInfoStore
                    store.goalWeight = goal
                    DelayUtils.launch(
                        viewModel.viewModelScope, null,
                        null, FloatBodyUpdate(goal, null), 3
                    )
                } else {
                    UserPrefs.setUserGoalWeight(goal)
                    UserPrefs.setUserUnitSystem(unitSystem)
                    // Plan days come from a fixed spec for the new guide version, otherwise from
                    // goal versus current. The result is stored as GuidePlanDays, which
                    // WeightChartBuilder reads with 28 as its default.
                    val planDays = if (LevelServices.getSecondary().loadGuideVersion() ===
                        FocusPart.New_0614_Statement_FocusParts
                    ) {
                        UiHelpers.createSizeSpec(false).days
                    } else {
                        UiHelpers.computeSizeSpec(goal, current).days
                    }
                    UserPrefs.storage.putInt(
                        planDays, "GuidePlanDays"
                    )
                }
                ComposeUtils2.findNavController(fragment).d()
            }
            4 -> {
                var viewModel = fragment.getProfileViewModel()
                // toInt truncates, so 29.9 becomes 29.
                val intValue = (valueHolder.value as Number).toInt()
                if (PremiumState.isVip()) {
                    val store = WsUserInfoStore
                    store.userAge = intValue
                    DelayUtils.launch(
                        viewModel.viewModelScope, null,
                        null, IntBodyUpdate(intValue, null), 3
                    )
                } else {
                    // Non-VIP users get a birthday instead of an age. The year is this year minus
                    // the age, and set(year, 1, 1) uses Calendar's zero-based month, so it is 1
                    // February of that year with the current time of day kept.
                    var calendar = Calendar.getInstance()
                    val year = LocalDate.now().minusYears(intValue.toLong()).year
                    calendar.set(year, 1, 1)
                    val timeInMillis = calendar.timeInMillis
                    UserDataStore.putValue(
                        UserInfoKey(
                            "userBirthday",
                            2
                        ), timeInMillis
                    )
                }
                ComposeUtils2.findNavController(fragment).d()
            }
            5 -> {
                var viewModel = fragment.getProfileViewModel()
                val value = valueHolder.value as UnitValue
                if (PremiumState.isVip()) {
                    WsUserInfoStore.setUnitSystem(value.unitSystem)
                    // Weight goes through the same toCentimeters converter as the goal weight in
                    // kind 3, on both branches.
                    val weight = AppUtils.toCentimeters(value)
                    val store = WsUserInfoStore
                    store.userWeight = weight
                    DelayUtils.launch(
                        viewModel.viewModelScope, null,
                        null, DoubleBodyUpdate(value, null, 0), 3
                    )
                } else {
                    UserPrefs.setUserWeight(
                        AppUtils.toCentimeters(value)
                    )
                    UserPrefs.setUserUnitSystem(value.unitSystem)
                }
                ComposeUtils2.findNavController(fragment).d()
            }
            6 -> {
                fragment.runIfNetworkAvailable(
                    ProfileSaveAction(
                        fragment,
                        valueHolder, 4
                    )
                )
            }
            else -> {
                fragment.runIfNetworkAvailable(
                    ProfileSaveAction(
                        fragment,
                        valueHolder, 5
                    )
                )
            }
        }
    }
}
