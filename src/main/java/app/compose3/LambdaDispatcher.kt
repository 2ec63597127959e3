/*
 * Bundles many unrelated callbacks into one callable object: each instance holds a case number
 * plus two captured values, and invoke() casts those values to the types that case expects and
 * runs its work. Instances come from the primary constructor, or from secondary constructors that
 * fix the case to 20, 26 or 8. Cases span analytics, music position updates, billing purchases,
 * HTTP/2 stream and settings handling, permission selection, serialization name checks, focus and
 * navigation. Case 18 builds a case-19 instance and queues it, so the merged settings are stored
 * before the listener is told about them.
 */
package app.compose3

import analytics.AnalyticsEventBuilder
import w1.*
import androidx.lifecycle.*

import M0.*
import achievement.Achievement
import achievement.ui.AchievementGetFragment
import activity.template.ActivityTemplateJson
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import app.activitytemplate.ActivityTemplateFragment2
import app.activitytemplate.ActivityTemplateState
import app.animation2.AnimatorCallbackAdapter
import app.billing.SharedUtils
import app.billing2.UserDataStore
import app.billing4.BillingFacade
import app.billing4.ReminderSource
import app.placement.InAppPlacement as DiscountSource
import app.product.ProductCatalog
import app.compose.LambdaDispatcher2
import java.util.function.Consumer
import kotlin.Triple as DiscountEvent
import app.guide4.CloseRetainFragment
import app.permission.SelectionController
import app.plan.ui.PathTracker
import app.product.ProductInfo
import V2.n
import z1.a
import j5.L
import li.B
import y1.a
import i1.d
import g1.a
import subscribe.SkusInfo
import app.util4.UserInfoKey as PlayCoreLogger
import app.subscribe.PromoHelper
import app.subscribe.DiscountViewModel
import V2.T
import V2.V
import V2.b0
import androidx.fragment.app.r
import androidx.fragment.app.d0
import v4.d
import app.subscribe2.DailyDiscountResultCallback
import app.subscribe2.FadeAnimationUpdater
import app.subscribe2.SpinResultCallback
import app.subscribe2.SubscribeCallback
import app.subscribe2.SubscribeCallback2
import app.subscribe2.SubscribeDailyDiscountFragment
import app.subscribe2.SubscribeInappCallback
import app.subscribe2.SubscribeInappFragment
import app.subscribe2.SubscribeLuckyDrawFragment
import app.subscribe2.SubscribeNewcomerFragment
import app.subscribe2.SubscribeSpecialDiscountFragment
import app.ui.callbacks.SwitchingFunction1
import app.workout.Action
import workout2.FeedbackChip
import app.workout.play.WorkoutPlayEvent
import workout.ui.WorkoutSetUiAction
import workout.ui.WorkoutSetUiEvent
import app.workout2.MusicPlayer
import audio.i0
import audio.A
import audio.M
import app.workout3.OnboardingController
import com.google.gson.Gson
import core.AppCore
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.serialization.SerializationException as JsonException
import life.enerjoy.justfit.feature.activity.ActivityTemplateFragment
import life.enerjoy.justfit.feature.workout.ui.WorkoutActionInfoActivity
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
import life.enerjoy.justfit.feature.workout.ui.WorkoutPlayFragment
import life.enerjoy.justfit.feature.workout.ui.main.WorkoutListFragment
import life.enerjoy.justfit.module.settings.lang.LanguageChooseFragment
import life.enerjoy.justfit.module.subscribe.SubscribeGuideFragment
import life.enerjoy.justfit.module.web.WebFragment
import okhttp3.internal.concurrent.TaskQueueCalls as TaskQueue
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.http2.*
import okhttp3.internal.platform.Platform
import androidx.compose.runtime.FloatState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.runtime.saveable.SaveableStateHolder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import coil.decode.ImageSource

/**
 * Runs one of several small callbacks, chosen by [caseId], on the captured [receiver] and [argument].
 */
class LambdaDispatcher(
    @JvmField val caseId: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
) : () -> Any? {

    /**
     * Most cases return Unit; case 5 returns the decoded drawable, case 15 a Boolean, case 24 a
     * name-to-index map and case 28 whatever t0.I returns. A receiver or argument of the wrong
     * type makes the cast throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any caseId outside 0 to 28, negatives included, falls through to the else branch.
        return when (this@LambdaDispatcher.caseId) {
            // Sends a share event with the level from receiver, the name from argument and a fixed
            // page label.
            0 -> {
                val level: Int = receiver as Int
                val fwName: String = argument as String
                PathTracker.trackShare(level, fwName, "completion_page")
                Unit
            }

            // The wrapped LambdaDispatcher2 is handed to requireNetworkThen as the action to run;
            // the cast to () -> Unit treats it as such a function.
            1 -> {
                (receiver as LanguageChooseFragment).requireNetworkThen((argument as LambdaDispatcher2) as () -> Unit)
                Unit
            }

            // Applies a 0..1 progress value to the shared MusicPlayer, then mirrors the new
            // position in MusicPlayer.uiState.
            2 -> {
                val progress: FloatState = receiver as FloatState
                val draggingState: MutableState<Boolean> = argument as MutableState<Boolean>
                val normalizedTime: Float = progress.f()
                val playerHandle = MusicPlayer.player
                // Without a player, uiState is left as it is, but the dragging flag below is still
                // cleared.
                if (playerHandle != null) {
                    val durationMs: Long = playerHandle.i0()
                    var targetMs: Long? = durationMs
                    // A duration of zero or less turns targetMs into null, so no position change
                    // is made.
                    if (durationMs <= 0L) targetMs = null
                    if (targetMs != null) {
                        val track: Long = targetMs
                        // Progress is clamped to 0..1 before scaling and truncated by toLong; for
                        // example 0.25 on a 200000 ms duration gives 50000 ms, and 1.3 gives
                        // 200000 ms.
                        val newPositionMs: Long = (normalizedTime.coerceIn(0.0f, 1.0f) * track).toLong()
                        // isPlaying is read before the M call, so the stored state keeps the
                        // playing flag as it was before the position change.
                        val isPlaying: Boolean = playerHandle.A()
                        playerHandle.M(5, newPositionMs)
                        // copy keeps every other uiState field; positionMs is floored at 0 and
                        // durationMs takes the value just read.
                        val newState = MusicPlayer.uiState.value.copy(
                            isPlaying = isPlaying,
                            positionMs = if (newPositionMs < 0L) 0L else newPositionMs,
                            durationMs = track,
                        )
                        MusicPlayer.uiState.value = newState
                    }
                }
                // Cleared on each path through this case, so the dragging flag does not stay set
                // when there is no player or no duration.
                draggingState.value = false
                Unit
            }

            // The SkusInfo is read from the state at click time, so the purchase uses the current
            // value rather than one captured when this dispatcher was built.
            3 -> {
                val stateRef: MutableState<SkusInfo> = argument as MutableState<SkusInfo>
                (receiver as SubscribeGuideFragment).onPurchaseClick(stateRef.value)
                Unit
            }

            // argument is passed unchanged and may be null.
            4 -> {
                (receiver as Consumer<Any?>).accept(argument)
                Unit
            }

            // Decodes a drawable with ImageDecoder from the source held by the receiver; isSampled
            // and the decoder holder go to the listener built by j5.u_2, and the try returns the
            // decoded drawable.
            5 -> {
                val imageDecoderDecoder: j5.w_2 = receiver as j5.w_2
                val isSampled: Ref.BooleanRef = argument as Ref.BooleanRef
                val decoder: Ref.ObjectRef<ImageDecoder?> = Ref.ObjectRef<ImageDecoder?>()
                var imageSource: ImageSource = imageDecoderDecoder.a
                val bufferedSource = imageSource.L()
                // When either of the two values j5.r_2.b or j5.r_2.a matches at offset 0, the
                // source is rewrapped through j5.q_2 and rebuilt with a value derived from the
                // context.
                if (bufferedSource.B(0L, j5.r_2.b) || bufferedSource.B(0L, j5.r_2.a)) {
                    val wrappedSource = li.b_2.c(j5.q_2(imageSource.L()))
                    val context: Context = imageDecoderDecoder.b.a
                    imageSource = j5.z_2(wrappedSource, cg.o_2(context, 4), null)
                }
                try {
                    ImageDecoder.decodeDrawable(
                        imageDecoderDecoder.b(imageSource),
                        j5.u_2(decoder, imageDecoderDecoder, isSampled),
                    )
                } finally {
                    // Runs whether decoding succeeded or threw; it closes the decoder if the
                    // holder was filled, then the current image source, which is the rebuilt one
                    // when the branch above ran.
                    decoder.element?.close()
                    imageSource.close()
                }
            }

            // Stores in t0 the result of o0.a called with a value read from the scope, its layout
            // direction and the scope itself.
            6 -> {
                val holder: l0.l_2 = receiver as l0.l_2
                val scope: ContentDrawScope = argument as ContentDrawScope
                holder.t0 = holder.o0.a(scope.a.d(), scope.layoutDirection, scope)
                Unit
            }

            // The result is written into the shared ObjectRef so the caller can read it after this
            // function returns.
            7 -> {
                val obj: Ref.ObjectRef<Any?> = receiver as Ref.ObjectRef<Any?>
                obj.element = y1.f_2.i(argument as CompositionLocalConsumerModifierNode, w1.Z_2.a)
                Unit
            }

            // Starts an in-app purchase for the daily discount page only when the product has a
            // session; its token goes to BillingFacade, and DailyDiscountResultCallback receives
            // the outcome. An instance built without the three-argument constructor has a null
            // onClose, so a product without a session then does nothing.
            8 -> {
                val productInfo: ProductInfo = receiver as ProductInfo
                val fragment: SubscribeDailyDiscountFragment = argument as SubscribeDailyDiscountFragment
                val session = productInfo.session()
                if (session != null) {
                    BillingFacade.purchaseProduct(
                        fragment.n(),
                        productInfo.productId,
                        session.token,
                        ReminderSource.InApp,
                        DailyDiscountResultCallback(0, productInfo, fragment)
                    )
                } else {
                    // No offer to buy: the page closes as its close button does (DiscountClickListener's callback).
                    onClose?.invoke(app.discount.DiscountType.DailyDiscount)
                }
                Unit
            }

            // Same purchase flow as case 8 for SubscribeInappFragment, with SubscribeInappCallback
            // handling the result; without a session nothing happens.
            9 -> {
                val productInfo: ProductInfo = receiver as ProductInfo
                val fragment: SubscribeInappFragment = argument as SubscribeInappFragment
                val session = productInfo.session()
                if (session != null) {
                    BillingFacade.purchaseProduct(
                        fragment.n(),
                        productInfo.productId,
                        session.token,
                        ReminderSource.InApp,
                        SubscribeInappCallback(1, productInfo, fragment)
                    )
                }
                Unit
            }

            // Same purchase flow for SubscribeLuckyDrawFragment; SpinResultCallback takes the
            // fragment before the product, the reverse of the other cases.
            10 -> {
                val productInfo: ProductInfo = receiver as ProductInfo
                val fragment: SubscribeLuckyDrawFragment = argument as SubscribeLuckyDrawFragment
                val session = productInfo.session()
                if (session != null) {
                    BillingFacade.purchaseProduct(
                        fragment.n(),
                        productInfo.productId,
                        session.token,
                        ReminderSource.InApp,
                        SpinResultCallback(fragment, productInfo, 0)
                    )
                }
                Unit
            }

            // Same purchase flow for SubscribeNewcomerFragment, with SubscribeCallback receiving
            // the result.
            11 -> {
                val productInfo: ProductInfo = receiver as ProductInfo
                val fragment: SubscribeNewcomerFragment = argument as SubscribeNewcomerFragment
                val session = productInfo.session()
                if (session != null) {
                    BillingFacade.purchaseProduct(
                        fragment.n(),
                        productInfo.productId,
                        session.token,
                        ReminderSource.InApp,
                        SubscribeCallback(0, productInfo, fragment)
                    )
                }
                Unit
            }

            // Same purchase flow for SubscribeSpecialDiscountFragment, with SubscribeCallback2
            // receiving the result.
            12 -> {
                val productInfo: ProductInfo = receiver as ProductInfo
                val fragment: SubscribeSpecialDiscountFragment = argument as SubscribeSpecialDiscountFragment
                val session = productInfo.session()
                if (session != null) {
                    BillingFacade.purchaseProduct(
                        fragment.n(),
                        productInfo.productId,
                        session.token,
                        ReminderSource.InApp,
                        SubscribeCallback2(0, productInfo, fragment)
                    )
                }
                Unit
            }

            // Forwards the chip to the callback; the chip here is non-null even though the
            // callback's type accepts null.
            13 -> {
                val onCheckedChange: Function1<FeedbackChip?, Unit> =
                    receiver as Function1<FeedbackChip?, Unit>
                val chip: FeedbackChip = argument as FeedbackChip
                onCheckedChange.invoke(chip)
                Unit
            }

            // Focus is cleared first; a null keyboard controller only skips the a() call that
            // follows.
            14 -> {
                val focusOwner: FocusManager = receiver as FocusManager
                val keyboardController: SoftwareKeyboardController? = argument as SoftwareKeyboardController?
                focusOwner.clearFocus()
                if (keyboardController != null) {
                    (keyboardController as SoftwareKeyboardController).a()
                }
                Unit
            }

            // Returns true only when the controller is skippable, the activity is at least RESUMED
            // and its content container is not active; && stops at the first false term.
            15 -> {
                val controller: OnboardingController = receiver as OnboardingController
                val activity: WorkoutActivity = argument as WorkoutActivity
                controller.skippable && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !activity.isContentContainerActive()
            }

            // Reports the opening event to the view model before launching
            // WorkoutActionInfoActivity.
            16 -> {
                val workoutPlayFragment: WorkoutPlayFragment = receiver as WorkoutPlayFragment
                val action: Action = argument as Action
                workoutPlayFragment.playViewModel.onEvent(WorkoutPlayEvent.ACTION_INFO_OPENED)
                // T() is called twice, once for the Context that starts the activity and once for
                // the Intent.
                val context: Context = workoutPlayFragment.T()
                val intent: Intent = Intent(workoutPlayFragment.T(), WorkoutActionInfoActivity::class.java)
                intent.putExtra("KEY_ACTION_ID", action.id)
                // The action's resources travel as a single JSON string produced by Gson; the id,
                // the name and the resolved name key go in as separate extras.
                intent.putExtra("KEY_ACTION_VIDEOS", Gson().toJson(action.resources))
                intent.putExtra("KEY_ACTION_NAME", action.name)
                intent.putExtra("KEY_ACTION_NAME_PARROT_KEY", action.resolveNameParrotKey())
                context.startActivity(intent)
                Unit
            }

            // Hands the stream to connection.a.b; an IOException there is logged with the
            // connection's c and the stream is then closed with PROTOCOL_ERROR.
            17 -> {
                val connection: Http2Connection = receiver as Http2Connection
                val httpStream: Http2Stream = argument as Http2Stream
                try {
                    connection.a.b(httpStream)
                } catch (e: IOException) {
                    Platform.b.j("Http2Connection.Listener failure for " + connection.c, 4, e)
                    // A second IOException raised while closing the stream is swallowed, so this
                    // case still returns Unit.
                    try {
                        httpStream.c(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                Unit
            }

            // Merges the received settings over the connection's current ones, stores the result
            // in p0, queues case 19, writes the merged settings through u0, and finally shifts the
            // e field of each open stream by the change in a().
            18 -> {
                val runnable: Http2Connection.ReaderRunnable = receiver as Http2Connection.ReaderRunnable
                val settings: Settings = argument as Settings
                val mergedSettings: Ref.ObjectRef<Settings> = Ref.ObjectRef<Settings>()
                val connection: Http2Connection = runnable.`this$0`
                var streams: Array<Http2Stream>? = null
                var delta: Long = 0L

                // u0 is held across both the update and the write below, so no other holder of u0
                // can write between them; the inner connection lock covers reading and replacing
                // p0 and taking the stream snapshot.
                synchronized(connection.u0) {
                    synchronized(connection) {
                        val previous: Settings = connection.p0
                        val merged = Settings()
                        // previous is applied first and the new settings second, so values present
                        // in settings override those in previous, while values it lacks keep their
                        // previous values.
                        merged.b(previous)
                        merged.b(settings)
                        mergedSettings.element = merged
                        // delta is the change in a(); for example a() going from 65535 to 1048576
                        // gives a delta of 983041, and going back gives -983041.
                        delta = merged.a().toLong() - previous.a()
                        // Streams are snapshotted only when delta is nonzero and the map b is not
                        // empty; the array copy lets them be adjusted after both locks are
                        // released.
                        if (delta != 0L && !connection.b.isEmpty()) {
                            streams = connection.b.values.toTypedArray()
                        }
                        connection.p0 = mergedSettings.element
                        // Queued under the connection lock, right after p0 is replaced; the
                        // ObjectRef carries the merged settings into case 19.
                        TaskQueue.c(
                            connection.X,
                            connection.c + " onSettings",
                            LambdaDispatcher(19, connection, mergedSettings) as () -> Unit,
                            6,
                        )
                    }
                    try {
                        // A failed write shuts the connection down through connection.i, with
                        // PROTOCOL_ERROR passed for both codes.
                        connection.u0.i(mergedSettings.element)
                    } catch (e: IOException) {
                        val code = ErrorCode.PROTOCOL_ERROR
                        connection.i(code, code, e)
                    }
                }

                val streamsToNotify: Array<Http2Stream>? = streams
                if (streamsToNotify != null) {
                    // Each stream's e changes by delta under that stream's own lock, and waiting
                    // threads are woken only when delta is positive.
                    for (stream in streamsToNotify) {
                        synchronized(stream) {
                            stream.e += delta
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                Unit
            }

            // Calls connection.a.a with the connection and the merged settings that case 18 stored
            // in the ObjectRef.
            19 -> {
                val connection: Http2Connection = receiver as Http2Connection
                val obj: Ref.ObjectRef<Settings> = argument as Ref.ObjectRef<Settings>
                connection.a.a(connection, obj.element)
                Unit
            }

            // Sets the expanded flag, then logs the share click twice: once through AppCore and
            // once through logBadgeEvent with the achievement.
            20 -> {
                val expandedState: MutableState<Boolean> = receiver as MutableState<Boolean>
                val ach: Achievement = argument as Achievement
                expandedState.value = true
                AppCore.trackEvent("achievement_getpage_share_click")
                AchievementGetFragment.logBadgeEvent("Achievement_GetPage_Share_Click", ach)
                Unit
            }

            // Logs the join event with the activity name; VIP users then have the join recorded,
            // while other users may be shown a discount offer.
            21 -> {
                val activityJson: ActivityTemplateJson = receiver as ActivityTemplateJson
                val fragment: ActivityTemplateFragment = argument as ActivityTemplateFragment
                val params = AnalyticsEventBuilder.buildParams(
                    "ActivityName",
                    activityJson.activity.activityName,
                    "WorkoutTab_SpecialActivity_Join",
                    "name",
                )
                // A null params result is replaced by an empty LinkedHashMap so that h always gets
                // a mutable map.
                val message = M0.d0_2.h(
                    "WorkoutTab_SpecialActivity_Join",
                    params?.toMutableMap() ?: LinkedHashMap(),
                    "event: ",
                    "WorkoutTab_SpecialActivity_Join",
                    "message",
                )
                i3.b_2.A().a.b(message)
                AppCore.trackEvent("workoutTab_specialactivity_join")
                if (BillingFacade.isVip()) {
                    val activityName: String = activityJson.activity.activityName
                    // The list of joined names defaults to empty; a name is appended only when it
                    // is absent, so repeated joins leave a single entry.
                    val list: List<String> = UserDataStore.getValue(
                        PlayCoreLogger("activityTemplateJoinedNames", 5),
                        emptyList<String>(),
                        List::class.java,
                    ) as List<String>
                    if (!list.contains(activityName)) {
                        UserDataStore.putValue(PlayCoreLogger("activityTemplateJoinedNames", 5), list + activityName)
                    }
                    // joined and progressCount are updated for VIP users even when the name was
                    // already stored.
                    ActivityTemplateState.joined.k(true)
                    ActivityTemplateState.progressCount.j(ActivityTemplateState.getCompletedCount())
                } else {
                    val discountTiming: DiscountSource = DiscountSource.ActivityTemplate
                    val discount = PromoHelper.forTiming(discountTiming)
                    // For other users the offer card appears only when PromoHelper has a discount
                    // for this placement; otherwise the click only logs.
                    if (discount != null) {
                        (fragment.mainViewModel.value as DiscountViewModel).showOfferIdCard.value = DiscountEvent(true, discount, discountTiming)
                    }
                }
                Unit
            }

            // Logs the popup push click the same way case 21 logs its join, then calls
            // com.bumptech.glide.f_2.J on the value from r6.l_2.k(fragment) with a fixed id, and
            // finally fragment.b0().
            22 -> {
                val activityJson: ActivityTemplateJson = receiver as ActivityTemplateJson
                val fragment: ActivityTemplateFragment2 = argument as ActivityTemplateFragment2
                val params = AnalyticsEventBuilder.buildParams(
                    "ActivityName",
                    activityJson.activity.activityName,
                    "Specialactivity_Popup_Push_Click",
                    "name",
                )
                val message = M0.d0_2.h(
                    "Specialactivity_Popup_Push_Click",
                    params?.toMutableMap() ?: LinkedHashMap(),
                    "event: ",
                    "Specialactivity_Popup_Push_Click",
                    "message",
                )
                i3.b_2.A().a.b(message)
                AppCore.trackEvent("specialactivity_popup_push_click")
                com.bumptech.glide.f_2.J(r6.l_2.k(fragment), 2131361969)
                fragment.b0()
                Unit
            }

            // Empties the list's LiveData before the animation starts, then drives a 0 to 1
            // animator for 240 ms; FadeAnimationUpdater receives each frame for the view, and
            // AnimatorCallbackAdapter(listFragment, 22) is the animator's listener.
            23 -> {
                val listFragment: WorkoutListFragment = receiver as WorkoutListFragment
                val homeView: ComposeView = argument as ComposeView
                listFragment.listLiveData.j(emptyList())
                val animator = ValueAnimator.ofFloat(*floatArrayOf(0.0f, 1.0f))
                animator.addUpdateListener(FadeAnimationUpdater(homeView, 7))
                animator.addListener(AnimatorCallbackAdapter(listFragment, 22))
                animator.setDuration(240L)
                animator.start()
                Unit
            }

            // Builds a map from each alternative JSON name, taken from the JsonNames annotation of
            // each element, to the index of the element that declares it.
            24 -> {
                val serialDescriptor: nc.f_2 = receiver as nc.f_2
                val json: Json = argument as Json
                val mutableMap: MutableMap<String, Int> = LinkedHashMap()
                rc.h_2.i(serialDescriptor, json)
                val size: Int = serialDescriptor.f()
                for (index in 0 until size) {
                    val jsonNames: JsonNames? =
                        serialDescriptor.h(index).filterIsInstance<JsonNames>().singleOrNull()
                    val names: Array<out String>? = jsonNames?.names
                    if (names != null) {
                        for (name in names) {
                            val kindName: String =
                                if (serialDescriptor.e() == nc.i_2.d) "enum value" else "property"
                            // A name claimed twice raises the exception, which names both
                            // elements; for example "id" on element 0 and again on element 2 fails
                            // while element 2 is being read.
                            if (mutableMap.containsKey(name)) {
                                throw JsonException(
                                    "The suggested name '$name' for $kindName ${serialDescriptor.g(index)}" +
                                        " is already one of the names for $kindName " +
                                        "${serialDescriptor.g(mutableMap.getValue(name))} in $serialDescriptor"
                                )
                            }
                            mutableMap[name] = index
                        }
                    }
                }
                // An empty result is returned as emptyMap() instead of the empty LinkedHashMap.
                if (mutableMap.isEmpty()) emptyMap<String, Int>() else mutableMap
            }

            // Sorts each result in selectionMap into the builder's selected, added or removed
            // sets, re-checks the pending names, and then runs the task.
            25 -> {
                val controller: SelectionController = receiver as SelectionController
                val selectionMap: Map<String, Boolean> = argument as Map<String, Boolean>
                // When canApply() is false the results are dropped and the task does not run.
                if (controller.canApply()) {
                    controller.builder.selected.clear()
                    val added: ArrayList<String> = ArrayList(selectionMap.size)
                    val unchanged: ArrayList<String> = ArrayList(selectionMap.size)
                    for ((key, granted) in selectionMap) {
                        // A granted key becomes selected and is taken out of both added and
                        // removed.
                        if (granted) {
                            controller.builder.selected.add(key)
                            controller.builder.added.remove(key)
                            controller.builder.removed.remove(key)
                            continue
                        }
                        val host = controller.s0
                        // A denied key for which q2.b_2.a(host.i, key) holds goes to added; when
                        // s0 is null this test is false.
                        if (if (host != null) q2.b_2.a(host.i, key) else false) {
                            added.add(key)
                            controller.builder.added.add(key)
                            continue
                        }
                        // All other denied keys count as unchanged for this pass, go into removed
                        // and leave added.
                        unchanged.add(key)
                        controller.builder.removed.add(key)
                        controller.builder.added.remove(key)
                    }

                    val pending: ArrayList<String> =
                        ArrayList(controller.builder.removed.size + controller.builder.added.size)
                    for (name in controller.builder.added) {
                        pending.add(name)
                    }
                    for (name in controller.builder.removed) {
                        pending.add(name)
                    }
                    // Permissions that became granted in the meantime count as selected
                    for (name in pending) {
                        // The check runs only while controller.w() is true.
                        if (controller.w() && SharedUtils.hasPermission(controller.V(), name)) {
                            controller.builder.added.remove(name)
                            controller.builder.selected.add(name)
                        }
                    }

                    // Once every name in all is selected, the task runs without notifying the
                    // listener.
                    if (controller.builder.selected.size == controller.builder.all.size) {
                        controller.task.run()
                    } else {
                        // Otherwise the listener gets a copy of the removed names only when this
                        // pass or the builder's earlier state has unchanged entries;
                        // builder.unchanged is cleared first, and the task runs in either branch.
                        if (controller.builder.listener != null &&
                            (unchanged.isNotEmpty() || controller.builder.unchanged.isNotEmpty())
                        ) {
                            controller.builder.unchanged.clear()
                            val listener = controller.builder.listener
                            if (listener != null) {
                                listener.onChanged(controller.task.tracker, ArrayList(controller.builder.removed))
                            }
                        }
                        controller.task.run()
                    }
                }
                Unit
            }

            // A null or empty url only skips the d0 call; r6.l_2.k(webView).d() runs in both
            // cases.
            26 -> {
                val url: String? = argument as String?
                val webView: WebFragment = receiver as WebFragment
                if (url != null && url.length != 0) {
                    webView.r().d0(Bundle(), url)
                }
                r6.l_2.k(webView).d()
                Unit
            }

            // Unwraps the action from the event; the cast fails when the event is not a
            // WorkoutSetUiAction.
            27 -> {
                val onClick: Function1<Any?, Unit> = receiver as Function1<Any?, Unit>
                val event: WorkoutSetUiEvent = argument as WorkoutSetUiEvent
                onClick.invoke((event as WorkoutSetUiAction).action)
                Unit
            }

            // Passes the registry, an empty map and the holder to t0.I and returns its result.
            28 -> {
                val registry: androidx.compose.runtime.saveable.SaveableStateRegistry = receiver as androidx.compose.runtime.saveable.SaveableStateRegistry
                val saveableHolder: SaveableStateHolder = argument as SaveableStateHolder
                t0.I(registry, emptyMap(), saveableHolder)
            }

            else -> {
                // Purchase for CloseRetainFragment. Unlike cases 8 to 12, the session comes from
                // the catalog entry looked up by productId, and the reminder source is Guide.
                val productInfo: ProductInfo = receiver as ProductInfo
                val fragment: CloseRetainFragment = argument as CloseRetainFragment
                val session = ProductCatalog.getProductById(productInfo.productId).session()
                if (session != null) {
                    BillingFacade.purchaseProduct(
                        fragment.n(),
                        productInfo.productId,
                        session.token,
                        ReminderSource.Guide,
                        SwitchingFunction1(25, fragment, productInfo)
                    )
                }
                Unit
            }
        }
    }

    /**
     * Builds case 20 with the expanded-state flag as receiver and the achievement as argument.
     */
    constructor(ach: MutableState<Boolean>, merged: AchievementGetFragment, args: Achievement) : this(
        20,
        ach,
        args,
    )

    /**
     * Builds case 26, with the fragment as receiver and the url as argument, the reverse of the
     * parameter order.
     */
    constructor(step: String?, fragment: WebFragment) : this(
        26,
        fragment,
        step,
    )

    /** Case 8's close callback (DiscountClickListener): run with the page's discount type when no purchase can start. */
    private var onClose: ((app.discount.DiscountType) -> Unit)? = null

    /** Creates case 8 (the daily discount's purchase) with the page's close callback. */
    constructor(product: ProductInfo, fragment: SubscribeDailyDiscountFragment, onClose: (app.discount.DiscountType) -> Unit) : this(8, product, fragment) {
        // Set after the primary constructor has run, so it is in place before invoke can be
        // called; the other constructors leave onClose null.
        this.onClose = onClose
    }
}
