// Kind 5 reads and builds Compose's packed Offset through its @PublishedApi packedValue and constructor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.subscribe2

import app.deeplink.AutologinData as AuthToken
import app.deeplink.AutologinConfirmFragment as LoginDialog
import app.deeplink.AutologinManager as TokenStore
import actions.Callback
import android.content.Context
import android.icu.text.BreakIterator
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.PlayerView
import async.Launcher
import login.LoginState as AuthEvent
import login.LoginState.Failure as AuthFailure
import login.LoginState.Success as AuthSuccess
import life.enerjoy.justfit.BuildConfig as BuildFlags
import checks.Checks
import collection.ObjectVector
import com.bumptech.glide.f_2
import com.google.gson.Gson
import descriptors.ClassDescriptor
import app.descriptor.DescriptorBuilder
import app.descriptor.SwitchLambda as IndexedLambda
import app.dialog.BaseDialogFragment
import doneevents.DoneEvent
import workout.download.DownloadState
import workout.download.WorkoutDownloadUiState as DownloadUiState
import effects.IndexedDisposable
import frames.Frame
import generated.AnnotatedEnumSerializer
import generated.GeneratedDescriptor
import profile.GoalType as FitnessGoal
import graphics.setAlpha
import guide.WorkoutGuide
import guidepages.GuideOfferFragment
import guidepages.GuidePaywallFragment
import guidepages.GuideTrialFragment
import handles.HandleState
import handles.SelectionState
import state.StateHolder
import java.util.LinkedHashMap
import java.util.Locale
import layout.PendingTask
import lazylist.LazyScrollState
import lazylist.ScrollLayoutInfo
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneClockInFragment
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneEncourageFragment
import life.enerjoy.justfit.workout.data.workout.source.ActivityTemplateDownloadSource as WorkoutSourceCache
import app.camera.preview.LayoutChangeHandler as IndexedLayoutListener
import listing.ItemsAdapter
import logging.AppLogger
import account.AccountManager as LoginManager
import account.LoginState as LoginStatus
import app.main.ui.PremiumState as Membership
import t6.d_2 as EventMessage
import overlay.LayerState
import overlay.PromptState
import analytics.AnalyticsEventBuilder as EventParams
import androidx.media3.common.Player as VideoPlayer
import playerstate.PlayerUiState
import playerstate.StopReason
import app.achievement.WsLocalDataSource as PlanRecords
import processing.FrameProcessor
import app.user.UserPrefs as UserProfile
import prompt.PromptNotShown
import prompt.PromptResult
import prompt.PromptShown
import promptui.PromptTracker
import purchase.RestoreFailure
import purchase.RestoreResult
import purchase.RestoreSuccess
import app.subscribe.SubscribeEvents as RestoreErrors
import restore.RestoreViewModel
import M0.d0_2 as EventFormat
import androidx.compose.runtime.saveable.SaveableStateRegistry as ValueValidator
import scroll.ScrollLogic
import scroll.ScrollableNode
import workout2.WorkoutSession
import stats.WorkoutStats
import tasks.IndexedTask
import text.TextInputValue as InputValue
import textrange.TextRanges
import login.LoginResult as TokenCheckResult
import app.logging.LogHub as Tracker
import uiutil.NavLookup
import uiutil.Toasts
import v4.OptionsDsl as NavOptionsSpec
import v4.PopUpToBuilder as PopUpSpec
import workoutflow.TextInputState
import workoutflow.WorkoutDoneViewModel
import workoutflow.events
import workoutflow.update
import workoutflow.viewModelLazy
import workoutflow.shareState
import workoutflow.WorkoutPlayerViewModel
import app.workout3.RoomTrainingRepository as WorkoutRecords
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Holds a target object and a kind number. invoke casts dest and arg to the types that kind
 * expects and runs one branch: kinds 0 to 28 each have their own, and every other value falls to
 * the GuideTrialFragment branch. A dest or arg of the wrong type for the kind throws
 * ClassCastException, so callers must pair them exactly.
 */
public class SwitchFunction1(@JvmField val dest: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
  /**
   * Returns Unit for side-effect kinds and a computed value for kinds 1, 5, 6, 14, 17, 19, 20, 21,
   * 22 and 23.
   */
  public override fun invoke(arg: Any?): Any? {
    val selected = kind
    val owner = dest
    when (selected) {
      0 -> {
        val fragment = owner as SubscribeFragment
        val result = arg as RestoreResult
        // The restoring flag is cleared before the result is inspected, so loading ends for
        // success, failure and any other result alike.
        fragment.loadingViewModel().restoring.update(false)
        if (result == RestoreSuccess) {
          val message = EventMessage.d("InApp_Subscribe_Restore_Success", "name",
              "InApp_Subscribe_Restore_Success", "event: ", "InApp_Subscribe_Restore_Success")
          Tracker.getInstance().logger.log(message)
          fragment.onRestoreSucceeded()
          return Unit
        }
        if (result is RestoreFailure) {
          // The failure reason goes into the event parameters; when buildParams returns null, an
          // empty LinkedHashMap is passed instead.
          val params = EventParams.buildParams("reason", result.reason, "InApp_Subscribe_Restore_Failed", "name")
          val message = EventFormat.h("InApp_Subscribe_Restore_Failed",
              if (params != null) params.toMutableMap() else LinkedHashMap(), "event: ",
              "InApp_Subscribe_Restore_Failed", "message")
          Tracker.getInstance().logger.log(message)
          return Unit
        }
        // A result that is neither success nor failure only clears the restoring flag.
        return Unit
      }
      1 -> {
        val session = owner as WorkoutSession
        val workoutId = session.workoutId()
        val downloadedCount = session.downloadedCount()
        val totalCount = session.totalCount()
        // Builds a fresh download UI state from the session's current counts, always with 1.0f and
        // DownloadState.Unknown as the last two arguments.
        val uiState = DownloadUiState(workoutId, downloadedCount, totalCount, 1.0f, DownloadState.Unknown)
        return uiState
      }
      2 -> {
        val cache = owner as WorkoutSourceCache
        val eTag = arg as String
        if (BuildFlags.DEBUG) {
          AppLogger
        }
        // Stores the received ETag on the cache; arg must be a non-null String or the cast throws.
        cache.downloadETag = eTag
        return Unit
      }
      3 -> {
        val callback = owner as Callback
        // Runs the stored callback and ignores arg.
        callback.invoke()
        return Unit
      }
      4 -> {
        val node = owner as ScrollableNode
        val coordinates = arg as LayoutCoordinates
        val visibilityNode = node.visibilityNode
        // The coordinates are refreshed on every call, before any visibility check.
        visibilityNode.coordinates = coordinates
        // The focused child is checked at most once per request. If its bounds exist and are not
        // fully inside the viewport, tracking starts and the animation launches. The flag is
        // cleared afterwards whether or not anything ran.
        if (visibilityNode.checkFocusedChild) {
          val bounds = visibilityNode.focusedChildBounds()
          if (bounds != null && !visibilityNode.isFullyVisible(bounds, visibilityNode.viewportSize)) {
            visibilityNode.trackingFocusedChild = true
            visibilityNode.launchAnimation()
          }
        }
        visibilityNode.checkFocusedChild = false
        return Unit
      }
      5 -> {
        val logic = owner as ScrollLogic
        val offset = arg as Offset
        // The scroll result comes back in packed form and is wrapped again as an Offset for the
        // caller.
        val scrolled = logic.performScroll(logic.scope, offset.packedValue, logic.source)
        return Offset(scrolled)
      }
      6 -> {
        val descriptor = owner as ClassDescriptor
        val index = arg as Int
        // Describes one element as its name, a colon and its descriptor's serial name; for
        // example, element 0 named id with serial name kotlin.Int gives "id: kotlin.Int". An index
        // past the element names throws.
        return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName()
      }
      7 -> {
        val inputState = owner as TextInputState
        var value = arg as InputValue
        // Cut the text after 1000 grapheme clusters
        val breakIterator = BreakIterator.getCharacterInstance(Locale.ROOT)
        breakIterator.setText(value.annotatedString.text)
        var boundary = breakIterator.first()
        var count = 0
        while (true) {
          // Each pass moves boundary to the end of the next cluster and counts it, so at count
          // 1000 boundary sits after the 1000th cluster. A 1005-cluster text is cut there, with
          // the cursor collapsed at the cut. A text of exactly 1000 clusters reaches its end
          // first, next() returns -1, and the value is kept unchanged.
          if (count >= 1000 && boundary < value.annotatedString.text.length) {
            val truncated = value.annotatedString.text.substring(0, boundary)
            val selection = TextRanges.pack(boundary, boundary)
            value = InputValue(truncated, selection, 4)
            break
          }
          boundary = breakIterator.next()
          if (boundary == -1) {
            break
          }
          count = count + 1
        }
        // The possibly shortened value is applied only when the state is unlocked and an input
        // session exists; otherwise it is dropped.
        if (!inputState.isLocked() && inputState.inputSession() != null) {
          inputState.valueState.value = value
        }
        return Unit
      }
      8 -> {
        val destinationId = owner as Int?
        val options = arg as NavOptionsSpec
        // Only the two listed destination ids get pop-up options. Because && binds tighter than
        // ||, each comparison has its own null check. A null or any other id leaves options
        // untouched.
        if (destinationId != null && destinationId == 2131361821 || destinationId != null && destinationId == 2131361822) {
          val popUpId: Int = destinationId
          val popUpBuilder = IndexedLambda(4)
          // The pop-up target is the destination itself and starts non-inclusive. IndexedLambda(4)
          // then configures a fresh PopUpSpec, and its inclusive and saveState values overwrite
          // those on options.
          options.popUpToId = popUpId
          options.popUpToInclusive = false
          val popUp = PopUpSpec()
          popUpBuilder.invoke(popUp)
          options.popUpToInclusive = popUp.inclusive
          options.popUpToSaveState = popUp.saveState
        }
        return Unit
      }
      9 -> {
        val adapter = owner as ItemsAdapter<*>
        val observable = adapter.observable
        val items = arg as List<Any?>?
        val oldItems = adapter.items
        // The old range is removed and announced before the new list is set, so observers see a
        // removal followed by an insertion; an empty old list skips the removal notice.
        if (!oldItems.isEmpty()) {
          adapter.items = emptyList()
          observable.notifyRemoved(0, oldItems.size)
        }
        // A null list throws here, after the old items have already been cleared.
        adapter.items = items!!
        observable.notifyInserted(0, items.size)
        return Unit
      }
      10 -> {
        val fragment = owner as WorkoutDoneClockInFragment
        val viewModel = fragment.viewModelLazy.value as WorkoutDoneViewModel
        // Moves to the next step only while sharing is inactive; while it is active the call does
        // nothing.
        if (!viewModel.shareState.isActive()) {
          fragment.navigateNext()
          return Unit
        }
        return Unit
      }
      11 -> {
        val fragment = owner as WorkoutDoneEncourageFragment
        val records = if (Membership.isVip()) PlanRecords else WorkoutRecords
        // The count includes the workout just finished: a missing value counts as 0, so the first
        // completion gives 1.
        val count = (records.completedCountLiveData.value ?: 0) + 1
        val destination: Int
        if (!Membership.isVip()) {
          // For non-VIP users, the 1st and 3rd completions choose a destination by main goal, with
          // a missing goal treated as KeepFit. For example, a completed count of 2 gives count 3,
          // and goal ordinal 1 then gives 2131361943. Other counts use 2131361944.
          if (count == 1 || count == 3) {
            val goal = UserProfile.getUserMainGoal()
            val ordinal = (goal ?: FitnessGoal.KeepFit).ordinal
            if (ordinal == 0) {
              destination = 2131361945
            } else if (ordinal == 1) {
              destination = 2131361943
            } else {
              if (ordinal != 2) {
                // A goal ordinal above 2 throws NoWhenBranchMatchedException.
                throw NoWhenBranchMatchedException()
              }
              destination = if (Membership.isVip()) 0 else 2131361944
            }
          } else {
            destination = 2131361944
          }
        } else {
          destination = 0
        }
        // Destination 0, reached for VIP users, means no navigation; a DoneEvent is pushed to the
        // view model's events instead.
        if (destination != 0) {
          f_2.J(NavLookup.controllerFor(fragment), destination)
          return Unit
        }
        (fragment.viewModelLazy.value as WorkoutDoneViewModel).events.update(DoneEvent)
        return Unit
      }
      12 -> {
        val tracker = owner as PromptTracker
        val result = arg as PromptResult
        // PromptShown maps to Shown and PromptNotShown to NotShown; any other result type throws.
        tracker.state = if (result == PromptShown) {
          PromptState.Shown
        } else {
          if (result !is PromptNotShown) {
            throw NoWhenBranchMatchedException()
          }
          PromptState.NotShown
        }
        return Unit
      }
      13 -> {
        val layerState = owner as LayerState
        val scope = arg as GraphicsLayerScope
        val alpha = layerState.alpha
        // Copies the layer state's current alpha into the graphics layer scope on each call.
        scope.setAlpha(alpha)
        return Unit
      }
      14 -> {
        val player = owner as VideoPlayer
        val context = arg as Context
        // Inflates the layout without attaching it to a parent, then wires the stored player into
        // its PlayerView. The !! throws if the PlayerView id is absent from the inflated view.
        val view: View = LayoutInflater.from(context).inflate(2131558634, null, false)
        val playerView = view.findViewById<PlayerView>(2131362662)!!
        view.addOnLayoutChangeListener(IndexedLayoutListener(playerView, 1))
        playerView.setPlayer(player)
        return view
      }
      15 -> {
        val processor = owner as FrameProcessor
        val frame = arg as Frame?
        if (frame != null) {
          processor.latestFrame = frame
          val executor = processor.executor
          executor.execute(processor.processTask)
          return Unit
        }
        return Unit
      }
      16 -> {
        val serializer = owner as AnnotatedEnumSerializer
        val builder = arg as DescriptorBuilder
        val annotations = serializer.annotations
        // Copies the serializer's annotations onto the descriptor builder.
        builder.annotations = annotations
        return Unit
      }
      17 -> {
        val descriptor = owner as GeneratedDescriptor
        val index = arg as Int
        // Produces the same "name: serialName" text as kind 6, reading the element descriptor
        // through elementDescriptor(index).
        return descriptor.elementNames[index] + ": " + descriptor.elementDescriptor(index).serialName()
      }
      18 -> {
        val vector = owner as ObjectVector
        val content = vector.content
        val size = vector.size
        // Performs tasks in stored order over the first size slots only. Each entry must be a
        // PendingTask or the cast throws.
        for (index in 0 until size) {
          (content[index] as PendingTask).perform()
        }
        return Unit
      }
      19 -> {
        // The Int arg is only cast, so a non-Int throws; dest is returned unchanged for every
        // index.
        arg as Int
        return owner
      }
      20 -> {
        val state = owner as LazyScrollState
        // The drag is negated on the way in and the result negated on the way out. A drag toward
        // an edge the list cannot pass is zeroed and reported as nothing consumed.
        var delta = -(arg as Float)
        if (delta < 0.0f && !state.canScrollForward() || delta > 0.0f && !state.canScrollBackward()) {
          delta = 0.0f
        } else {
          // Entering with more than half a pixel already pending is an illegal state.
          if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
            Checks.illegalState("entered drag with non-zero pending scroll")
          }
          state.scrolling = true
          state.pendingScroll = state.pendingScroll + delta
          // Remainders of half a pixel or less stay in pendingScroll and accumulate across calls.
          // Once more than 0.5 is pending, it is rounded to whole pixels, so 2.6 becomes 3.
          if (Math.abs(state.pendingScroll) > 0.5f) {
            val pending = state.pendingScroll
            val rounded = Math.round(pending)
            var info: ScrollLayoutInfo? = null
            // The fast path shifts the current layout by the rounded amount. It is used only when
            // that shift succeeds and, if an approach layout exists, its shift succeeds too;
            // otherwise info stays null and a remeasure is forced.
            val shifted = (state.layoutInfoState.value as ScrollLayoutInfo).shiftedBy(rounded, !state.hasLookahead)
            if (shifted != null) {
              val approach = state.approachLayoutInfo
              if (approach != null) {
                val shiftedApproach = approach.shiftedBy(rounded, true)
                if (shiftedApproach != null) {
                  state.approachLayoutInfo = shiftedApproach
                  info = shifted
                }
              } else {
                info = shifted
              }
            } else {
              info = shifted
            }
            if (info != null) {
              state.applyLayoutInfo(info, state.hasLookahead, true)
              state.placementInvalidator.value = Unit
              // The amount reported is the pending value before the update minus whatever
              // pendingScroll holds afterwards.
              state.notifyScrolled(pending - state.pendingScroll, info)
            } else {
              val remeasurement = state.remeasurement
              if (remeasurement != null) {
                remeasurement.forceRemeasure()
              }
              state.notifyScrolled(pending - state.pendingScroll, state.currentLayoutInfo())
            }
          }
          // Hand back whatever part of the drag could not be consumed
          if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
            // For example, arg 10 gives delta -10. If -3 is still pending, delta becomes -7,
            // pendingScroll resets to 0 and the method returns 7.
            delta -= state.pendingScroll
            state.pendingScroll = 0.0f
          }
        }
        return -delta
      }
      21 -> {
        val handleState = owner as HandleState
        // Kind 21 returns an IndexedDisposable bound to the handle state with index 6; kind 22
        // does the same for the selection state with index 8.
        return IndexedDisposable(handleState, 6)
      }
      22 -> {
        val selectionState = owner as SelectionState
        return IndexedDisposable(selectionState, 8)
      }
      23 -> {
        val validator = owner as ValueValidator?
        if (validator != null) {
          // With a registry, saveability is delegated to canBeSaved, and a null arg throws on the
          // cast. Without a registry, every value is accepted.
          return validator.canBeSaved(arg as Any)
        }
        return true
      }
      24 -> {
        val dialog: BaseDialogFragment = owner as LoginDialog
        val event = arg as AuthEvent
        // Success dismisses the dialog, Failure shows a toast and then dismisses, and any other
        // login state leaves the dialog open.
        if (event is AuthSuccess) {
          dialog.dismiss()
        }
        if (event is AuthFailure) {
          Toasts.show(2131952386, dialog)
          dialog.dismiss()
        }
        return Unit
      }
      25 -> {
        val token = owner as AuthToken
        val result = arg as TokenCheckResult
        val store = TokenStore
        val ordinal = result.ordinal
        // Ordinal 0 accepts the token: it is cached as JSON, kept as cachedAutologin and marked
        // checked. Ordinal 1 only records in preferences that this token string is not valid.
        // Other ordinals do nothing.
        if (ordinal != 0) {
          if (ordinal == 1) {
            store.preferences().putBoolean("token_not_valid_" + token.token, true)
          }
        } else {
          val json = Gson().toJson(token)
          store.attributionCache = json
          TokenStore.cachedAutologin = token
          store.tokenChecked = true
          // Listeners run only while the user is not logged in; a logged-in user keeps the cached
          // token without notifying them.
          if (LoginManager.loginState.value != LoginStatus.NotLogin) {
            return Unit
          }
          for (listener in TokenStore.listeners) {
            listener.onResult(token)
          }
        }
        return Unit
      }
      26 -> {
        val viewModel = owner as WorkoutPlayerViewModel
        val mediaSources = arg as List<Any?>
        val session = viewModel.session
        val engine = viewModel.engine
        val factory = viewModel.guideFactory
        // A guide is built only when a factory exists, and its job launches only if one was built;
        // otherwise session.guide is set to null.
        val guide = if (factory != null) factory.create(session.program, session.stage, session.workout) as WorkoutGuide else null
        session.guide = guide
        if (guide != null) {
          viewModel.guideJob = Launcher.launchDefault(viewModel.viewModelScope, null, null, IndexedTask(viewModel, null, 7), 3)
        }
        engine.checkThread()
        engine.checkThread()
        engine.setSources(-1, -9223372036854775807L, mediaSources, true)
        engine.setRepeatMode(1)
        engine.setPlayWhenReady(true)
        engine.prepare()
        val holder = viewModel.stateSource.holder as StateHolder<*>
        val uiState = holder.state.value as PlayerUiState
        // When the current UI state has no sticker, the view model's sticker fields are reset to
        // null and zero.
        if (uiState.sticker == null) {
          viewModel.currentSticker = null
          viewModel.stickerShownAt = 0L
          viewModel.stickerDuration = 0L
        }
        val replaced = StopReason.Replaced
        // The first tracker seen for a workout is kept as initialTracker and never overwritten
        // afterwards.
        if (session.workout != null && session.initialTracker == null) {
          session.initialTracker = session.tracker
        }
        // The current tracker is settled here. If the session is not resumed and the tracker is
        // missing or unfinished, a pending switch either stops it (stop reason Replaced) or
        // finishes it as Cancelled, then the switch is cleared; with no pending switch it is only
        // stopped. Otherwise it is finished as Replaced and the switch is cleared.
        run l2@{
          if (!session.resumed) {
            val tracker = session.tracker
            if (tracker == null || !tracker.finished) {
              if (session.pendingSwitch != null) {
                if (session.stopReason == replaced) {
                  val current = session.tracker
                  if (current != null) {
                    current.stop(false)
                  }
                } else {
                  val current = session.tracker
                  if (current != null) {
                    current.finish(StopReason.Cancelled)
                  }
                }
                session.pendingSwitch = null
                session.stopReason = null
                return@l2
              }
              if (tracker != null) {
                tracker.stop(false)
              }
              return@l2
            }
          }
          val tracker = session.tracker
          if (tracker != null) {
            tracker.finish(replaced)
          }
          session.pendingSwitch = null
          session.stopReason = null
        }
        val stats = WorkoutStats
        // Each non-VIP start increments startTimes and logs AllWorkout_Start with the new value; a
        // counter at 4 logs 5.
        if (!Membership.isVip()) {
          stats.startTimes = stats.startTimes + 1
          val startTimes = stats.startTimes
          val params = mapOf("start_times" to startTimes)
          val message = EventFormat.h("AllWorkout_Start",
              if (params != null) params.toMutableMap() else LinkedHashMap(), "event: ",
              "AllWorkout_Start", "message")
          Tracker.getInstance().logger.log(message)
          return Unit
        }
        return Unit
      }
      27 -> {
        val fragment = owner as GuidePaywallFragment
        val result = arg as RestoreResult
        (fragment.restoreViewModelLazy.value as RestoreViewModel).restoring.update(false)
        if (result == RestoreSuccess) {
          val params = EventParams.buildParams("nation", Locale.getDefault().getCountry(), "Guide_Subscribe_Restore_Success", "name")
          val message = EventFormat.h("Guide_Subscribe_Restore_Success",
              if (params != null) params.toMutableMap() else LinkedHashMap(), "event: ",
              "Guide_Subscribe_Restore_Success", "message")
          Tracker.getInstance().logger.log(message)
          fragment.hostActivity().showNextStep()
          return Unit
        }
        if (result is RestoreFailure) {
          RestoreErrors.trackRestoreFailed(result.reason)
          return Unit
        }
        return Unit
      }
      28 -> {
        val fragment = owner as GuideOfferFragment
        val result = arg as RestoreResult
        (fragment.restoreViewModelLazy.value as RestoreViewModel).restoring.update(false)
        if (result == RestoreSuccess) {
          val params = EventParams.buildParams("nation", Locale.getDefault().getCountry(), "Guide_Subscribe_Restore_Success", "name")
          val message = EventFormat.h("Guide_Subscribe_Restore_Success",
              if (params != null) params.toMutableMap() else LinkedHashMap(), "event: ",
              "Guide_Subscribe_Restore_Success", "message")
          Tracker.getInstance().logger.log(message)
          fragment.hostActivity().showNextStep()
          return Unit
        }
        if (result is RestoreFailure) {
          RestoreErrors.trackRestoreFailed(result.reason)
          return Unit
        }
        return Unit
      }
      else -> {
        // Every kind not matched above lands here, including negative values, so an unexpected
        // kind throws ClassCastException unless dest is a GuideTrialFragment.
        val fragment = owner as GuideTrialFragment
        val result = arg as RestoreResult
        (fragment.restoreViewModelLazy.value as RestoreViewModel).restoring.update(false)
        if (result == RestoreSuccess) {
          val params = EventParams.buildParams("nation", Locale.getDefault().getCountry(), "Guide_Subscribe_Restore_Success", "name")
          val message = EventFormat.h("Guide_Subscribe_Restore_Success",
              if (params != null) params.toMutableMap() else LinkedHashMap(), "event: ",
              "Guide_Subscribe_Restore_Success", "message")
          Tracker.getInstance().logger.log(message)
          fragment.hostActivity().showNextStep()
          return Unit
        }
        if (result is RestoreFailure) {
          RestoreErrors.trackRestoreFailed(result.reason)
          return Unit
        }
        return Unit
      }
    }
  }
}
