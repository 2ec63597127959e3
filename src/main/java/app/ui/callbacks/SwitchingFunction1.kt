/*
 * Packs many unrelated one-argument callbacks into a single Function1 whose behaviour is chosen by
 * the integer caseId given at construction. firstArg and secondArg hold the values each case
 * captured, and invoke's parameter is the value the caller passes at call time. The cases cover
 * window-insets layout fixes, event delivery, scroll and fling forwarding, graphics-layer
 * animation, Compose layout placement, disposable effects, auto-login results, deep-link JSON
 * searches, purchase-result handling and navigation option setup. Each case casts the captured
 * values to the exact types it expects, so a caseId paired with mismatched arguments fails with a
 * ClassCastException on the first call.
 */
package app.ui.callbacks

import account.AccountManager
import account.LoginState
import achievements.AchievementLoader
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.k
import androidx.media3.ui.PlayerView
import com.bumptech.glide.f_2
import composables.ComposableBlock
import app.databinding.DailyDiscountBinding
import databinding.FeedbackLayout
import ie.FragmentBinding
import app.databinding.SpinBinding
import app.databinding.SubscribeNewcomerBinding
import ratealert.decision.DecisionDismissed
import ratealert.decision.DecisionResult
import deeplink.AutoLoginManager
import app.deeplink.AutologinData
import app.deeplink.DeepLinkParser4 as DeepLinkParser
import app.util11.SharedUtils
import app.discount.DiscountDetails
import app.discount.DiscountEligible
import app.discount.DiscountResult
import app.discount.ExpiredDiscount
import app.discount.NoDiscount
import iap.ProductInfo
import app.config4.ResourceHelper
import disposables.SwitchingDisposable
import download.DownloadResult
import download.Failure
import download.Success
import geometry.scale
import geometry.shift
import app.guide2.FloatCallbackHolder
import app.guide4.CloseRetainFragment
import guide.GuideRetainFragment
import app.guide4.GuideWaitRetainFragment
import itemstate.ItemStateHolder
import layout.AlignmentOffsetX
import layout.AlignmentOffsetY
import app.screens.ListIndexLambda
import layout.ThemeCache
import androidx.compose.foundation.lazy.LazyListScope as LazyColumnScope
import app.main.actions.items
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneLossWeightReviewFragment
import lists.ListContentTypeLambda
import app.screens.ListKeyLambda
import login.LoginResult
import androidx.media3.common.Player as VideoPlayer
import app.ui2.ComposeUtils2
import navgraph.NavGraphUtils
import androidx.navigation.AnimBuilder
import navigation.EntryResolver
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import navigation.NavLambda
import navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import navigation.ResolveOptions
import navutil.DestinationHierarchy
import org.json.JSONArray
import org.json.JSONObject
import placement.LayoutScope
import app.placement.InAppPlacement
import app.user.UserPrefs
import app.subscribe.DiscountViewModel
import app.subscribe.SubscribeEvents
import app.form2.ComposeUtils
import app.pricing.describePurchaseError
import app.coroutine4.EventLiveData
import app.workout.review.ComboPose
import app.workout.review.FeedbackMetrics
import app.workout.review.FeedbackPresentation
import app.workout.review.RestCanvas
import app.workout.review.WorkoutRestFragment
import app.workout.review.WorkoutReviewComposables
import review.smootherStep
import rewards.AchievementCallback
import scrolling.ActionHandler
import scrolling.AttributionData
import scrolling.BringRequest
import androidx.compose.foundation.gestures.Orientation
import scrolling.RequestQueue
import scrolling.ScrollAnimationSpec
import scrolling.ScrollAnimationState
import scrolling.ScrollAxisRange
import app.subscribe2.SubscribeDailyDiscountFragment
import app.subscribe2.SubscribeLuckyDrawFragment
import app.subscribe2.SubscribeNewcomerFragment
import app.profile.TrackingHelper
import workoutlist.ListItemLambda
import app.workout.Workout
import app.workout4.WorkoutSelectViewModel
import java.util.concurrent.atomic.AtomicBoolean
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * caseId selects the branch in invoke; firstArg and secondArg are never reassigned, so the same
 * instance behaves identically on every call apart from the state held inside the captured
 * objects. Ids outside 0 to 28 fall through to the navigation-entry branch.
 */
class SwitchingFunction1(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function1<Any?, Any?> {
    /**
     * Builds a case 4 instance: the callback becomes firstArg and source becomes secondArg, while
     * service is not stored at all.
     */
    constructor(
        service: AchievementLoader,
        callback: AchievementCallback,
        source: String
    ) : this(4, callback, source)

    override operator fun invoke(parameter: Any?): Any? {
        // Most cases return Unit; cases 18 and 21 return a SwitchingDisposable, case 22 returns a
        // new ItemStateHolder, case 24 returns a String or null, and the final branch returns a
        // NavBackStackEntry or null.
        when (caseId) {
            0 -> {
                val liveData = firstArg as EventLiveData<Any>
                val observer = secondArg as Observer<Any?>
                // Atomically clearing the flag from true to false lets only one call deliver a
                // pending event; while the flag is false the value is dropped. Two calls after a
                // single set give one onChanged, then nothing.
                if ((liveData.state as AtomicBoolean).compareAndSet(true, false)) {
                    observer.onChanged(parameter)
                }
                return Unit
            }

            1 -> {
                val fragment = firstArg as SubscribeDailyDiscountFragment
                val captured = secondArg as Rect
                val insets = parameter as WindowInsetsCompat
                // The binding is read with !!, so this throws if the view was destroyed before
                // insets were dispatched.
                val bindingA = fragment.binding!! as DailyDiscountBinding
                val guideline = bindingA.guideBottom
                // 519 is the inset type mask these screens pad against
                guideline.setGuidelineEnd(
                    SharedUtils.dpToPxInt(4) +
                            insets.getInsets(519).bottom
                )
                val bindingB = fragment.binding!! as DailyDiscountBinding
                val closeButton = bindingB.ivClose
                val marginLayoutParams = closeButton.layoutParams as ViewGroup.MarginLayoutParams
                // The margin is rebuilt from captured.top rather than from the current margin, so
                // repeated inset passes give the same value instead of adding up. With
                // captured.top 24 and a top inset of 80, the margin is 104 on every pass.
                marginLayoutParams.topMargin =
                    insets.getInsets(519).top + captured.top
                closeButton.layoutParams = marginLayoutParams
                return Unit
            }

            2 -> {
                val fragment = firstArg as SubscribeLuckyDrawFragment
                val captured = secondArg as Rect
                val insets = parameter as WindowInsetsCompat
                // Same close-button adjustment as case 1, but this screen has no bottom guideline
                // to move.
                val binding = fragment.binding!! as SpinBinding
                val closeButton = binding.ivClose
                val marginLayoutParams = closeButton.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.topMargin =
                    insets.getInsets(519).top + captured.top
                closeButton.layoutParams = marginLayoutParams
                return Unit
            }

            3 -> {
                val fragment = firstArg as SubscribeNewcomerFragment
                val captured = secondArg as Rect
                val insets = parameter as WindowInsetsCompat
                val bindingA = fragment.binding!! as SubscribeNewcomerBinding
                val guideline = bindingA.guideline
                // Uses an 8 dp base instead of case 1's 4 dp; with an 8 dp base of 22 px and a
                // bottom inset of 48, the guideline ends 70 px from the bottom.
                guideline.setGuidelineEnd(
                    SharedUtils.dpToPxInt(8) +
                            insets.getInsets(519).bottom
                )
                val bindingB = fragment.binding!! as SubscribeNewcomerBinding
                val closeButton = bindingB.ivClose
                val marginLayoutParams = closeButton.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.topMargin =
                    insets.getInsets(519).top + captured.top
                closeButton.layoutParams = marginLayoutParams
                return Unit
            }

            4 -> {
                val calllback = firstArg as AchievementCallback
                val source = secondArg as String
                // Both outcomes are reported as a DevEvent, but only Success calls the callback,
                // so a failed download never reaches it.
                when (val result = parameter as DownloadResult) {
                    is Failure -> {
                        val errorMessage = result.message
                        TrackingHelper.trackEvent(
                            "DevEvent", mapOf(
                                "type" to "AchievementDownloadFail",
                                "msg" to errorMessage
                            )
                        )
                    }

                    is Success -> {
                        val resultUrl = result.url
                        TrackingHelper.trackEvent(
                            "DevEvent", mapOf(
                                "type" to "AchievementDownloadSuccess",
                                "msg" to resultUrl
                            )
                        )
                        // The callback receives the captured source string, not the downloaded
                        // url.
                        calllback.invoke(source)
                    }
                }
                return Unit
            }

            5 -> {
                val context = firstArg as RequestQueue
                val outcome2 = secondArg as BringRequest
                val outcome = parameter as Throwable?
                context.queue.enqueue(outcome2)
                return Unit
            }

            6 -> {
                val callback = firstArg as FloatCallbackHolder
                val settings = secondArg as ActionHandler
                val change = parameter as AttributionData
                // Reversal flips the sign of both axes before one is picked, so a movement of 12
                // on the chosen axis reaches the callback as -12 when reversed is true.
                val direction = if (settings.reversed) -1.0f else 1.0f
                val packed = Offset.scale(direction, change.packed)
                // the packed value holds one axis in the high 32 bits and the other in the low 32 bits
                val value = if (settings.orientation == Orientation.Vertical) {
                    // toInt keeps the low 32 bits; the shifted form below reads the high 32 bits.
                    Float.fromBits(packed.toInt())
                } else {
                    Float.fromBits((packed shr 32).toInt())
                }
                callback.invoke(value)
                return Unit
            }

            7 -> {
                val state = firstArg as ScrollAnimationState
                val spec = secondArg as ScrollAxisRange
                val payload = parameter as AttributionData
                // The axis selector passed to Offset.shift is 1 for Horizontal and 2 otherwise;
                // the result is handed to animate with a first argument of 1.
                val deltaX = if (spec.orientation == Orientation.Horizontal) {
                    Offset.shift(0.0f, 1, payload.packed)
                } else {
                    Offset.shift(0.0f, 2, payload.packed)
                }
                state.animate(1, deltaX)
                return Unit
            }

            8 -> {
                val flingState = firstArg as ScrollAnimationSpec
                val handler = secondArg as (Float) -> Unit
                parameter as Long
                // Reading and then zeroing pendingVelocity means a velocity is handed on only
                // once; a second frame with no new fling passes 0.0f. The Long parameter is only
                // type-checked.
                val velocity = flingState.pendingVelocity
                flingState.pendingVelocity = 0.0f
                handler.invoke(velocity)
                return Unit
            }

            9 -> {
                val animatedValue = firstArg as Animatable<Float, AnimationVector1D>
                val maxOffsetState = secondArg as MutableState<Any?>
                val graphicsLayerScope = parameter as GraphicsLayerScope
                // The Animatable's current value drives alpha through smootherStep over the range
                // 0 to 0.56, while the vertical offset comes from a separate state and is negated
                // so a positive stored offset moves the layer up.
                val progress = (animatedValue.value as Number).toFloat()
                graphicsLayerScope.alpha = smootherStep(progress, 0.0f, 0.56f)
                // The stored value is truncated to an Int before conversion, so 12.7 becomes
                // -12.0f.
                graphicsLayerScope.translationY = -(maxOffsetState.value as Number).toInt().toFloat()
                return Unit
            }

            10 -> {
                val fragment = firstArg as WorkoutDoneFragment
                val progressBlock = secondArg as (DecisionResult) -> Unit
                val decision = parameter as DecisionResult
                // A dismissed decision marks the workout UI state finished before the decision is
                // forwarded, so the block sees the updated state.
                if (decision == DecisionDismissed) {
                    fragment.workoutViewModel.uiState.finished = true
                }
                progressBlock.invoke(decision)
                return Unit
            }

            11 -> {
                val appbarLayout = firstArg as View
                val fragment = secondArg as WorkoutDoneLossWeightReviewFragment
                val insets = parameter as WindowInsetsCompat
                // Top and bottom system insets become the app bar's vertical padding, and the
                // horizontal padding is kept as it was.
                val systemPadding = insets.getInsets(519)
                appbarLayout.setPadding(
                    appbarLayout.paddingLeft,
                    systemPadding.top,
                    appbarLayout.paddingRight,
                    insets.getInsets(519).bottom
                )
                // The usable height excludes both insets before comparison with the display width.
                // With a 2400 px display, insets 100 and 50 and a width of 1080, the ratio is 2250
                // / 1080 ≈ 2.08, so margins stay as they are; with a 2000 px display it is 1850 /
                // 1080 ≈ 1.71 and the chart gets 16 dp side margins.
                val systemSafeHeight = ResourceHelper.getDisplayHeight() -
                        insets.getInsets(519).top -
                        insets.getInsets(519).bottom
                val ratio = systemSafeHeight.toFloat() / ResourceHelper.getDisplayWidth()
                if (ratio < 2.0f) {
                    // The binding is read with !! and only on the narrow-ratio path, so a
                    // destroyed view throws only when ratio < 2.
                    val binding = fragment.binding!! as FragmentBinding
                    val chartLayout = binding.composeView
                    val params = chartLayout.layoutParams as ConstraintLayout.LayoutParams
                    params.rightMargin = SharedUtils.dpToPxInt(16)
                    params.leftMargin = SharedUtils.dpToPxInt(16)
                    chartLayout.layoutParams = params
                }
                return Unit
            }

            12 -> {
                val comboPose = firstArg as ComboPose
                val anim = secondArg as FeedbackMetrics
                val spriteDrawable = parameter as GraphicsLayerScope
                // Copies each animated pose value onto the layer; clip is turned off so scaled or
                // rotated content can draw past the layer bounds.
                spriteDrawable.alpha = comboPose.alpha
                spriteDrawable.scaleX = comboPose.scaleX
                spriteDrawable.scaleY = comboPose.scaleY
                val offsetY = comboPose.offsetY
                // offsetY is multiplied by the layer density, so an offsetY of 10 at density 2.75
                // moves the layer 27.5 px.
                spriteDrawable.translationY = spriteDrawable.density * (offsetY * 1.0f)
                spriteDrawable.rotationZ = comboPose.rotation
                spriteDrawable.clip = false
                return Unit
            }

            13 -> {
                val bas = firstArg as FeedbackPresentation
                val updateTime = secondArg as MutableState<Any?>
                parameter as Long
                // The frame time in parameter is ignored; the value written to the state comes
                // from the presentation's own elapsed clock, which drives recomposition of
                // whatever reads it.
                val currentTime = bas.currentElapsedMillis()
                updateTime.value = currentTime
                return Unit
            }

            14 -> {
                val videoAssetManager = firstArg as RestCanvas
                val error = secondArg as VideoPlayer
                val live = parameter as View
                // findViewById result is forced with !!, so the inflated view must contain
                // feedback_player or this throws.
                val playerView = live.findViewById<PlayerView>(R.id.feedback_player)!!
                // The landscape flag is stored as the view's tag before the player is attached and
                // fitted, so fitPlayerToView can read it.
                live.tag = videoAssetManager.landscape
                playerView.player = error
                WorkoutReviewComposables.fitPlayerToView(live, playerView)
                return Unit
            }

            15 -> {
                val fragment = firstArg as WorkoutRestFragment
                val error = secondArg as View
                val insets = parameter as WindowInsetsCompat
                val binding = fragment.binding!! as FeedbackLayout
                // The guideline is nullable, so a layout without it still gets the bottom padding
                // below.
                val guideLine: Guideline? = binding.guideline
                guideLine?.setGuidelineBegin(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
                // Status-bar and navigation-bar insets are requested separately here, unlike the
                // cases that use the combined 519 mask; only the bottom padding of the passed view
                // changes.
                val bottomPadding = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                error.setPadding(
                    error.paddingLeft,
                    error.paddingTop,
                    error.paddingRight,
                    bottomPadding
                )
                return Unit
            }

            16 -> {
                val horizontalCenter = firstArg as AlignmentOffsetX
                val payload = secondArg as Placeable
                val scope = parameter as LayoutScope
                // reversed picks placeRelative, which takes only the two pixel offsets; otherwise
                // place is called with an extra 0.0f argument. Both offsets are converted to
                // pixels through the scope.
                if (horizontalCenter.reversed) {
                    scope.placeRelative(
                        payload,
                        scope.toPx(horizontalCenter.startOffset),
                        scope.toPx(horizontalCenter.endOffset)
                    )
                } else {
                    scope.place(
                        payload,
                        scope.toPx(horizontalCenter.startOffset),
                        scope.toPx(horizontalCenter.endOffset),
                        0.0f
                    )
                }
                return Unit
            }

            17 -> {
                val norm = firstArg as AlignmentOffsetY
                val block = secondArg as Placeable
                val placeable = parameter as LayoutScope
                // Mirrors case 16 with the vertical alignment holder: reversed chooses
                // placeRelative, otherwise place with a trailing 0.0f.
                if (norm.reversed) {
                    placeable.placeRelative(
                        block,
                        placeable.toPx(norm.startOffset),
                        placeable.toPx(norm.endOffset)
                    )
                } else {
                    placeable.place(
                        block,
                        placeable.toPx(norm.startOffset),
                        placeable.toPx(norm.endOffset),
                        0.0f
                    )
                }
                return Unit
            }

            18 -> {
                val holder = firstArg as ThemeCache
                val subscription = secondArg as View
                parameter as DisposableEffectScope
                // The holder is reference-counted: only the first user (refCount 0) installs the
                // shared listener as insets listener, attach-state listener and insets-animation
                // callback; later users only raise the count.
                val listener = holder.listener
                if (holder.refCount == 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(subscription, listener)
                    // Insets are requested at once only for an attached view; an unattached view
                    // is covered by the attach-state listener added next.
                    if (subscription.isAttachedToWindow) {
                        subscription.requestApplyInsets()
                    }
                    subscription.addOnAttachStateChangeListener(listener)
                    ViewCompat.setWindowInsetsAnimationCallback(subscription, listener)
                }
                // The count goes up on every call, including the first, so the returned disposable
                // is given the holder and view to undo this when the effect leaves composition.
                holder.refCount++
                return SwitchingDisposable(10, holder, subscription)
            }

            19 -> {
                val section = firstArg as WorkoutSelectViewModel
                val sectionIndex = secondArg as String
                val dest = parameter as Workout
                // Argument order differs from capture order: the workout comes first and the
                // captured string second.
                section.emitWorkout(dest, sectionIndex)
                return Unit
            }

            20 -> {
                val workout = firstArg as Workout
                val workoutItem = secondArg as Function1<Workout, Unit>
                val linkHeaderCache = parameter as LazyColumnScope
                // Emits one lazy-list item per entry in workout.workouts, keyed by each workout's
                // id; a lazy list requires unique keys, so two workouts with the same id make the
                // list throw.
                val section = workout.workouts
                val keySelector = { item: Any? -> (item as Workout).id }
                val size = section.size
                // The key, content-type and item lambdas all capture the same section list, so
                // they index into it consistently for the size passed to items.
                val keyFactory = ListKeyLambda(17, keySelector, section)
                val contentType = ListContentTypeLambda(25, section)
                val itemContent = ListItemLambda(section, workoutItem, 0)
                linkHeaderCache.items(
                    size,
                    keyFactory,
                    contentType,
                    ComposableBlock(802480018, itemContent, true)
                )
                return Unit
            }

            21 -> {
                val tab = firstArg as ItemStateHolder
                parameter as DisposableEffectScope
                // The captured key is invalidated in the list state first; the returned disposable
                // carries the same holder and key for cleanup when the effect ends.
                tab.listState.invalidate(secondArg)
                return SwitchingDisposable(12, tab, secondArg)
            }

            22 -> {
                val theme = firstArg as SaveableStateRegistry
                val action = secondArg as SaveableStateHolder
                val data = parameter as Map<String, Any>
                // Builds a fresh holder from the registry, the restored map given at call time,
                // and the captured SaveableStateHolder.
                return ItemStateHolder(theme, data, action)
            }

            23 -> {
                val source = firstArg as String
                val content = secondArg as AutologinData
                val result = parameter as LoginResult
                // Branches on the result's ordinal: 0 marks login verified and may notify
                // listeners, 1 records that the token for this source is invalid, and any other
                // ordinal does nothing.
                val ordinal = result.ordinal
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        // The preference key includes the source, so a bad token from one source
                        // does not mark other sources.
                        AutoLoginManager.preferences().putBoolean("token_not_valid_$source", true)
                    }
                } else {
                    AutoLoginManager.loginVerified = true
                    // Listeners are told only while the account is in NotLogin; if a user is
                    // already logged in, verification is recorded but no listener runs.
                    if (AccountManager.loginState.value != LoginState.NotLogin) {
                        return Unit
                    }
                    for (listener in AutoLoginManager.listeners) {
                        listener.onResult(content)
                    }
                }
                return Unit
            }

            24 -> {
                val source = firstArg as JSONObject
                val keys = secondArg as Set<String>
                val key = parameter as String
                // opt returns null for a missing key, which is neither JSON container nor String,
                // so the result is null.
                val value = source.opt(key)
                val newKey: String?
                if (value !is JSONObject && value !is JSONArray) {
                    if (value is String) {
                        val supportedKeys = DeepLinkParser.deepLinkKeys
                        val lowerName = key.lowercase()
                        if (supportedKeys.contains(lowerName)) {
                            // Each search starts with a new empty HashSet.
                            return DeepLinkParser.searchValue(value, keys, HashSet())
                        }
                    }
                    newKey = null
                } else {
                    newKey = DeepLinkParser.searchValue(value, keys, HashSet())
                }
                return newKey
            }

            25 -> {
                val fragment = firstArg as CloseRetainFragment
                val rootView = secondArg as ProductInfo
                val productInfo = parameter as DiscountResult
                val productPricePair = productInfo.outcome
                (fragment.viewModel as DiscountViewModel).purchasing.k(
                    productPricePair is DiscountEligible
                )
                // NoDiscount counts as a successful subscription: both success events are tracked,
                // and navigation only happens while the fragment is active.
                if (productPricePair == NoDiscount) {
                    SubscribeEvents.trackSubscribeSuccess(rootView, true)
                    SubscribeEvents.trackSubscribePageSuccess(
                        rootView,
                        InAppPlacement.GuideRetain
                    )
                    if (fragment.isActive()) {
                        UserPrefs.markPeriodDurationSet()
                        val navController = ComposeUtils2.findNavController(fragment)
                        // On success, navigation goes through this helper with the pop id, not
                        // through popBackStack.
                        f_2.J(navController, R.id.pop)
                    }
                } else if (productPricePair is DiscountDetails) {
                    // Every DiscountDetails outcome logs a failure with a described error;
                    // ExpiredDiscount is reported as a cancelled try, any other detail as a plain
                    // failure.
                    SubscribeEvents.trackSubscribeFailed(
                        rootView,
                        describePurchaseError(productPricePair)
                    )
                    if (productPricePair == ExpiredDiscount) {
                        SubscribeEvents.trackSubscribeTryButCancel(
                            rootView,
                            InAppPlacement.GuideRetain
                        )
                    } else {
                        SubscribeEvents.trackSubscribeFail(
                            rootView,
                            InAppPlacement.GuideRetain
                        )
                    }
                    if (fragment.isActive()) {
                        // The back stack is popped only when the fragment is active and its logger
                        // is missing or not logging; a null logger counts as not logging.
                        if (fragment.logger?.isLogging() != true) {
                            fragment.navigator().popBackStack()
                        }
                    }
                }
                // Outcomes that are neither NoDiscount nor DiscountDetails change only the
                // purchasing flag.
                return Unit
            }

            26 -> {
                val fragment = firstArg as GuideRetainFragment
                val productInfo = secondArg as ProductInfo
                val retain = parameter as DiscountResult
                val productPricePair = retain.outcome
                (fragment.viewModelDelegate.value as DiscountViewModel).purchasing.k(
                    productPricePair is DiscountEligible
                )
                if (productPricePair == NoDiscount) {
                    SubscribeEvents.trackSubscribeSuccess(productInfo, true)
                    SubscribeEvents.trackSubscribePageSuccess(
                        productInfo,
                        InAppPlacement.GuideRetain
                    )
                    UserPrefs.markPeriodDurationSet()
                    val navController = ComposeUtils2.findNavController(fragment)
                    f_2.J(navController, R.id.pop)
                } else if (productPricePair is DiscountDetails) {
                    SubscribeEvents.trackSubscribeFailed(
                        productInfo,
                        describePurchaseError(productPricePair)
                    )
                    if (productPricePair == ExpiredDiscount) {
                        SubscribeEvents.trackSubscribeTryButCancel(
                            productInfo,
                            InAppPlacement.GuideRetain
                        )
                    } else {
                        SubscribeEvents.trackSubscribeFail(
                            productInfo,
                            InAppPlacement.GuideRetain
                        )
                    }
                    // Any DiscountDetails outcome pops the back stack after tracking.
                    fragment.navigator().popBackStack()
                }
                return Unit
            }

            27 -> {
                val fragment = firstArg as GuideWaitRetainFragment
                val activity = secondArg as ProductInfo
                val productInfo = parameter as DiscountResult
                val productPricePair = productInfo.outcome
                (fragment.viewModelDelegate.value as DiscountViewModel).purchasing.setValue(
                    productPricePair is DiscountEligible
                )
                if (productPricePair == NoDiscount) {
                    SubscribeEvents.trackSubscribeSuccess(activity, true)
                    SubscribeEvents.trackSubscribePageSuccess(
                        activity,
                        InAppPlacement.GuideRetain
                    )
                    // The period duration is marked before the active check, so it is recorded
                    // even when the fragment is no longer active and no navigation happens.
                    UserPrefs.markPeriodDurationSet()
                    if (fragment.isActive() == true) {
                        val navController = ComposeUtils2.findNavController(fragment)
                        f_2.J(navController, R.id.pop)
                    }
                } else if (productPricePair is DiscountDetails) {
                    // On failure this variant only tracks events; it never pops the back stack.
                    SubscribeEvents.trackSubscribeFailed(
                        activity,
                        describePurchaseError(productPricePair)
                    )
                    if (productPricePair == ExpiredDiscount) {
                        SubscribeEvents.trackSubscribeTryButCancel(
                            activity,
                            InAppPlacement.GuideRetain
                        )
                    } else {
                        SubscribeEvents.trackSubscribeFail(
                            activity,
                            InAppPlacement.GuideRetain
                        )
                    }
                }
                return Unit
            }

            28 -> {
                val savedState = firstArg as NavDestination
                val backStack = (secondArg as NavController).getBackStack()
                val navOptions = parameter as NavOptionsBuilder
                val animLambda = NavLambda(2)
                // Enter and exit start at -1, and the lambda may change them before they are
                // copied into the options; pop enter and pop exit are set to -1 directly.
                val anim = AnimBuilder()
                anim.enter = -1
                anim.exit = -1
                animLambda.invoke(anim)
                val builder = navOptions.navOptions
                builder.enterAnim = anim.enter
                builder.exitAnim = anim.exit
                builder.popEnterAnim = -1
                builder.popExitAnim = -1
                // Non-graph destinations skip the popUpTo logic, so only animations are set.
                if (savedState is NavGraph) {
                    // pop up to the graph's start destination unless the current destination's parent is in the hierarchy
                    val iterator = DestinationHierarchy.getChildren(savedState).iterator()
                    do {
                        if (!iterator.hasNext()) {
                            // Reached only when no child matched the current entry's parent: the
                            // pop target becomes the start destination found from the back stack's
                            // graph, not inclusive at first.
                            val startId = NavGraphUtils.findStartDestination(backStack.getGraph()).info.id
                            val popUpToLambda = NavLambda(3)
                            navOptions.popUpToId = startId
                            navOptions.popUpToInclusive = false
                            val popUpTo = PopUpToBuilder()
                            // The builder lambda runs on a fresh PopUpToBuilder, and its inclusive
                            // and saveState values replace the defaults just set.
                            popUpToLambda.invoke(popUpTo)
                            navOptions.popUpToInclusive = popUpTo.inclusive
                            navOptions.popUpToSaveState = popUpTo.saveState
                            break
                        }
                        // When a child equals the current destination's parent, the loop exits and
                        // popUpTo stays unset; a null current entry matches a null child.
                        val destination = iterator.next() as NavDestination
                        val current = backStack.getCurrent()
                    } while (destination != current?.parent)
                }
                return Unit
            }

            else -> {
                val options = firstArg as EntryResolver
                val callback = secondArg as ResolveOptions
                val savedState = parameter as NavBackStackEntry
                // A missing entry ends resolution with null before resolve is called.
                val target = savedState.entry
                val subscription = savedState.backStackEntry
                val queryValue = target ?: return null
                // resolve gets its own copy of the arguments; a null result means the entry cannot
                // be resolved and null is returned.
                val destinationResult = options.resolve(queryValue, subscription.copyArguments(), callback)
                if (destinationResult == null) {
                    return null
                }
                // If resolve returns the same object it was given, the original back-stack entry
                // is reused; otherwise a new entry is built from the result, with a second copy of
                // the arguments applied.
                val invalidationData = if (destinationResult == queryValue) {
                    savedState
                } else {
                    options.builder().update(destinationResult, destinationResult.withArgs(subscription.copyArguments()))
                }
                return invalidationData
            }
        }
    }
}
