/*
 * Bundles many unrelated two-argument callbacks into one Function2 class: the integer kind fixed
 * at construction picks a branch of invoke, and that branch casts the captured first and second
 * values, and the two call arguments, to the types it expects. Most branches treat the call
 * arguments as a Composer plus an Int and hand screens, dialogs or cards their data and freshly
 * built or reused callbacks. Others write MutableState values, fill an array from coroutine
 * context elements, build a text selection context menu, or route values by type for a slot
 * writer. Any cast that does not match throws at invoke time, so a kind must always be paired with
 * captured values of the types its branch reads. Kinds 25 to 28 forward to private helpers, and
 * every kind outside 0 to 28 falls into the achievements branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // kind 10 builds a TextRange from its packed value (J1.M_2(range))

package app.compose

import Z0.a
import M0.*
import runtimescope.d
import achievements.ui.AchievementAllFragment
import activity.template.StickerData
import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import account.AccountManager
import account.LoginState
import app.account.ui.AccountActions
import profile.ui.CallbackDispatcher
import app.account.widgets.AccountComposables
import app.actions.FragmentActions
import app.actions.LifecycleCallbacks
import app.background.OnboardingViewModel
import app.bridelix.animation.BrideLixSettings as BannerSettings
import app.bridelix.animation.SelectionState as BannerType
import app.body.BodyMetrics
import app.common.AppComposables
import app.dialog.DialogActions
import app.format.NumberFormats
import app.guide.AuthScreens
import app.home.loader.StringRepository
import app.labels.EnumLabels
import app.layout.ContentContainers
import app.navigation.PlanNavActions
import app.onboarding.OnboardingComposables
import app.picker.PickerItem
import app.picker.PickerState
import app.plan.ui.FragmentCallbacks
import app.plan.ui.PlanFragment
import app.plan.ui.PlanStateActions
import app.plan.ui.PlanViewActions
import app.profile.UserProfile
import app.quiz.QuizAnswers
import app.body.PainArea
import resources.AppStrings
import app.review3.TrustpilotPromptDialog
import app.review3.TrustpilotPromptState
import app.schedule.ScheduleSetTimeDialog
import app.schedule.ScheduleTimeState
import app.screens.BoostDetailKt
import app.screens.shared.SharedComposables
import app.shared.ContextMenuCallbacks
import app.shared.EditCallbacks
import app.simple.NoArgActions
import app.stats.StatCards
import app.sticker.StickerDialog
import app.sticker.StickerDialogFragment
import app.sticker2.LocalStickerData
import xh.SimpleContentString as StringEntry
import app.timeline.SegmentTimeline
import app.ui.UiComposables
import util.synthetic.PlanValidator
import app.workout.Workout
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.reflect.KFunction
import life.enerjoy.justfit.module.login.SignInFragment
import life.enerjoy.justfit.module.login.SignUpFragment
import life.enerjoy.justfit.module.mock.MockFragment
import life.enerjoy.justfit.module.profile.ProfileEditFragment
import life.enerjoy.justfit.module.subscribe.guide.SubscribeGuideVideoFragment
import life.enerjoy.justfit.lanvafen.appserver.body.BoostTraining
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig
import life.enerjoy.justfit.lanvafen.boost.WSBoostDetailFragment
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.TextRange
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.ScopeUpdateScope
import kotlinx.coroutines.CoroutineScope

/** The app's string lookup (resources.AppStrings.get) under the name the pain-area card calls. */
private fun AppStrings.text(resId: Int): String = get(resId)

/** Two-argument lambda whose behaviour is selected by [kind]. */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {

    // Reorders arguments into the primary constructor and drops the third Int: LambdaDispatcher(a,
    // b, 0, 17) yields kind 17 with first = a and second = b, whatever the third value is.
    constructor(first: Any?, second: Any?, ignored: Int, kind: Int) : this(kind, first, second)

    // Kind 25: casts the captured values to a Workout and a no-argument callback and forwards
    // both, with the composer, to UiComposables.clickAction.
    private fun renderDialog(p1: Any?, p2: Any?): Any {
        val workout = first as Workout
        val onClick = second as Function0<Unit>
        val composer = p1 as Composer
        // The cast throws if p2 is not an Int; its value is otherwise unused, and the last
        // argument passed on is M0.b_2.C(1), computed from a constant rather than from p2.
        p2 as Int
        UiComposables.clickAction(workout, onClick, composer, M0.b_2.C(1))
        return Unit
    }

    // Kind 26: calls SubscribeGuideContent on the captured SubscribeGuideVideoFragment with the
    // captured Modifier; p2 is only cast, as in renderDialog.
    private fun renderVideoGuide(p1: Any?, p2: Any?): Any {
        val fragment = first as SubscribeGuideVideoFragment
        val modifier = second as Modifier
        val composer = p1 as Composer
        p2 as Int
        fragment.SubscribeGuideContent(modifier, composer, M0.b_2.C(1))
        return Unit
    }

    // Kind 27: calls show on the captured PickerState with the captured PickerItem; p2 is only
    // cast.
    private fun renderPicker(p1: Any?, p2: Any?): Any {
        val pickerState = first as PickerState
        val pickerItem = second as PickerItem
        val composer = p1 as Composer
        p2 as Int
        pickerState.show(pickerItem, composer, M0.b_2.C(1))
        return Unit
    }

    // Kind 28: p1 is the new absolute value, and the FloatRef holds the value already applied, so
    // each call scrolls only by the difference; the second Float is cast and then ignored.
    private fun updateSpring(p1: Any?, p2: Any?): Any {
        val accumulated = first as Ref.FloatRef
        val scrollScope = second as ScrollScope
        val value = p1 as Float
        p2 as Float
        val previous = accumulated.element
        // Stores what was actually consumed, not the requested value: previous 10 and value 30 ask
        // scrollBy for 20; if it returns 15, element becomes 25, and the next call measures its
        // delta from 25.
        accumulated.element = scrollScope.scrollBy(value - previous) + previous
        return Unit
    }

    // Every branch returns Unit, either directly or through a helper. The pair (p1, p2) means
    // (Composer, Int) for the UI kinds, but (String, StringEntry) for kind 4, (Unit, Element) for
    // kind 5, (menu builder, Context) for kind 10, (Int, Any?) for kind 11 and (Float, Float) for
    // kinds 14 and 28.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifierCompanion = Z0.n_2.a
        // Each remembered slot below is compared with this value by identity (===); a match forces
        // the slot's callback or state to be built and written back through composer.h0.
        val empty = M0.m_2.a
        return when (kind) {
            0 -> {
                val fragment = first as SignInFragment
                val holder = second as ViewModelHolder
                val composer = p1 as Composer
                val changed = p2 as Int
                // Gate shared by kinds 0, 1, 7, 13, 15, 16, 17, 23 and 24. The second argument is
                // false only when the low two bits of changed equal 2. For example, changed = 2
                // gives (2 and 3) = 2, so false; changed = 3 or 0 gives true. When O returns
                // false, the else branch calls composer.R() and nothing is built.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val focusManager = composer.j(z1.l0_2.i) as FocusManager
                    val errorState = M0.b_2.n(fragment.errorState, composer)
                    val loadingState = M0.b_2.n(fragment.loadingState, composer)
                    val modifier = q0.g_2.n(modifierCompanion)
                    val authModel = fragment.authModel
                    val authOptions = fragment.authOptions
                    val featureEnabled: Boolean = fragment.featureEnabled
                    // hasError and errorCode both come from the same error state value, read
                    // twice. A null error gives hasError false and errorCode 0; a non-null error
                    // whose code is null also gives 0.
                    val hasError = errorState.getValue() as SignInError? != null
                    val error = errorState.getValue() as SignInError?
                    val errorCode = error?.code ?: 0
                    val loading = loadingState.getValue() as Boolean
                    // Uses `or` rather than `||`, so all three composer checks run on every pass
                    // even when an earlier one already returned true.
                    val submitChanged =
                        composer.h(focusManager) or composer.f(errorState) or composer.h(fragment)
                    // Pattern used for every slot in this file: read the slot, build a new
                    // callback only if a preceding check returned true or the slot is `empty`, and
                    // write the new one through composer.h0; otherwise the value read is reused.
                    // Slots are read in the same fixed sequence on every pass.
                    var submitSlot = composer.L()
                    if (submitChanged || submitSlot === empty) {
                        // The trailing 0 selects the sign-in variant; kind 1 builds the same class
                        // with 1.
                        submitSlot = AuthSubmitAction(focusManager, fragment, errorState, 0)
                        composer.h0(submitSlot)
                    }
                    val onSubmit = submitSlot as Function0<Unit>
                    val backChanged = composer.h(fragment)
                    var backSlot = composer.L()
                    if (backChanged || backSlot === empty) {
                        backSlot = SignInActions(fragment, 2)
                        composer.h0(backSlot)
                    }
                    val onBack = backSlot as Function0<Unit>
                    val inputChanged = composer.h(fragment)
                    var inputSlot = composer.L()
                    if (inputChanged || inputSlot === empty) {
                        // Only sign-in builds an input-changed callback; the sign-up branch passes
                        // null in this argument position.
                        inputSlot = SignInInputActions(fragment, 4)
                        composer.h0(inputSlot)
                    }
                    val onInputChanged = inputSlot as Function1<Any?, Unit>
                    val firstOptionChanged = composer.h(fragment)
                    var firstOptionSlot = composer.L()
                    if (firstOptionChanged || firstOptionSlot === empty) {
                        firstOptionSlot = SignInActions(fragment, 3)
                        composer.h0(firstOptionSlot)
                    }
                    val onFirstOption = firstOptionSlot as Function0<Unit>
                    val secondOptionChanged = composer.h(fragment)
                    var secondOptionSlot = composer.L()
                    if (secondOptionChanged || secondOptionSlot === empty) {
                        secondOptionSlot = SignInActions(fragment, 4)
                        composer.h0(secondOptionSlot)
                    }
                    val onSecondOption = secondOptionSlot as Function0<Unit>
                    val confirmChanged = composer.f(errorState) or composer.h(fragment)
                    var confirmSlot = composer.L()
                    if (confirmChanged || confirmSlot === empty) {
                        // Sign-in uses variant 0 for confirm and 1 for dismiss; kind 1 uses the
                        // same indices swapped, so a change to one branch's indices must be
                        // matched deliberately in the other.
                        confirmSlot = SignInErrorActions(fragment, errorState, 0)
                        composer.h0(confirmSlot)
                    }
                    val onErrorConfirm = confirmSlot as Function0<Unit>
                    val dismissChanged = composer.f(errorState) or composer.h(fragment)
                    var dismissSlot = composer.L()
                    if (dismissChanged || dismissSlot === empty) {
                        dismissSlot = SignInErrorActions(fragment, errorState, 1)
                        composer.h0(dismissSlot)
                    }
                    val onErrorDismiss = dismissSlot as Function0<Unit>
                    val termsChanged = composer.h(fragment)
                    var termsSlot = composer.L()
                    if (termsChanged || termsSlot === empty) {
                        termsSlot = SignInActions(fragment, 0)
                        composer.h0(termsSlot)
                    }
                    val onTermsClick = termsSlot as Function0<Unit>
                    val privacyChanged = composer.h(fragment)
                    var privacySlot = composer.L()
                    if (privacyChanged || privacySlot === empty) {
                        privacySlot = SignInActions(fragment, 1)
                        composer.h0(privacySlot)
                    }
                    // The literal true is the argument that kind 1 passes as false, and the
                    // closing pair (3072, 0) differs from kind 1's (3072, 256). The privacy
                    // callback is cast inline rather than kept in a named local.
                    AuthScreens.AuthScreen(
                        modifier,
                        authModel,
                        holder,
                        true,
                        featureEnabled,
                        authOptions,
                        onSubmit,
                        onBack,
                        onInputChanged,
                        onFirstOption,
                        onSecondOption,
                        onErrorConfirm,
                        onErrorDismiss,
                        onTermsClick,
                        hasError,
                        errorCode,
                        privacySlot as Function0<Unit>,
                        loading,
                        composer,
                        3072,
                        0,
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            // Kind 1 mirrors kind 0 for SignUpFragment, with these differences: loading comes from
            // navigationPending, the input callback is null, the error-action indices are swapped,
            // the flag argument is false and the last argument is 256.
            1 -> {
                val fragment = first as SignUpFragment
                val holder = second as ViewModelHolder
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val focusManager = composer.j(z1.l0_2.i) as FocusManager
                    val errorState = M0.b_2.n(fragment.errorState, composer)
                    val loadingState = M0.b_2.n(fragment.navigationPending, composer)
                    val modifier = q0.g_2.n(modifierCompanion)
                    val authModel = fragment.authModel
                    val authOptions = fragment.authOptions
                    val featureEnabled: Boolean = fragment.featureEnabled
                    val hasError = errorState.getValue() as SignUpError? != null
                    val error = errorState.getValue() as SignUpError?
                    val errorCode = error?.code ?: 0
                    val loading = loadingState.getValue() as Boolean
                    val submitChanged =
                        composer.h(focusManager) or composer.f(errorState) or composer.h(fragment)
                    var submitSlot = composer.L()
                    if (submitChanged || submitSlot === empty) {
                        submitSlot = AuthSubmitAction(focusManager, fragment, errorState, 1)
                        composer.h0(submitSlot)
                    }
                    val onSubmit = submitSlot as Function0<Unit>
                    val backChanged = composer.h(fragment)
                    var backSlot = composer.L()
                    if (backChanged || backSlot === empty) {
                        backSlot = SignUpActions(fragment, 2)
                        composer.h0(backSlot)
                    }
                    val onBack = backSlot as Function0<Unit>
                    val firstOptionChanged = composer.h(fragment)
                    var firstOptionSlot = composer.L()
                    if (firstOptionChanged || firstOptionSlot === empty) {
                        firstOptionSlot = SignUpActions(fragment, 3)
                        composer.h0(firstOptionSlot)
                    }
                    val onFirstOption = firstOptionSlot as Function0<Unit>
                    val secondOptionChanged = composer.h(fragment)
                    var secondOptionSlot = composer.L()
                    if (secondOptionChanged || secondOptionSlot === empty) {
                        secondOptionSlot = SignUpActions(fragment, 4)
                        composer.h0(secondOptionSlot)
                    }
                    val onSecondOption = secondOptionSlot as Function0<Unit>
                    val confirmChanged = composer.f(errorState) or composer.h(fragment)
                    var confirmSlot = composer.L()
                    if (confirmChanged || confirmSlot === empty) {
                        confirmSlot = SignUpErrorActions(fragment, errorState, 1)
                        composer.h0(confirmSlot)
                    }
                    val onErrorConfirm = confirmSlot as Function0<Unit>
                    val dismissChanged = composer.f(errorState) or composer.h(fragment)
                    var dismissSlot = composer.L()
                    if (dismissChanged || dismissSlot === empty) {
                        dismissSlot = SignUpErrorActions(fragment, errorState, 0)
                        composer.h0(dismissSlot)
                    }
                    val onErrorDismiss = dismissSlot as Function0<Unit>
                    val termsChanged = composer.h(fragment)
                    var termsSlot = composer.L()
                    if (termsChanged || termsSlot === empty) {
                        termsSlot = SignUpActions(fragment, 0)
                        composer.h0(termsSlot)
                    }
                    val onTermsClick = termsSlot as Function0<Unit>
                    val privacyChanged = composer.h(fragment)
                    var privacySlot = composer.L()
                    if (privacyChanged || privacySlot === empty) {
                        privacySlot = SignUpActions(fragment, 1)
                        composer.h0(privacySlot)
                    }
                    AuthScreens.AuthScreen(
                        modifier,
                        authModel,
                        holder,
                        false,
                        featureEnabled,
                        authOptions,
                        onSubmit,
                        onBack,
                        null,
                        onFirstOption,
                        onSecondOption,
                        onErrorConfirm,
                        onErrorDismiss,
                        onTermsClick,
                        hasError,
                        errorCode,
                        privacySlot as Function0<Unit>,
                        loading,
                        composer,
                        3072,
                        256,
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            2 -> {
                // Kind 2: forwards the captured A0.h_2 and A0.d_2 values, with the composer, to
                // C0.w_2.a; p2 is only cast.
                val menuState = first as A0.h_2
                val menuData = second as A0.d_2
                val composer = p1 as Composer
                p2 as Int
                C0.w_2.a(
                    menuState,
                    menuData,
                    composer,
                    M0.b_2.C(1),
                )
                Unit
            }

            3 -> {
                // Kind 3: calls a on the captured C0.B_2 with the captured Drawable; unlike most
                // forwarding kinds, it passes M0.b_2.C(49) rather than M0.b_2.C(1).
                val renderer = first as C0.B_2
                val drawable = second as Drawable
                val composer = p1 as Composer
                p2 as Int
                renderer.a(
                    drawable,
                    composer,
                    M0.b_2.C(49),
                )
                Unit
            }

            4 -> {
                // Kind 4: a change listener that acts only when the reported key equals the
                // captured key; any other key leaves both the state and the cache untouched.
                val key = first as String
                val textState = second as MutableState<Any?>
                val changedKey = p1 as String
                val entry = p2 as StringEntry
                if (key == changedKey) {
                    val current = textState.getValue() as String?
                    val content = entry.content
                    // The state and the cache change only when the new content differs from the
                    // current text and is non-empty. An empty entry never clears the text, and a
                    // repeat of the same content writes nothing.
                    if (current != content && content.length > 0) {
                        textState.setValue(content)
                        // With key == changedKey already established, an empty key still updates
                        // the state but is never stored in StringRepository.cache.
                        if (changedKey.isNotEmpty()) {
                            StringRepository.cache.put(
                                changedKey,
                                content,
                            )
                        }
                    }
                }
                Unit
            }

            5 -> {
                // Kind 5: a fold step over coroutine context elements. The Unit accumulator p1 is
                // ignored, and each element is written at the shared index, which then advances.
                val contexts = first as Array<CoroutineContext>
                val index = second as Ref.IntRef
                p1 as Unit
                val element = p2 as CoroutineContext.Element
                // Post-increment writes first, then advances: with index 0 the element lands in
                // contexts[0] and index becomes 1. The array needs one slot per element visited,
                // or the write throws ArrayIndexOutOfBoundsException.
                contexts[index.element++] = element
                Unit
            }

            6 -> {
                // Kind 6: forwards the captured text and selection callback to
                // AuthScreens.EmailSuggestions, with the shared modifierCompanion as its modifier.
                val text = first as String
                val onSelect = second as Function1<Any?, Unit>
                val composer = p1 as Composer
                p2 as Int
                AuthScreens.EmailSuggestions(
                    text,
                    onSelect,
                    modifierCompanion,
                    composer,
                    M0.b_2.C(1),
                )
                Unit
            }

            7 -> {
                // Kind 7: builds a back callback tied to the fragment and passes it, together with
                // the fragment's boostViewModel and scheduleViewModel, to
                // BoostDetailKt.boostDetailScreen. The third argument is null.
                val training = first as BoostTraining
                val fragment = second as WSBoostDetailFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val fragmentChanged = composer.h(fragment)
                    var backSlot = composer.L()
                    if (fragmentChanged || backSlot === empty) {
                        // Variant 8 of FragmentActions. The same class appears in kind 13 with
                        // variant 24, so the number, not the class, decides which action runs.
                        backSlot = FragmentActions(fragment, 8)
                        composer.h0(backSlot)
                    }
                    BoostDetailKt.boostDetailScreen(
                        training,
                        backSlot as Function0<Unit>,
                        null,
                        fragment.boostViewModel,
                        fragment.scheduleViewModel,
                        composer,
                        0,
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            8 -> {
                // Kind 8: calls renderContent on the captured MockFragment with the captured
                // Modifier; p2 is only cast.
                val fragment = first as MockFragment
                val modifier = second as Modifier
                val composer = p1 as Composer
                p2 as Int
                fragment.renderContent(
                    modifier,
                    composer,
                    M0.b_2.C(1),
                )
                Unit
            }

            9 -> {
                // Kind 9: wraps the captured ComposableLambda in ContentContainers.Container using
                // the captured Modifier, passing M0.b_2.C(49).
                val modifier = first as Modifier
                val content = second as ComposableLambda
                val composer = p1 as Composer
                p2 as Int
                ContentContainers.Container(
                    modifier,
                    content,
                    composer,
                    M0.b_2.C(49),
                )
                Unit
            }

            10 -> {
                // Kind 10: fills a context menu for a text selection. p1 is the menu builder and
                // p2 the Context. The built-in items come from defaultItems (ContextMenuCallbacks
                // variant 9), and extra items come from a text classification when one matches the
                // current text and selection.
                val selectionManager = first as I0.b0_2
                val coroutineScope = second as CoroutineScope
                val menuBuilder = p1 as z0.a_2
                val context = p2 as Context
                // editable, text and the selection are read once up front. A null text or null
                // selection later skips both the classification items and the final y0.b_2.a call.
                val editable = selectionManager.m.getValue() as Boolean
                val text: String? = selectionManager.l()?.b
                val selection = selectionManager.w
                val transformedSelection: TextRange?
                if (selection != null) {
                    // The packed Long holds the start in its high 32 bits and the end in its low
                    // 32 bits. For example, 0x0000000300000007 splits into 3 and 7, each passed
                    // through offsetMapping.v before J1.E_2.b rebuilds the range.
                    val packed = selection.a
                    val offsetMapping = selectionManager.b
                    val range = J1.E_2.b(
                        offsetMapping.v((packed shr 32).toInt()),
                        offsetMapping.v((packed and 0xffffffffL).toInt()),
                    )
                    transformedSelection = TextRange(range)
                } else {
                    transformedSelection = null
                }
                val classifierHolder = selectionManager.j
                val defaultItems = ContextMenuCallbacks(selectionManager, coroutineScope, context, 9)
                // Classification items need all three of text, mapped selection and
                // classifierHolder; if any is missing, the else branch adds only the default
                // items.
                if (text != null && transformedSelection != null && classifierHolder != null) {
                    val range = transformedSelection.a
                    val anchor = classifierHolder.h
                    val job = classifierHolder.e
                    val classification: TextClassification?
                    if (!job.e()) {
                        classification = null
                    } else {
                        val cached = classifierHolder.g.getValue() as I0.O_2?
                        classification =
                            if (cached != null && TextRange.b(range, cached.b) && text == cached.a) {
                                cached.c
                            } else {
                                null
                            }
                        // Runs whenever job.e() was true, whether or not the cached value matched.
                        job.m(null)
                    }
                    // Without a classification, only the default items are added.
                    if (classification == null) {
                        defaultItems.invoke(menuBuilder)
                    } else {
                        // With actions, the first one becomes the primary item (index 0). Without
                        // actions, a primary item with index -1 is added only if the
                        // classification has an icon or a non-empty label and also an intent or a
                        // click listener; otherwise no primary item is added.
                        if (!classification.actions.isEmpty()) {
                            menuBuilder.a.a(A0.i_2(anchor, classification, 0))
                        } else if ((classification.icon != null ||
                                !TextUtils.isEmpty(classification.label)) &&
                            (classification.intent != null || classification.onClickListener != null)
                        ) {
                            menuBuilder.a.a(A0.i_2(anchor, classification, -1))
                        }
                        // Resulting order: primary classification item, then the default items,
                        // then any further actions.
                        defaultItems.invoke(menuBuilder)
                        // The first action is already shown as the primary item.
                        val actions: List<RemoteAction> = classification.actions
                        val size = actions.size
                        // Empty actions run no iterations, and a single action adds nothing here
                        // because index 0 was added above; with three actions, indices 1 and 2 are
                        // appended.
                        for (index in 0 until size) {
                            if (index > 0) {
                                menuBuilder.a.a(A0.i_2(anchor, classification, index))
                            }
                        }
                    }
                    // Called after all items are added, with the mapped range.
                    y0.b_2.a(menuBuilder, context, editable, text, transformedSelection.a)
                } else {
                    defaultItems.invoke(menuBuilder)
                    // Without classifierHolder, y0.b_2.a still runs as long as both text and
                    // mapped selection exist.
                    if (text != null && transformedSelection != null) {
                        y0.b_2.a(menuBuilder, context, editable, text, transformedSelection.a)
                    }
                }
                Unit
            }

            11 -> {
                // Kind 11: p1 is a slot index and p2 a stored value. The branches are tried in
                // order, so a value that is also a ScopeUpdateScope but matches an earlier check
                // takes only the first matching branch; values of any other type are ignored.
                val tracker = first as U0.j_2
                val slotWriter = second as M0.J0_2
                val index = p1 as Int
                if (p2 is ComposeNodeLifecycleCallback) {
                    // Lifecycle callbacks go only to tracker.f.b; slotWriter and index are not
                    // used for them.
                    tracker.f.b(p2)
                } else if (p2 is M0.C0_2) {
                    // A C0_2 whose a field is an o_2 is skipped entirely. Otherwise M0.s.f runs
                    // with the slot writer and index before tracker.e receives the value.
                    if (p2.a !is M0.o_2) {
                        M0.s.f(
                            slotWriter,
                            index,
                            p2,
                        )
                        tracker.e(p2)
                    }
                } else if (p2 is ScopeUpdateScope) {
                    // Same call order as above: M0.s.f first, then the scope's own d().
                    M0.s.f(
                        slotWriter,
                        index,
                        p2,
                    )
                    p2.d()
                }
                Unit
            }

            12 -> {
                // Kind 12: forwards the captured OnboardingViewModel and change callback to
                // OnboardingComposables.Content, passing M0.b_2.C(7).
                val viewModel = first as OnboardingViewModel
                val onChange = second as Function1<Any?, Unit>
                val composer = p1 as Composer
                p2 as Int
                OnboardingComposables.Content(
                    viewModel,
                    onChange,
                    composer,
                    M0.b_2.C(7),
                )
                Unit
            }

            13 -> {
                // Kind 13: builds a back callback (FragmentActions variant 24) and an edit
                // callback (EditCallbacks variant 24). The cast of profileViewModel to UserProfile
                // throws if the fragment holds any other type.
                val fragment = first as ProfileEditFragment
                val viewModel = second as OnboardingViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val modifier = q0.g_2.n(modifierCompanion)
                    val profile = fragment.profileViewModel as UserProfile
                    val backChanged = composer.h(fragment)
                    var backSlot = composer.L()
                    if (backChanged || backSlot === empty) {
                        backSlot = FragmentActions(fragment, 24)
                        composer.h0(backSlot)
                    }
                    val onBack = backSlot as Function0<Unit>
                    val editChanged = composer.h(fragment)
                    var editSlot = composer.L()
                    if (editChanged || editSlot === empty) {
                        editSlot = EditCallbacks(fragment, 24)
                        composer.h0(editSlot)
                    }
                    SharedComposables.ProfileEditContent(
                        modifier,
                        onBack,
                        editSlot as Function1<Any?, Unit>,
                        profile,
                        viewModel,
                        composer,
                        0,
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            14 -> {
                // Kind 14: p1 is the new offset; the second Float is cast and ignored. Both states
                // are written on every call.
                val offsetState = first as MutableState<Any?>
                val rotationState = second as MutableState<Any?>
                val offset = p1 as Float
                p2 as Float
                offsetState.setValue(offset)
                // Rotation is the offset scaled by -45: offset 1 gives -45, offset 0.5 gives -22.5
                // and offset -2 gives 90.
                rotationState.setValue(-(offset * 45))
                Unit
            }

            15 -> {
                // Kind 15: builds two callbacks from the captured CallbackDispatcher and
                // ComposeView and passes them, with the login flag and the dispatcher's profile,
                // to AccountComposables.AccountPanel.
                val dispatcher = first as CallbackDispatcher
                val view = second as ComposeView
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Login is read from AccountManager.loginStatus.value at each pass that gets
                    // past the gate; any status other than LoginState.Login counts as not logged
                    // in.
                    val isLogin = AccountManager.loginStatus.value == LoginState.Login
                    val firstChanged = composer.h(dispatcher) or composer.h(view)
                    var firstSlot = composer.L()
                    if (firstChanged || firstSlot === empty) {
                        firstSlot = AccountActions(dispatcher, view)
                        composer.h0(firstSlot)
                    }
                    val onFirstClick = firstSlot as Function0<Unit>
                    val secondChanged = composer.h(view) or composer.h(dispatcher)
                    var secondSlot = composer.L()
                    if (secondChanged || secondSlot === empty) {
                        // The same class is built with its two arguments in the opposite order
                        // from firstSlot, and the two results are kept in separate slots.
                        secondSlot = AccountActions(view, dispatcher)
                        composer.h0(secondSlot)
                    }
                    AccountComposables.AccountPanel(
                        null,
                        isLogin,
                        onFirstClick,
                        secondSlot as Function0<Unit>,
                        dispatcher.userProfile as UserProfile,
                        composer,
                        0,
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            16 -> {
                // Kind 16: keeps three boolean states across passes, observes the lifecycle owner,
                // and hands PlanContent the view model, six callbacks and five values read from
                // state.
                val fragment = first as PlanFragment
                val view = second as ComposeView
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val lifecycleOwner = composer.j(LocalLifecycleOwner) as LifecycleOwner
                    var bannerSlot = composer.L()
                    // These three state slots have no input check, so each is built only when its
                    // slot is `empty`. The banner starts visible only if
                    // BannerSettings.shouldShowBrideLix() is true and the entrance is
                    // FOUR_MIN_BANNER; the dialog starts hidden; collapsed starts from
                    // isEmphasizeStartButton().
                    if (bannerSlot === empty) {
                        bannerSlot = M0.b_2.u(
                            BannerSettings.shouldShowBrideLix() &&
                                BannerSettings.getEntrance() == BannerType.FOUR_MIN_BANNER,
                        )
                        composer.h0(bannerSlot)
                    }
                    val bannerVisible = bannerSlot as MutableState<Any?>
                    var dialogSlot = composer.L()
                    if (dialogSlot === empty) {
                        dialogSlot = M0.b_2.u(false)
                        composer.h0(dialogSlot)
                    }
                    val dialogVisible = dialogSlot as MutableState<Any?>
                    var collapsedSlot = composer.L()
                    if (collapsedSlot === empty) {
                        collapsedSlot = M0.b_2.u(BannerSettings.isEmphasizeStartButton())
                        composer.h0(collapsedSlot)
                    }
                    val bannerCollapsed = collapsedSlot as MutableState<Any?>
                    val titleState = M0.b_2.n(fragment.planViewModel.titleText, composer)
                    val loadingState = M0.b_2.n(fragment.planViewModel.isLoading, composer)
                    val ownerChanged = composer.h(lifecycleOwner)
                    var observerSlot = composer.L()
                    // Rebuilt whenever the lifecycle owner check returns true. The callback
                    // captures all three states, so they are created before it; M0.b_2.d then
                    // receives the owner with this callback.
                    if (ownerChanged || observerSlot === empty) {
                        observerSlot = LifecycleCallbacks(
                            lifecycleOwner,
                            bannerVisible,
                            bannerCollapsed,
                            dialogVisible,
                            7,
                        )
                        composer.h0(observerSlot)
                    }
                    M0.b_2.d(lifecycleOwner, observerSlot as Function1<Any?, Any?>, composer)
                    val viewModel = fragment.planViewModel
                    val planValidator = PlanValidator
                    val validatorChanged = composer.h(planValidator)
                    var validateSlot = composer.L()
                    if (validatorChanged || validateSlot === empty) {
                        // A reference to PlanValidator.validatePlanBeforeNav, kept as a KFunction
                        // and later cast to a one-argument function for PlanContent.
                        validateSlot = PlanValidator::validatePlanBeforeNav
                        composer.h0(validateSlot)
                    }
                    val validateReference = validateSlot as KFunction<*>
                    val bannerShown = bannerVisible.getValue() as Boolean
                    val dialogShown = dialogVisible.getValue() as Boolean
                    val collapsed = bannerCollapsed.getValue() as Boolean
                    val title = titleState.getValue() as String
                    val loading = loadingState.getValue() as Boolean
                    val fragmentChanged = composer.h(fragment)
                    var fragmentSlot = composer.L()
                    if (fragmentChanged || fragmentSlot === empty) {
                        fragmentSlot = FragmentCallbacks(fragment, 3)
                        composer.h0(fragmentSlot)
                    }
                    val onFragmentEvent = fragmentSlot as Function1<Any?, Unit>
                    val viewChanged = composer.h(view)
                    var viewSlot = composer.L()
                    if (viewChanged || viewSlot === empty) {
                        viewSlot = PlanViewActions(view, 0)
                        composer.h0(viewSlot)
                    }
                    val onViewEvent = viewSlot as Function1<Any?, Unit>
                    var noArgSlot = composer.L()
                    // No input check: built only when the slot is `empty`.
                    if (noArgSlot === empty) {
                        noArgSlot = NoArgActions(17)
                        composer.h0(noArgSlot)
                    }
                    val onNoArgAction = noArgSlot as Function0<Unit>
                    val navChanged = composer.h(fragment) or composer.h(view)
                    var navSlot = composer.L()
                    if (navChanged || navSlot === empty) {
                        // PlanNavActions takes its variant number first, unlike the other action
                        // classes here, which take it last.
                        navSlot = PlanNavActions(2, fragment, view)
                        composer.h0(navSlot)
                    }
                    val onNavigate = navSlot as Function1<Any?, Unit>
                    val onValidate = validateReference as Function1<Any?, Unit>
                    val stateChanged = composer.h(fragment)
                    var stateSlot = composer.L()
                    if (stateChanged || stateSlot === empty) {
                        // Captures dialogVisible, so this callback is tied to the same state
                        // PlanContent receives as dialogShown.
                        stateSlot = PlanStateActions(fragment, dialogVisible, 1)
                        composer.h0(stateSlot)
                    }
                    AppComposables.PlanContent(
                        viewModel,
                        onFragmentEvent,
                        onViewEvent,
                        onNoArgAction,
                        onNavigate,
                        onValidate,
                        bannerShown,
                        dialogShown,
                        stateSlot as Function0<Unit>,
                        collapsed,
                        title,
                        loading,
                        composer,
                        3072,
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            17 -> {
                // Kind 17: lays out a column of two rows holding four stat cards: BMI and pain
                // areas in the first row, primary goal and average session length in the second.
                // Each card fills equal weight, with a 10-unit spacer between the cards of a row.
                val answers = first as QuizAnswers
                val pathConfig = second as PathConfig
                val composer = p1 as Composer
                val changed = p2 as Int
                // Read before the gate and shared by both rows' policies.
                val centerVertically = Z0.c_2.Y
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val modifier = Z0.n_2.a
                    val columnModifier = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a_2.k(20f, 0.0f, 2, modifier),
                        1.0f,
                    )
                    val columnPolicy = q0.v_2.a(q0.m_2.b, Z0.c_2.j0, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = Z0.a_2.c(composer, columnModifier)
                    val nodeFactory = y1.j_2.b
                    composer.a0()
                    // When composer.S is true, a node is created with composer.k(nodeFactory);
                    // otherwise composer.k0() runs. The same choice appears for each of the three
                    // nodes.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = y1.j_2.f
                    M0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = y1.j_2.e
                    M0.b_2.z(composer, columnLocals, setLocals)
                    val setHash = y1.j_2.g
                    // `||` short-circuits, so composer.L() is read only when composer.S is false;
                    // the hash setter runs when S is true or the stored value differs from
                    // columnHash.
                    if (composer.S || composer.L() != columnHash) {
                        com.appsflyer.internal.i_2.o(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = y1.j_2.d
                    M0.b_2.z(composer, columnMaterialized, setModifier)
                    val rowPolicy = q0.e0_2.a(q0.m_2.a, centerVertically, composer, 48)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = Z0.a_2.c(composer, modifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                    M0.b_2.z(composer, rowLocals, setLocals)
                    if (composer.S || composer.L() != rowHash) {
                        com.appsflyer.internal.i_2.o(rowHash, composer, rowHash, setHash)
                    }
                    M0.b_2.z(composer, rowMaterialized, setModifier)
                    val bmiModifier = q0.h0_2.a(modifier, 1.0f)
                    val bmiColor = graphics.H_2.e(240, 0, 58)
                    val bmiTitle = AppComposables.localizedString(2131951755, 6, composer)
                    val bodyMetrics = BodyMetrics
                    val height = bodyMetrics.height
                    val weight = bodyMetrics.weight
                    // Body mass index from weight and height in centimetres, both rounded to one decimal.
                    val bmi: Float
                    // A zero height gives a BMI of 0 instead of dividing by zero: Infinity or NaN
                    // would reach roundToInt, which throws on NaN.
                    if (height == 0.0f) {
                        bmi = 0.0f
                    } else {
                        val scale = 10f
                        // Example: weight 70.04 gives 700 and then 70.0. Height 175.3 gives 1753
                        // and then 1.753 metres. 70.0 / 1.753 / 1.753 ≈ 22.779, times 10 ≈ 227.79,
                        // rounded to 228, so 22.8.
                        val roundedWeight = (weight * scale).roundToInt() / 10.0f
                        val heightMeters = (height * scale).roundToInt() / 1000.0f
                        bmi = (roundedWeight / heightMeters / heightMeters * scale).roundToInt() / 10.0f
                    }
                    StatCards.StatCard(bmiModifier, bmiColor, bmiTitle, NumberFormats.format(bmi), composer, 48)
                    val spacing = 10f
                    q0.g_2.d(composer, androidx.compose.foundation.layout.d_2.o(modifier, spacing))
                    val painModifier = q0.h0_2.a(modifier, 1.0f)
                    val painColor = graphics.H_2.e(113, 127, 255)
                    val painTitle = AppComposables.localizedString(2131952913, 6, composer)
                    val painAreas = ArrayList<PainArea>()
                    // Answer names that match no PainArea entry exactly (case-sensitive) are
                    // dropped, and duplicates are kept.
                    for (name in answers.painAreas()) {
                        val area = PainArea.entries.firstOrNull { it.name == name }
                        if (area != null) {
                            painAreas.add(area)
                        }
                    }
                    // Cases: an empty list or only none picks 2131952222; only sensitive_knees
                    // picks 2131952153; only sensitive_back picks 2131952654. Any other mix,
                    // including knees with back, picks 2131952153.
                    val painText = if (painAreas.isNotEmpty() && painAreas.any { it != PainArea.none }) {
                        if (painAreas.any { it != PainArea.sensitive_knees }) {
                            if (painAreas.any { it != PainArea.sensitive_back }) {
                                AppStrings.text(2131952153)
                            } else {
                                AppStrings.text(2131952654)
                            }
                        } else {
                            AppStrings.text(2131952153)
                        }
                    } else {
                        AppStrings.text(2131952222)
                    }
                    StatCards.StatCard(painModifier, painColor, painTitle, painText, composer, 48)
                    // Three node openings (a0) appear in this branch, and three p(true) calls
                    // follow them: this one after the pain card, before the second row starts, and
                    // the last two after the duration card.
                    composer.p(true)
                    val goalRowModifier = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 15f, 0.0f, 0.0f, 13)
                    val goalRowPolicy = q0.e0_2.a(q0.m_2.a, centerVertically, composer, 48)
                    val goalRowHash = composer.T.hashCode()
                    val goalRowLocals = composer.l()
                    val goalRowMaterialized = Z0.a_2.c(composer, goalRowModifier)
                    val goalNodeFactory = y1.j_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(goalNodeFactory)
                    } else {
                        composer.k0()
                    }
                    M0.b_2.z(composer, goalRowPolicy, y1.j_2.f)
                    M0.b_2.z(composer, goalRowLocals, y1.j_2.e)
                    val goalSetHash = y1.j_2.g
                    if (composer.S || composer.L() != goalRowHash) {
                        com.appsflyer.internal.i_2.o(goalRowHash, composer, goalRowHash, goalSetHash)
                    }
                    M0.b_2.z(composer, goalRowMaterialized, y1.j_2.d)
                    val goalModifier = q0.h0_2.a(modifier, 1.0f)
                    val goalColor = graphics.H_2.e(246, 65, 177)
                    val goalTitle = AppComposables.localizedString(2131952911, 6, composer)
                    // The goal card's text comes from EnumLabels.labelFor applied to the quiz's
                    // primary goal.
                    val goal = answers.primaryGoal()
                    StatCards.StatCard(goalModifier, goalColor, goalTitle, EnumLabels.labelFor(goal), composer, 48)
                    q0.g_2.d(composer, androidx.compose.foundation.layout.d_2.o(modifier, spacing))
                    StatCards.StatCard(
                        q0.h0_2.a(modifier, 1.0f),
                        graphics.H_2.e(25, 171, 160),
                        AppComposables.localizedString(2131952912, 6, composer),
                        // The plan card's average session length (PathConfig holds no plan().schedule().session() chain).
                        pathConfig.contentConfig.pageConfig.planCardDescription.averageDuration,
                        composer,
                        48,
                    )
                    composer.p(true)
                    // This second of the closing pair follows the one for the goal row, leaving
                    // the column last.
                    composer.p(true)
                } else {
                    composer.R()
                }
                Unit
            }

            18 -> {
                // Kind 18: forwards the captured Modifier and ScheduleTimeState to
                // SharedComposables.ScheduleTimeContent; p2 is only cast.
                val modifier = first as Modifier
                val timeState = second as ScheduleTimeState
                val composer = p1 as Composer
                p2 as Int
                SharedComposables.ScheduleTimeContent(
                    modifier,
                    timeState,
                    composer,
                    M0.b_2.C(1),
                )
                Unit
            }

            19 -> {
                // Kind 19: calls Content on the captured ScheduleSetTimeDialog with the captured
                // change callback.
                val dialog = first as ScheduleSetTimeDialog
                val onChange = second as Function1<Any?, Unit>
                val composer = p1 as Composer
                p2 as Int
                dialog.Content(
                    onChange,
                    composer,
                    M0.b_2.C(1),
                )
                Unit
            }

            20 -> {
                // Kind 20: the list's element type is not checked here. It is forwarded with the
                // content lambda to SegmentTimeline.render, which receives M0.b_2.C(3463).
                val segments = first as List<*>
                val content = second as ComposableLambda
                val composer = p1 as Composer
                p2 as Int
                SegmentTimeline.render(
                    segments,
                    content,
                    composer,
                    M0.b_2.C(3463),
                )
                Unit
            }

            21 -> {
                // Kind 21: calls Content on the captured prompt dialog with its captured prompt
                // state.
                val dialog = first as TrustpilotPromptDialog
                val promptState = second as TrustpilotPromptState
                val composer = p1 as Composer
                p2 as Int
                dialog.Content(
                    promptState,
                    composer,
                    M0.b_2.C(1),
                )
                Unit
            }

            22 -> {
                // Kind 22: the key is passed on without a cast, so any value, including null, is
                // accepted; only the content must be a Function2.
                val key = first
                val content = second as Function2<Any?, Any?, Any?>
                val composer = p1 as Composer
                p2 as Int
                SharedComposables.KeyedContent(
                    key,
                    content,
                    composer,
                    M0.b_2.C(1),
                )
                Unit
            }

            23 -> {
                // Kind 23: builds a dismiss callback from DialogActions variant 1 and passes it to
                // the captured StickerDialogFragment's Content, with a null first argument.
                val dialog = first as StickerDialogFragment
                val stickerData = second as LocalStickerData
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val dialogChanged = composer.h(dialog)
                    var dismissSlot = composer.L()
                    if (dialogChanged || dismissSlot === empty) {
                        dismissSlot = DialogActions(dialog, 1)
                        composer.h0(dismissSlot)
                    }
                    dialog.Content(
                        null,
                        stickerData,
                        dismissSlot as Function0<Unit>,
                        composer,
                        0,
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            24 -> {
                // Kind 24: same shape as kind 23 for StickerDialog, with DialogActions variant 2
                // and activity-template StickerData instead of the local sticker data.
                val dialog = first as StickerDialog
                val stickerData = second as StickerData
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val dialogChanged = composer.h(dialog)
                    var dismissSlot = composer.L()
                    if (dialogChanged || dismissSlot === empty) {
                        dismissSlot = DialogActions(dialog, 2)
                        composer.h0(dismissSlot)
                    }
                    dialog.Content(
                        null,
                        stickerData,
                        dismissSlot as Function0<Unit>,
                        composer,
                        0,
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            // Kinds 25 to 28 return whatever their helper returns, which is always Unit.
            25 -> {
                renderDialog(
                    p1,
                    p2,
                )
            }

            26 -> {
                renderVideoGuide(
                    p1,
                    p2,
                )
            }

            27 -> {
                renderPicker(
                    p1,
                    p2,
                )
            }

            28 -> {
                updateSpring(
                    p1,
                    p2,
                )
            }

            else -> {
                // Reached for kind 29 and above and for any negative kind. The captured values
                // must then be an AchievementAllFragment and a one-argument callback, or the casts
                // throw.
                val fragment = first as AchievementAllFragment
                val onEvent = second as Function1<Any?, Unit>
                val composer = p1 as Composer
                p2 as Int
                fragment.Content(
                    onEvent,
                    composer,
                    M0.b_2.C(7),
                )
                Unit
            }
        }
    }
}
