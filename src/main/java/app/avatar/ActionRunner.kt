/*
 * Dispatches a no-argument callback to one of eleven branches chosen by kind: the values 0 to 9,
 * plus an else branch for any other value. Each branch casts the four untyped fields to the types
 * it expects and acts on them. The order of those fields differs per kind, so whoever builds an
 * instance must supply values in exactly the order its branch casts them, or invoke throws
 * ClassCastException. The branches confirm a weight entry, record a plan feel, save or share a
 * rendered view as a PNG, confirm a language change, restart an infinite-transition animation,
 * pick an option, save a plan item, start sign-in and validate an IP entry.
 */
package app.avatar

import actions.PendingAction
import analytics.Analytics
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import appcontext.AppContext
import feedback.PlanFeelViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import life.enerjoy.justfit.app.track.TrackServer
import life.enerjoy.justfit.module.profile.LogWeightDialog
import life.enerjoy.justfit.module.settings.lang.LanguageChooseFragment
import logging.EventLogger
import loginstate.Loading
import loginstate.NoNetwork
import model.TrainingPlanFeel
import options.OptionItem
import permissioncheck.PermissionCheck
import permissionmediator.PermissionMediator
import plans.PlanItem
import planstore.PlanStore
import requestcallbacks.RequestCallback
import runtime.StringOutlines
import selection.OptionSelector
import sharecallbacks.ExplainReasonCallback
import sharecallbacks.ScanCompletedListener
import signin.SignInFragment
import textjoin.TextJoin
import tracking.LoginStep
import tracking.LoginTracker
import ui.UiText

/**
 * Runs one of several click actions, chosen by [kind], on the four captured values.
 */
class ActionRunner(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : () -> Unit {

    /**
     * Moves the arguments into the slots that kind 9 reads: the fragment first, the user id
     * second, the loading state third and the session token fourth. Callers can therefore pass the
     * loading state first.
     */
    constructor(
        loading: MutableState<Boolean>,
        fragment: SignInFragment,
        userId: String,
        sessionToken: String
    ) : this(fragment, userId, loading, sessionToken, 9)

    /**
     * Every slot is typed Any?, so each branch needs unchecked casts. A wrong kind or a wrong
     * argument order only shows up here, at click time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val dialog = first as LogWeightDialog
                val onConfirm = second as ((Date, String) -> Unit)?
                val weightState = third as MutableState<String>
                val dateState = fourth as MutableState<Date>
                // The length check runs first, so isValidWeight is never called on an empty
                // string. A null onConfirm means a valid entry is ignored without any feedback.
                // For example, "72.5" with a callback present is passed on unchanged together with
                // the chosen date.
                if (weightState.value.length > 0 && dialog.isValidWeight(weightState.value) && onConfirm != null) {
                    onConfirm(dateState.value, weightState.value)
                }
            }
            1 -> {
                val viewModel = first as PlanFeelViewModel
                val feel = second as TrainingPlanFeel
                val scope = third as CoroutineScope
                val onDone = fourth as () -> Unit
                // The feel is written to the view model before onDone is scheduled. Whatever
                // onDone reads therefore already sees the new value.
                viewModel.lastTrainingPlanFeel.value = feel
                // onDone is launched on the given scope instead of being called inline, so it runs
                // under that scope's dispatcher and lifetime.
                scope.launch { onDone() }
            }
            2 -> {
                val onClick = first as () -> Unit
                val viewRef = second as Ref.ObjectRef<ComposeView?>
                val context = third as Context
                val name = fourth as String
                // onClick runs first, and the event is logged before the view is checked. Both
                // happen even when there is nothing to save.
                onClick()
                val params = mapOf("DoneShare_Method" to "Save")
                val message = StringOutlines.eventMessage(
                    "Done_SharePage_Share_Click",
                    params.toMutableMap(),
                    "event: ",
                    "Done_SharePage_Share_Click",
                    "message"
                )
                EventLogger.getInstance().writer.write(message)
                // viewRef holds the ComposeView once it exists. While it is still null, the click
                // only runs the callback and logs.
                val view = viewRef.element
                if (view != null) {
                    // Wraps the view, the context and the name in one action. The same action can
                    // then be called directly below or handed to the permission request.
                    val saveImage = PendingAction(view, context, name, 19)
                    // Below API 29, writing to shared storage needs WRITE_EXTERNAL_STORAGE at
                    // runtime. From API 29 on, or when the permission is already granted, the save
                    // runs at once.
                    if (Build.VERSION.SDK_INT < 29 &&
                        !PermissionCheck.isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE")
                    ) {
                        // If the context is not a FragmentActivity, no permission can be requested
                        // and the click ends here.
                        val activity = context as? FragmentActivity
                        if (activity != null) {
                            val permissions = listOf(
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            )
                            val mediator = PermissionMediator(activity)
                            val request = mediator.permissions(permissions)
                            request.explainReasonCallback = ExplainReasonCallback(context, 0)
                            // saveImage is not called here. It reaches the request only through
                            // RequestCallback, so whether it runs depends on that callback.
                            request.request(RequestCallback(24, saveImage, context))
                        }
                    } else {
                        saveImage()
                    }
                }
            }
            3 -> {
                val fragment = first as LanguageChooseFragment
                val onSelect = second as (Any?) -> Unit
                val selected = third as MutableState<Any?>
                val shown = fourth as MutableState<Any?>
                // The language is not changed at this point. The selection lambda and both states
                // are packed into an action that is passed to confirmLanguageChange instead of
                // being invoked.
                fragment.confirmLanguageChange(PendingAction(onSelect, selected, shown, 20))
            }
            4 -> {
                val initialValue = first as Number
                val state = second as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                val targetValue = third as Number
                val animationSpec = fourth as AnimationSpec<Any?>
                // The animation is rebuilt only when either end differs, so recomposing with the
                // same values keeps the running animation. Example: 0 to 1 followed again by 0 to
                // 1 changes nothing. Following it with 0 to 2 replaces the animation, so it starts
                // over from 0.
                if (initialValue != state.initialValue || targetValue != state.targetValue) {
                    state.initialValue = initialValue
                    state.targetValue = targetValue
                    state.animation =
                        TargetBasedAnimation(animationSpec, state.typeConverter, initialValue, targetValue, null)
                    // Marking the parent transition, clearing isFinished and setting
                    // startOnTheNextFrame together make the new animation start from its initial
                    // value.
                    state.transition.refreshChildNeeded = true
                    state.isFinished = false
                    state.startOnTheNextFrame = true
                }
            }
            5 -> {
                val selector = first as OptionSelector
                val option = second as OptionItem
                val focusManager = third as FocusManager
                val onSelect = fourth as (OptionItem) -> Unit
                // The check compares identity. Focus is cleared only when a different option is
                // picked, and onSelect runs in both cases.
                if (selector.selected() !== option) {
                    focusManager.clearFocus()
                }
                onSelect(option)
            }
            6 -> {
                val onClick = first as () -> Unit
                val onShare = second as (String) -> Unit
                val viewRef = third as Ref.ObjectRef<ComposeView?>
                val context = fourth as Context
                // onClick and then onShare("Share") run before any image work, even when viewRef
                // is still empty.
                onClick()
                onShare("Share")
                val view: View? = viewRef.element
                if (view != null) {
                    // The view is drawn at its measured size, so it must already be measured. A
                    // width or height of zero makes createBitmap throw.
                    val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))
                    val documentDir = (AppContext.get().getExternalFilesDir(null)?.absolutePath ?: "") + "/document"
                    // The name share.png is fixed, so each share overwrites the previous image in
                    // the document folder.
                    val file = File(documentDir, "share.png")
                    // mkdirs and createNewFile just return false when the folder or file already
                    // exists. Repeated shares therefore reuse the same file.
                    File(documentDir).mkdirs()
                    file.createNewFile()
                    val stream = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.flush()
                    stream.close()
                    // The authority is the package name plus ".fileprovider". getUriForFile throws
                    // unless that provider is declared and exposes this folder.
                    val sharePath =
                        (AppContext.get().getExternalFilesDir(null)?.absolutePath ?: "") + "/document/share.png"
                    val uri = FileProvider.getUriForFile(
                        AppContext.get(),
                        AppContext.get().packageName + ".fileprovider",
                        File(sharePath)
                    )
                    // A SEND intent carries the content URI as its stream extra and is offered
                    // through a chooser titled "Share".
                    val intent = Intent()
                    intent.action = "android.intent.action.SEND"
                    intent.putExtra("android.intent.extra.STREAM", uri)
                    intent.type = "image/*"
                    intent.flags = 1
                    context.startActivity(Intent.createChooser(intent, "Share"))
                }
            }
            7 -> {
                val view: View = first as ComposeView
                val context = second as Context
                val name = third as String
                val onSaved = fourth as (String) -> Unit
                // The file name is built by StringOutlines.prefixed from "workout_share_" and
                // name, and the later steps add ".png".
                val fileName = StringOutlines.prefixed("workout_share_", name)
                val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                // From API 29 the image goes through MediaStore into Pictures. The entry is
                // inserted with is_pending set to 1 while its bytes are written, then updated to 0
                // so that it becomes visible.
                if (Build.VERSION.SDK_INT >= 29) {
                    val values = ContentValues()
                    values.put("_display_name", "$fileName.png")
                    values.put("mime_type", "image/png")
                    values.put("relative_path", Environment.DIRECTORY_PICTURES)
                    values.put("is_pending", 1)
                    val contentResolver = context.contentResolver
                    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    // When insert returns null, nothing is written, and the toast, the analytics
                    // event and onSaved are all skipped.
                    if (uri != null) {
                        contentResolver.openOutputStream(uri)?.use { stream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        }
                        values.clear()
                        values.put("is_pending", 0)
                        contentResolver.update(uri, values, null, null)
                        UiText.showToast(context, 2131952476)
                        Analytics.logEvent("achievement_sharepage_success")
                        onSaved("Save")
                    }
                } else {
                    // Below API 29 the PNG is written straight into the public Pictures folder.
                    // scanFile then registers it with the media store.
                    val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .toString()
                    val file = File(picturesDir, TextJoin.append(fileName, ".png"))
                    File(picturesDir).mkdirs()
                    val stream = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.flush()
                    stream.close()
                    MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null, ScanCompletedListener(1))
                    UiText.showToast(context, 2131952476)
                    onSaved("Save")
                    Analytics.logEvent("achievement_sharepage_success")
                }
            }
            8 -> {
                val scope = first as CoroutineScope
                val store = second as PlanStore
                val item = third as PlanItem
                val onDone = fourth as () -> Unit
                // save and onDone run in sequence in one coroutine. onDone comes only after save
                // returns, and is skipped if save throws.
                scope.launch {
                    store.save(item)
                    onDone()
                }
            }
            9 -> {
                val fragment = first as SignInFragment
                val userId = second as String
                val loading = third as MutableState<Boolean>
                val sessionToken = fourth as String
                // loading is set to true on every click, before the login state is checked.
                loading.value = true
                val viewModel = fragment.viewModel
                val loginState = viewModel.loginState
                // While a request is in flight (state Loading), a click changes only the loading
                // flag, so a second tap starts no second login.
                if (loginState.get() != Loading) {
                    // A missing or unavailable active network sets NoNetwork, and so does an
                    // exception while reading it. No request is sent in these cases.
                    val manager = AppContext.get().getSystemService("connectivity") as ConnectivityManager
                    val activeNetworkInfo: NetworkInfo? =
                        try {
                            manager.activeNetworkInfo
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable) {
                        loginState.set(NoNetwork)
                    } else {
                        // The state becomes Loading before the coroutine starts, so a click that
                        // arrives during requestLogin hits the guard above.
                        loginState.set(Loading)
                        LoginTracker.track(LoginStep.Logging)
                        // The request runs in the view model's scope, so it outlives this click
                        // and follows the view model's lifetime.
                        viewModel.viewModelScope.launch {
                            viewModel.requestLogin(userId, sessionToken)
                        }
                    }
                }
            }
            else -> {
                val onAddress = first as (String) -> Unit
                val onClose = second as () -> Unit
                val input = third as MutableState<String>
                val error = fourth as MutableState<String>
                // Surrounding spaces are removed before validation, and the trimmed text is what
                // onAddress receives.
                val ip = input.value.trim()
                // Empty input, or input that TrackServer.isValidIp rejects, only sets the error
                // text. Only an accepted address calls onAddress and then onClose, in that order.
                if (ip.length == 0) {
                    error.value = "IP cannot be empty"
                } else if (!TrackServer.isValidIp(ip)) {
                    error.value = "Invalid IP: " + ip
                } else {
                    onAddress(ip)
                    onClose()
                }
            }
        }
    }
}
