/*
 * Packs many unrelated zero-argument actions into one function object, chosen by an integer kind
 * and applied to an untyped target. Each call to invoke casts target to the type its kind expects,
 * so the caller must pair every kind with a matching object, or the cast throws. Side-effect
 * branches return Unit, and the other branches return whatever they built or looked up, such as a
 * DAO helper, a Retrofit service, an input connection or a float. Kinds 0 to 28 each have their
 * own branch, and any other value falls into the WSGuideFragment branch.
 */
package app.db.query

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.core.content.FileProvider
import androidx.fragment.app.o
import androidx.lifecycle.j
import androidx.lifecycle.viewModelScope
import app.animation.ActivityOptionsHelper
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.api2.DeviceRuleApi
import app.avatar.AvatarViewModel
import app.avatar.ProfileChooseFragment
import app.avatar.UploadState
import app.callback.ActionCallback
import app.composition.RecomposerCore
import androidx.compose.runtime.State
import app.config.DatabaseHolder
import app.coroutines.CacheCleaner
import androidx.sqlite.SQLiteDriver as ContentCaptureWrapper
import app.delegate.DelegateOwnerA
import app.delegate.DelegateOwnerB
import app.delegate.helpers.DelegateHelper
import app.delegate.items.DelegateItem
import app.eventlog.EventLog
import app.bridelix.animation.FourMinAlertManager
import app.fragment.StackTransaction
import app.json.DatabaseAdapters
import app.menu.ContextMenuDataSource
import app.network3.CallDelegatingAdapterFactory
import app.network3.NetworkHolder
import app.nps.NpsFragment
import app.player.PlayerHolder
import app.coroutines.PushAlarmScheduler
import app.push.db.PushDaoHelper
import app.registry.ActionHolder2
import app.registry.ActionSpec
import app.screens.BoostOnboardingFragment
import app.ui.text.AnchorLinker
import app.ui.text.TextInputHolder
import app.ui.util.UiHelpers
import app.ui2.ComposeUtils2
import app.profile.TrackingHelper
import app.workout.handlers.WorkoutHandler
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.enerjoy.account.sync.action.db.ActionDatabase_Impl
import life.enerjoy.customtracker.core.CustomTrackerDatabase_Impl
import life.enerjoy.justfit.R
import life.enerjoy.justfit.module.profile.LogWeightDialog
import life.enerjoy.justfit.module.profile.ProfileAttributeFragment
import life.enerjoy.justfit.module.profile.ProfileEditFragment
import life.enerjoy.justfit.module.profile.ProfilePhotoFragment
import life.enerjoy.justfit.lanvafen.boost.WSBoostDetailFragment
import life.enerjoy.justfit.lanvafen.guide.WSGuideFragment
import life.enerjoy.push.db.PushDataBase_Impl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import androidx.compose.runtime.Recomposer

/** Runs one of several actions on [target], selected by [kind]. */
class DispatchFunction(val target: Any?, val kind: Int) : () -> Any? {
    /**
     * No state is kept between calls, so the same instance can be invoked repeatedly, and each
     * call repeats its branch's work.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as ActionCallback).invoke()
            // The branch yields Unit explicitly, so the result is the same whatever the callback's
            // invoke returns.
            Unit
        }

        1 -> (target as ContextMenuDataSource).provide()
        2 -> (target as ActionHolder2).close()
        3 -> {
            val remoteAction = target as RemoteAction
            val intent = remoteAction.actionIntent
            // From API 34 the PendingIntent is sent with an options bundle prepared by
            // ActivityOptionsHelper, and a CanceledException is caught and ignored on that path.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    intent.send(
                        ActivityOptionsHelper.configure(ActivityOptions.makeBasic())
                            .toBundle(),
                    )
                } catch (_: PendingIntent.CanceledException) {
                    // Intent was canceled, continue with the flow
                }
            } else {
                // Below API 34 the plain send overload is used, with no options bundle.
                intent.send()
            }
        }

        4 -> {
            val handler = target as WorkoutHandler
            // A detached handler gets ActionSpec.EMPTY instead, so UiHelpers.resolve is only
            // reached while isAttached is true.
            if (handler.isAttached) UiHelpers.resolve(handler) else ActionSpec.EMPTY
        }

        5 -> {
            val db = target as CustomTrackerDatabase_Impl
            DatabaseAdapters(db)
        }

        6 -> {
            CacheCleaner.clean(target as CacheCleaner)
            Unit
        }

        // Casting through Number lets the State hold any numeric type. For example, an Int 3 comes
        // out as 3.0f.
        7 -> ((target as State<*>).value as Number).toFloat()
        8 -> {
            ComposeUtils2.navController(target as WSBoostDetailFragment).popBackStack()
            Unit
        }

        9 -> {
            val fragment = target as BoostOnboardingFragment
            fragment.startBoost()
            // The same event name goes to both the tracking helper and the event log, after
            // startBoost has already run.
            TrackingHelper.trackEvent("Boost_Onboarding_Start_Click", mutableMapOf())
            EventLog.getInstance().writer.log("event: Boost_Onboarding_Start_Click")
            Unit
        }

        10 -> {
            val anchorLinker = target as AnchorLinker
            (anchorLinker.view as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }

        11 -> {
            val holder = target as TextInputHolder
            // Passing false marks the connection as not a full editor, per the BaseInputConnection
            // constructor.
            BaseInputConnection(holder.view, false)
        }

        12 -> {
            val delegate = target as DelegateOwnerA
            // The callback is cleared before invalidating, and then semantics, layout and draw are
            // invalidated in that order. The branch reports true.
            delegate.callback = null
            DelegateHelper.invalidateSemantics(delegate)
            DelegateHelper.invalidateLayout(delegate)
            DelegateHelper.invalidateDraw(delegate)
            true
        }

        13 -> {
            val delegate = target as DelegateOwnerB
            // Same sequence as kind 12, applied to the other owner type.
            delegate.callback = null
            DelegateHelper.invalidateSemantics(delegate)
            DelegateHelper.invalidateLayout(delegate)
            DelegateHelper.invalidateDraw(delegate)
            true
        }

        14 -> {
            val db = target as PushDataBase_Impl
            PushDaoHelper(db)
        }

        15 -> {
            val networkHolder = target as NetworkHolder
            val builder = Retrofit.Builder()
            PushAlarmScheduler.prepare()
            val retrofit = builder
                .baseUrl("https://www.google.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CallDelegatingAdapterFactory())
                .client(networkHolder.httpClient.value)
                .build()
            // The service's calls go through the holder's HTTP client and the delegating call
            // adapter, with Gson converting bodies.
            retrofit.create(DeviceRuleApi::class.java)
        }

        16 -> {
            val db = target as ActionDatabase_Impl
            DatabaseHolder(db)
        }

        17 -> {
            val wrapper = target as ContentCaptureWrapper
            // The path ":memory:" asks the SQLite driver for an in-memory database rather than a
            // file.
            wrapper.open(":memory:")
        }

        18 -> {
            val delegate = target as DelegateItem
            DelegateHelper.invalidateDraw(delegate)
            Unit
        }

        19 -> {
            val fragment = target as NpsFragment
            fragment.dismiss()
            Unit
        }

        20 -> {
            val recomposer = target as RecomposerCore
            // The frame continuation is taken while stateLock is held, so the take and the state
            // check happen as one step.
            val continuation = synchronized(recomposer.stateLock) {
                val pending = recomposer.takeFrameContinuation()
                // At or below ShuttingDown, the method throws a CancellationException whose cause
                // is the recomposer's closeCause. Whatever takeFrameContinuation returned is then
                // discarded without being resumed.
                if (recomposer.state.value <= Recomposer.State.ShuttingDown) {
                    val operationCancelledException = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                    operationCancelledException.initCause(recomposer.closeCause)
                    throw operationCancelledException
                }
                pending
            }
            // Resuming happens after the synchronized block ends, so the continuation's code never
            // runs while stateLock is held. A null result means nothing was waiting.
            if (continuation == null) {
                Unit
            } else {
                continuation.resumeWith(Result.success(Unit))
            }
        }

        21 -> {
            val dialog = target as LogWeightDialog
            dialog.dismissInternal(false, false)
            Unit
        }

        22 -> {
            val fragment = target as ProfileAttributeFragment
            val args = fragment.arguments
            // The safe call makes missing arguments compare as null, which is not
            // "SignUpFragment", so a fragment without arguments pops the back stack.
            if (args?.getString("source") == "SignUpFragment") {
                ComposeUtils2.navController(fragment).navigate(
                    R.id.action_profileAttributeFragment_to_profileEditFragment,
                    null,
                    null,
                )
            } else {
                ComposeUtils2.navController(fragment).popBackStack()
            }
            Unit
        }

        23 -> {
            val fragment = target as ProfileChooseFragment
            val fileDir =
                fragment.T().externalMediaDirs.first().path + "/myImage/"
            File(fileDir).mkdirs()
            // The file is named by the current time in milliseconds. For example, 1700000000000
            // gives "1700000000000.jpg" inside the myImage folder.
            val img = File(fileDir, "${System.currentTimeMillis()}.jpg")
            // The same File is recorded in the shared state and on the fragment before any context
            // check. So with a null context the file is still recorded, but no camera intent is
            // sent.
            fragment.sharedState().capturedFile = img
            fragment.pendingCameraFile = img
            val context = fragment.context
            if (context != null) {
                val takePicture =
                    Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
                val uri = FileProvider.getUriForFile(
                    context,
                    "fitness.home.workout.weight.loss.fileprovider",
                    img,
                )
                // EXTRA_OUTPUT tells the capture activity to write the image to this content URI
                // rather than return a thumbnail.
                takePicture.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri)
                val resInfoList = context.packageManager
                    .queryIntentActivities(takePicture, PackageManager.MATCH_DEFAULT_ONLY)
                // Each activity that can handle the capture intent gets read and write access to
                // the URI, so whichever camera app is picked can write the image.
                for (resolveInfo in resInfoList) {
                    context.grantUriPermission(
                        resolveInfo.activityInfo.packageName,
                        uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION,
                    )
                }
                try {
                    fragment.takePictureLauncher.launch(takePicture)
                } catch (_: Exception) {
                }
            }
            Unit
        }

        24 -> {
            val fragment = target as ProfileEditFragment
            ComposeUtils2.navController(fragment).navigate(R.id.action_profileEditFragment_to_fragment_profile_photo, null, null)
            Unit
        }

        25 -> {
            val fragment = target as ProfilePhotoFragment
            // The transaction slides the new fragment in from the right on entry and uses no
            // animation when popped.
            val transaction = StackTransaction(fragment.o())
            transaction.enterAnim = R.anim.slide_in_right
            transaction.exitAnim = R.anim.slide_out_left
            transaction.popEnterAnim = R.anim.no_transition
            transaction.popExitAnim = R.anim.no_transition
            transaction.add(R.id.fl_action, ProfileChooseFragment(), null)
            // Pushing onto the back stack under "ProfilePhoto" lets back navigation remove the
            // added ProfileChooseFragment.
            transaction.addToBackStack("ProfilePhoto")
            transaction.commit(true, true)
            Unit
        }

        26 -> {
            val viewModel = target as AvatarViewModel
            val remoteUrl = viewModel.remoteUrl
            val state = viewModel.uiState
            val localUrl = viewModel.localUrl
            when {
                // Equal remote and local URLs are checked first, so they set Fail even while an
                // upload is running. For example, both "a" gives Fail.
                remoteUrl.value == localUrl.value -> {
                    state.j(UploadState.Fail)
                }

                // An upload already in progress makes repeated invocations do nothing.
                state.value == UploadState.Uploading -> {}
                else -> {
                    // Uploading is set before the coroutine starts, so an immediate second call
                    // hits the branch above instead of starting a second upload.
                    state.j(UploadState.Uploading)
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.uploadAvatar()
                    }
                }
            }
            Unit
        }

        27 -> (target as PlayerHolder).create()
        // As with kind 7, going through Number makes the float conversion independent of how the
        // value is boxed.
        28 -> ((target as Animatable<Float, AnimationVector1D>).currentValue() as Number).toFloat()
        else -> {
            // Every kind outside 0 to 28, negatives included, ends up here, so this cast fails for
            // any other target type.
            val fragment = target as WSGuideFragment
            // The flag is reset before dismissGuide runs.
            FourMinAlertManager.morningAlertChecked = false
            fragment.dismissGuide(false)
            Unit
        }
    }
}
