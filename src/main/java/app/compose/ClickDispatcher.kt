/*
 * Routes one click to one of many unrelated actions, picked by the integer kind given at
 * construction, and casts the receiver to the type that action expects. A kind paired with the
 * wrong receiver fails with a ClassCastException at click time. Most branches close a screen
 * through its navigation controller, dismiss a dialog or sheet, or call a stored callback. The
 * restore branches log a click event, raise a loading flag and start a purchase restore, passing a
 * callback tagged with its own kind. Any kind without a branch wraps another listener and drops
 * clicks that come too soon after the last accepted one.
 */
package app.compose

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.backHandler
import androidx.activity.handleBack
import androidx.lifecycle.viewModelScope
import app.activities2.ReviewViewModel
import utils.EventHelpers
import app.animation.InsetsUtils
import app.animation.delegate
import app.animation.hideIme
import app.navigation.navigateBack
import app.avatar.AvatarViewModel
import app.avatar.LoadCoroutine
import app.avatar.ProfileOptionAction
import app.billing4.BillingFacade
import androidx.appcompat.app.AlertDialog
import app.coroutine.context.DelayUtils
import app.databinding.ActionBinding
import android.app.Dialog
import app.dispatch3.ThunkDispatcher
import app.fragment.PageOperation
import app.fragment.ViewEventType
import gdpr.GdprManager
import app.debug.DebugLogger as LogManager
import app.main.tab.TabType
import app.main.ui.MainSharedViewModel
import app.main.ui.PremiumState
import app.model.type.ActionType
import app.workout.signal.WorkoutEndSignal as NavigationEvent
import profile.ui.CallbackDispatcher
import profile.ui.ProfileItemDelegate
import profile.ui.ProfileWeightChartItem
import app.settings3.SettingsAccountItem
import app.settings3.SettingsItem
import app.sheet.PausableSheet
import app.subscribe2.RestoreCallback
import app.subscribe2.SubscribeDailyDiscountFragment
import app.subscribe2.SubscribeLuckyDrawFragment
import app.subscribe2.SubscribeNewcomerFragment
import app.subscribe2.SubscribeSpecialDiscountFragment
import app.textfield.ClearableInput
import app.textfield.PasswordToggle
import app.textfield.TappableItem
import app.ui2.ComposeUtils2
import app.workout.review.WorkoutPlayBackFragment
import com.bumptech.glide.f_2
import com.google.android.material.datepicker.h0
import com.google.android.material.datepicker.MaterialDatePicker
import kotlin.jvm.internal.H_2
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.heart.HeartDetectFragment
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneBuildMuscleReviewFragment
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneClockInFragment
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneLossWeightReviewFragment
import life.enerjoy.justfit.module.login.ResetPasswordFragment
import life.enerjoy.justfit.module.login.SubmitSuccessFragment
import life.enerjoy.justfit.module.profile.ProfileAttributeFragment
import life.enerjoy.justfit.module.profile.ProfileEditFragment
import life.enerjoy.justfit.module.profile.ProfilePhotoFragment
import life.enerjoy.justfit.module.profile.web.ProfileWebActivity
import life.enerjoy.justfit.module.settings.SettingsFragment

/**
 * Both values are fixed for the instance's life, so one receiver can back several listeners that
 * each do a different action.
 */
class ClickDispatcher(private val receiver: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> ComposeUtils2.findNavController(receiver as ResetPasswordFragment).navigateBack()
            1 -> ComposeUtils2.findNavController(receiver as SubmitSuccessFragment).navigateBack()
            2 -> {
                val clearable = receiver as ClearableInput
                // A null input does nothing, and onCleared is not called either.
                clearable.input?.let { field ->
                    field.text?.clear()
                    // onCleared runs after the text is emptied, so it sees an empty field.
                    clearable.onCleared()
                }
            }
            3 -> (receiver as TappableItem).onTap()
            4 -> {
                val toggle = receiver as PasswordToggle
                toggle.textView?.let { field ->
                    val pos = field.selectionEnd
                    // A masked field is shown as plain text by clearing the method. Any other
                    // state, including some other transformation, becomes masked.
                    if (toggle.textView?.transformationMethod is PasswordTransformationMethod) {
                        field.transformationMethod = null
                    } else {
                        field.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when the field has no selection, and setSelection would
                    // reject that value.
                    if (pos >= 0) {
                        field.setSelection(pos)
                    }
                    toggle.onToggled()
                }
            }
            5 -> {
                val dialog = receiver as AlertDialog
                // Consent is recorded before the dialog goes away.
                GdprManager.setMarketingGranted(true)
                dialog.dismiss()
            }
            // Unlike dismiss, cancel also notifies any cancel listener set on the dialog.
            6 -> (receiver as Dialog).cancel()
            7 -> {
                val fragment = receiver as ProfileAttributeFragment
                val activity = fragment.requireActivity()

                // The keyboard is hidden before leaving. A focused view supplies the window token.
                // Otherwise the decor view's insets controller is asked, and if none is found
                // nothing is hidden.
                val currentFocus = activity.currentFocus
                if (currentFocus != null) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(currentFocus.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS)
                } else {
                    InsetsUtils.findController(activity.window.decorView)?.let {
                        it.delegate.hideIme()
                    }
                }
                ComposeUtils2.findNavController(fragment).navigateBack()
            }
            8 -> {
                val fragment = receiver as ProfileEditFragment
                (fragment.editViewModel as MainSharedViewModel).selectTab(TabType.Profile, "")
                ComposeUtils2.findNavController(fragment).navigateBack()
            }
            9 -> {
                val fragment = receiver as ProfilePhotoFragment
                val vm = fragment.photoViewModel as AvatarViewModel
                // Users without premium get the avatar set straight from the remote URL value,
                // which must be a non-null String or the cast fails. Premium users get a load
                // coroutine launched in the model's scope instead. Both paths leave the screen
                // without waiting for that coroutine.
                if (!PremiumState.isVip()) {
                    vm.setAvatarUrl(vm.remoteUrl.value as String)
                } else {
                    DelayUtils.launch(vm.viewModelScope, null, null, LoadCoroutine(vm, null), 3)
                }
                ComposeUtils2.findNavController(fragment).navigateBack()
            }
            // Kinds 10 and 14 share ProfileItemDelegate but expect its handler to be of different
            // types.
            10 -> ((receiver as ProfileItemDelegate).handler as ProfileOptionAction).invoke()
            11 -> (receiver as ProfileWeightChartItem).logWeightClick.invoke()
            12 -> ComposeUtils2.findNavController(receiver as HeartDetectFragment).navigateBack()
            13 -> (receiver as PausableSheet).dismissSheet()
            14 -> ((receiver as ProfileItemDelegate).handler as () -> Any?).invoke()
            15 -> (receiver as ProfileWebActivity).backHandler().handleBack()
            16 -> {
                (receiver as MaterialDatePicker<*>).h0()
                throw NullPointerException()
            }
            17 -> ComposeUtils2.findNavController(receiver as SettingsFragment).navigateBack()
            // A null onClick makes the click do nothing.
            18 -> (receiver as SettingsAccountItem).onClick?.invoke()
            19 -> (receiver as SettingsItem).onClick?.invoke()
            20 -> {
                val fragment = receiver as SubscribeDailyDiscountFragment
                // Each restore branch logs the click, posts true to the loading flag, then starts
                // the restore. The callback's kind (27 here, 28 and 29 in the sibling branches)
                // chooses how the result is handled.
                val message = EventHelpers.eventMessage("InApp_Subscribe_Restore_Click", "name",
                    "InApp_Subscribe_Restore_Click", "event: ", "InApp_Subscribe_Restore_Click")
                LogManager.getInstance().sink.log(message)
                fragment.viewModel.loading.post(true)
                BillingFacade.restorePurchases(fragment.activity, null, null, null, null,
                    CallbackDispatcher(fragment, 27), 124)
            }
            21 -> {
                val fragment = receiver as SubscribeLuckyDrawFragment
                // The restore click is logged only when the screen was opened with from equal to
                // "iap". Loading and the restore happen either way.
                if (fragment.from == "iap") {
                    val message = EventHelpers.eventMessage("InApp_Subscribe_Restore_Click", "name",
                        "InApp_Subscribe_Restore_Click", "event: ", "InApp_Subscribe_Restore_Click")
                    LogManager.getInstance().sink.log(message)
                }
                fragment.viewModel.loading.post(true)
                BillingFacade.restorePurchases(fragment.activity, null, null, null, null,
                    CallbackDispatcher(fragment, 28), 124)
            }
            22 -> {
                // The stored runnable is cleared after it runs, so later clicks do nothing until
                // it is set again.
                val handler = receiver as H_2
                (handler.a as Runnable?)?.run()
                handler.a = null
            }
            23 -> {
                val fragment = receiver as SubscribeNewcomerFragment
                val message = EventHelpers.eventMessage("InApp_Subscribe_Restore_Click", "name",
                    "InApp_Subscribe_Restore_Click", "event: ", "InApp_Subscribe_Restore_Click")
                LogManager.getInstance().sink.log(message)
                fragment.viewModel.loading.post(true)
                BillingFacade.restorePurchases(fragment.activity, null, null, null, null,
                    CallbackDispatcher(fragment, 29), 124)
            }
            24 -> {
                val fragment = receiver as SubscribeSpecialDiscountFragment
                val message = EventHelpers.eventMessage("InApp_Subscribe_Restore_Click", "name",
                    "InApp_Subscribe_Restore_Click", "event: ", "InApp_Subscribe_Restore_Click")
                LogManager.getInstance().sink.log(message)
                fragment.viewModel.loading.post(true)
                // This branch hands the result to RestoreCallback instead of CallbackDispatcher.
                BillingFacade.restorePurchases(fragment.activity, null, null, null, null,
                    RestoreCallback(fragment, 0), 124)
            }
            25 -> {
                val fragment = receiver as WorkoutDoneBuildMuscleReviewFragment

                // For premium users, the hosting WorkoutActivity first gets the chance to consume
                // the back press. A navigation event is posted only when the host is some other
                // activity, is null, or declines. Other users pass the nav controller and this
                // screen's destination id to f_2.J.
                if (PremiumState.isVip()) {
                    val activity = fragment.activity as? WorkoutActivity
                    if (activity == null || !activity.consumeBackPress()) {
                        (fragment.reviewViewModel.value as ReviewViewModel).navigationEvents.post(NavigationEvent)
                    }
                } else {
                    f_2.J(ComposeUtils2.findNavController(fragment), R.id.wd_buildmusclereview)
                }
            }
            26 -> (receiver as WorkoutDoneClockInFragment).handleBackPress()
            27 -> {
                val fragment = receiver as WorkoutDoneLossWeightReviewFragment
                // Same flow as kind 25, with this fragment's own model and destination id.
                if (PremiumState.isVip()) {
                    val activity = fragment.activity as? WorkoutActivity
                    if (activity == null || !activity.consumeBackPress()) {
                        (fragment.viewModel.value as ReviewViewModel).navigationEvents.post(NavigationEvent)
                    }
                } else {
                    f_2.J(ComposeUtils2.findNavController(fragment), R.id.wd_lossweightreview)
                }
            }
            28 -> {
                (receiver as WorkoutPlayBackFragment).let { fragment ->
                    (fragment.binding!! as ActionBinding).actionButton.isClickable = false
                    (fragment.viewModel as ReviewViewModel).let { vm ->
                        vm.planLiveData.post(PageOperation(ActionType.PLAY_BACK, ViewEventType.Remove))
                        // The plan update that removes the play-back item is posted before the
                        // workout event.
                        vm.workoutEvents.post(true)
                    }
                }
            }
            else -> {
                // Ignores clicks that come sooner than the view's configured interval after the last one
                val listener = receiver as View.OnClickListener
                // A null view offers nowhere to store the timestamp, so the click is dropped.
                if (view != null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // With no stored time, -1001 is used, so the first click always passes:
                    // elapsed is the current time plus 1001, well above any ordinary interval.
                    val lastClick = if (view.getTag(1123460103) != null) {
                        view.getTag(1123460103) as Long
                    } else {
                        -1001L
                    }
                    val elapsed = currentTimeMillis - lastClick
                    val interval = if (view.getTag(1123461123) != null) {
                        view.getTag(1123461123) as Long
                    } else {
                        1000L
                    }
                    // Example with the default interval: last accepted click at 5000 ms. A click
                    // at 5800 gives 800 and is dropped; one at 6000 gives 1000 and passes.
                    if (elapsed >= interval) {
                        // The time is stored before delegating, so a click fired from inside the
                        // listener is measured against this one. Dropped clicks never update it,
                        // so the window always runs from the last accepted click.
                        view.setTag(1123460103, currentTimeMillis)
                        listener.onClick(view)
                    }
                }
            }
        }
    }
}
