/*
 * Turns one class into many unrelated UI callbacks: login and code entry, email checks, onboarding
 * answers, text-field menus and selection, list rows, scroll and fling steps, drag release, media
 * listeners and workout-plan resets. Each constructor stores three captured values and an integer
 * `kind`. `invoke` switches on `kind`, casts the captured values and its own argument to the types
 * that branch expects, and then acts. Many branches write into the Compose `MutableState` objects
 * passed in at construction, so the composable that built the lambda sees the result on its next
 * read. Some branches return a handle or registration object instead of `Unit`, for the caller to
 * keep and dispose later.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package account.login

import androidx.lifecycle.*

import activity.template.ActivityTemplateJson
import app.adapter.ViewTypeAdapter
import analytics.AnalyticsEventBuilder
import android.app.RemoteAction
import android.content.Context
import android.graphics.Bitmap
import android.graphics.DashPathEffect
import android.graphics.Rect
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.a0_2
import animation.AnimationScope
import guide.GuideApp
import app.ui2.ComposeUtils2 as NavigationUtils
import app.autofill.AutofillEventSender
import androidx.compose.ui.autofill.Autofill
import app.autofill.CacheKey
import bundles.BundleUtils
import callbacks.ActionLambda
import callbacks.ItemKeyLambda
import app.avatar.WeightChartBuilder as ChartCache
import checks.Preconditions
import composable.ComposableLambda
import contextmenu.ContextMenuScope
import coroutines.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.billing2.UserDataStore as GSDataStoreUtils
import disposables.DisposableHandle
import drag.VelocityTrackerPair
import androidx.compose.ui.graphics.drawscope.DrawScope
import drawscope.center
import drawscope.drawLine
import drawscope.size
import androidx.media3.exoplayer.ExoPlayer
import exoplayer.listeners
import app.config2.AccountS2sConfigManager as Experiments
import finish.FinishTask
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import focus.isFocused
import gestures.DragStopped
import gestures.DraggableNode
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import gestures.ScrollAnimationState
import gestures.ScrollAxisRange
import gestures.ScrollableState
import app.guide5.GuideSelection
import androidx.compose.ui.graphics.Color
import graphics.DashPathEffectHolder
import graphics.fromArgb
import app.background.OnboardingViewModel
import androidx.compose.ui.text.input.PasswordVisualTransformation
import text.TextFieldState
import text.copy
import app.util4.UserInfoKey as StoreKey
import app.compose.LambdaDispatcher
import lambdas.SwitchLambda
import androidx.compose.ui.layout.Placeable
import placement.LayoutScope
import app.main.actions.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import life.enerjoy.justfit.feature.activity.ActivityTemplateFragment
import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment
import life.enerjoy.justfit.module.settings.lang.LanguageChooseFragment
import app.screens.BoostTabFragment
import app.screens.LazyItemContent
import app.screens.ListIndexLambda
import app.screens.ListItemLambda
import app.screens.ListKeyLambda
import app.main.actions.items
import listitems.ScheduleItemLambda
import loaders.TrackingFetchTask
import menu.ActionMenuBuilder
import menu.MenuSeparatorItem
import menuitems.ContextMenuAction
import app.actions.ContextMenuClickHandler
import menuitems.ContextMenuIconLambda
import profile.Gender as GenderType
import models.PlanFeedback
import profile.TrainingLevel
import app.ui.workout2.WorkoutComposables
import nodes.LayoutNodes
import app.callbacks.ChangeObserver
import planroutes.NavPlanScreenRoute
import plans.LanguageKeyLambda
import app.achievement.WorkoutPlanRepository
import app.myplan.MyPlanLoader
import app.myplan.MyPlanManager
import app.myplan.MyPlanRoundPrefs
import androidx.media3.common.Player
import app.media.BitmapRecycler
import app.media.PlayerController
import player.PlayerLifecycleObserver
import androidx.compose.ui.input.pointer.PointerInputChange
import pointer.PointerInputNode
import pointer.PointerNode
import app.util4.UserInfoKey as PrefKey
import profile.ui.ProfileBarChartItem
import profile.ui.ProfileChartViewHolder
import app.compose2.Question
import app.compose2.QuestionBellyType
import app.compose2.QuestionHipsType
import app.compose2.QuestionLegType
import refresh.RefreshTask
import registrations.NavSpec
import app.home.loader.StringRepository as TrackingLoader
import app.workout.review.RestCanvas
import app.workout.review.RestFrame
import app.workout.review.VideoPlaybackStateListener
import saveable.ValueState
import saveable.ValueStateHolder
import app.schedule.ScheduleWeeklyDialog
import app.plan.recommend.ContentLambda
import selection.SelectionManager
import selection.coordinates
import selection.state
import selection.updateSelection
import selectionadjust.SelectionAdjustment
import state.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import tasks.ContinuationForPostRaw as ViewModelTask
import app.activitytemplate.ActivityTemplateState
import androidx.compose.ui.text.AnnotatedString
import app.dispatch2.getAnnotations
import text.TextRangeValues
import text.TextRanges
import app.ui.selection.TextFieldCallbackLambda
import textfield.TextFieldManager
import app.ui.selection.TextFieldSuspendLambda
import textmenu.ActionCompat
import textmenu.ActionHolder
import textmenu.ActionMenuState
import textmenu.ActionSectionSpec
import textmenu.ActionSeparator
import textmenu.MenuItemKeys
import app.user.TrainingEachTimeType
import app.user.UserPrefs
import units.VelocityValues
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import email.EmailValidator
import velocitypack.VelocityPacking
import velocitytracker.AxisVelocityTracker
import app.billing4.BillingFacade as VipState
import wheel.WheelEntity
import wheel.WheelPicker
import app.workout.Workout
import app.feature.workout.WorkoutSettingsViewModel
import java.util.Objects
import java.util.concurrent.CancellationException

/**
 * One `Function1` whose behaviour is chosen by `kind`, so a caller picks a branch by the
 * constructor it uses and the kind it passes. Nothing checks that the captured values match that
 * kind. A wrong pairing fails with a `ClassCastException` only when `invoke` runs.
 */
class ComposeLambda : Function1<Any?, Any?> {
    /**
     * Selects the branch in `invoke`. Values 0 to 28 have their own branches, and any other value
     * falls through to the workout-navigation branch.
     */
    val kind: Int
    /**
     * The three captured values have no fixed type. Each branch casts them differently, so their
     * meaning depends entirely on `kind`.
     */
    val first: Any?
    val third: Any?
    val second: Any?

    constructor(first: AnnotatedString, third: Function1<*, *>, second: String) {
        // This constructor always builds kind 5, the click handler for an email suggestion in an
        // annotated text.
        kind = 5
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * General constructor: the arguments go into the fields in declaration order, and the caller
     * chooses the kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The parameter order differs from the general constructor: the string comes first but is
     * stored in `second`, and the next argument goes to `first`. Callers must follow this order,
     * or the casts in `invoke` will fail.
     */
    constructor(second: String?, first: Any?, third: MutableState<*>, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * Fling constructor, fixed to kind 25. `flingBehavior` is accepted but not stored, so the
     * branch uses only the two holder objects and the scroll scope.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        first: kotlin.jvm.internal.E_2,
        second: ScrollScope,
        third: kotlin.jvm.internal.E_2,
        flingBehavior: FlingBehavior,
    ) {
        kind = 25
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Scroll-animation constructor, fixed to kind 24. `axisRange` is accepted but not stored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(first: ScrollableState, axisRange: ScrollAxisRange, second: Job, third: ScrollAnimationState) {
        kind = 24
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Casts `p1` to the type the branch expects, such as a Boolean, a `TextFieldValue`, a
     * `LazyListScope` or a `DrawScope`. Branches 2, 16, 17, 22 and 27 return an object the caller
     * must keep, for disposal or registration. All other branches return `Unit`.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = first as LoginViewModel
                val primaryText = second as String
                val secondaryText = third as String
                val enabled = p1 as Boolean
                // Starts the login submit work in a coroutine on the scope that `a0_2.l` returns
                // for the view model. The click returns at once, and the task runs with the
                // enabled flag and both texts it captured.
                CoroutineBuilders.launch(
                    a0_2.l(viewModel),
                    null,
                    null,
                    LoginSubmitTask(enabled, primaryText, secondaryText, viewModel, null),
                    3
                )
                return Unit
            }
            1 -> {
                // Builds a context menu from a section spec. It handles three item shapes: plain
                // holders, text-classification entries and separators. Items of any other type are
                // skipped.
                val menuSpec = first as ActionSectionSpec
                val context = second as Context?
                val menuState = third as ActionMenuState
                val builder = p1 as ActionMenuBuilder
                val items = menuSpec.items
                val size = items.size
                for (index in 0 until size) {
                    val item = items[index]
                    if (item is ActionHolder) {
                        val label = ContextMenuClickHandler(item, 0)
                        // A zero `iconAttr` means the holder has no icon attribute, so it is added
                        // with no icon.
                        val icon = if (item.iconAttr == 0) {
                            null
                        } else {
                            ComposableLambda(-1930700965, ContextMenuIconLambda(item, 0), true)
                        }
                        ActionMenuBuilder.addItem(builder, label, icon, ContextMenuAction(2, item, menuState), 6)
                    } else if (item is ActionCompat) {
                        // Classification entries need a `Context` to act. When `context` is null
                        // they are left out of the menu entirely.
                        if (context != null) {
                            val position = item.index
                            val classification = item.classification
                            // A negative index stands for the classification's own entry, using
                            // its icon if one exists. Index 0 or above selects one `RemoteAction`
                            // from its action list.
                            if (position < 0) {
                                val label = ContextMenuClickHandler(classification, 1)
                                val drawable = classification.icon
                                val icon = if (drawable != null) {
                                    ComposableLambda(-1123224187, ContextMenuIconLambda(drawable, 1), true)
                                } else {
                                    null
                                }
                                ActionMenuBuilder.addItem(builder, label, icon, ContextMenuAction(3, context, classification), 6)
                            } else {
                                val action = classification.actions[position] as RemoteAction
                                val isFirst = position == 0
                                val label = ContextMenuClickHandler(action, 2)
                                // The first action always shows its icon
                                val icon = if (!isFirst && !action.shouldShowIcon()) {
                                    null
                                } else {
                                    ComposableLambda(-1261173016, ContextMenuIconLambda(action, 2), true)
                                }
                                ActionMenuBuilder.addItem(builder, label, icon, ActionLambda(action, 3), 6)
                            }
                        }
                    } else if (item is ActionSeparator) {
                        // Separators are added straight to the builder's item list rather than
                        // through `addItem`.
                        builder.items.add(MenuSeparatorItem)
                    }
                }
                return Unit
            }
            2 -> {
                val key = second as String?
                val scope = first as CoroutineScope
                val textState = third as MutableState<String>
                val listener = LambdaDispatcher(4, key, textState)
                // A null or empty key skips both the listener registration and the fetch. A
                // `DisposableHandle` is still returned.
                if (key != null && key.length != 0) {
                    TrackingLoader.addListener(key, listener as (String, xh.SimpleContentString) -> Unit)
                    val cached = TrackingLoader.getCachedValue(key)
                    // The cached value is copied into the state only when it is non-empty and
                    // differs from the current text. In every other case a fetch is launched. For
                    // example, a cache of "abc" when the state already holds "abc" still starts
                    // `TrackingFetchTask`.
                    if (cached != null && textState.value != cached && cached.length > 0) {
                        textState.value = cached
                    } else {
                        CoroutineBuilders.launch(scope, null, null, TrackingFetchTask(1, null, key), 3)
                    }
                }
                // The handle holds the same key and listener instance that was registered, so
                // disposal can refer to exactly that listener.
                return DisposableHandle(0, key, listener)
            }
            3 -> {
                val autofill = first as Autofill?
                val node = second as CacheKey
                val nodeId = node.uniqueId
                val textState = third as MutableState<TextFieldValue>
                val focusState = p1 as FocusState
                // On gaining focus, the cursor moves to the end and autofill is told the field was
                // entered. On losing focus, autofill is only told the field was exited.
                if ((focusState as FocusState).isFocused()) {
                    // Move the cursor to the end of the text when focus arrives
                    val length = textState.value.annotatedString.text.length
                    textState.value = TextFieldValue.copy(textState.value, null, TextRanges.of(length, length), 5)
                    if (autofill != null) {
                        val sender = autofill as AutofillEventSender
                        val bounds = node.bounds
                            ?: throw IllegalStateException("requestAutofill called before onChildPositioned()")
                        val manager = sender.manager
                        val view = sender.view
                        // The float bounds are rounded to the nearest whole pixel for the `Rect`.
                        // For example, a left edge of 10.5 becomes 11 and 10.4 becomes 10.
                        val left = Math.round(bounds.left)
                        val top = Math.round(bounds.top)
                        val right = Math.round(bounds.right)
                        val bottom = Math.round(bounds.bottom)
                        manager.notifyViewEntered(view, nodeId, Rect(left, top, right, bottom))
                    }
                } else if (autofill != null) {
                    val sender = autofill as AutofillEventSender
                    sender.manager.notifyViewExited(sender.view, nodeId)
                }
                return Unit
            }
            4 -> {
                val viewModel = first as LoginViewModel
                val codeState = second as MutableState<TextFieldValue>
                val errorState = third as MutableState<Boolean>
                val input = p1 as TextFieldValue
                // Drops every character that is not a digit, so pasted text such as "a1 2b3" gives
                // "123" before the length limit is applied.
                val raw = input.annotatedString.text
                val builder = StringBuilder()
                val length = raw.length
                for (index in 0 until length) {
                    val character = raw[index]
                    if (Character.isDigit(character)) {
                        builder.append(character)
                    }
                }
                // Keep at most four digits
                val code = kotlin.text.C_2.x(4, builder.toString())
                val codeLength = code.length
                // The cursor goes to the end of the filtered code, because removing characters
                // would otherwise leave the old cursor position out of range.
                val selection = TextRanges.of(codeLength, codeLength)
                codeState.value = TextFieldState(code, selection, 4)
                viewModel.setCode(code)
                // Any earlier error is cleared on every edit, before the new code has been checked
                // anywhere.
                errorState.value = false
                return Unit
            }
            5 -> {
                val text = first as AnnotatedString
                val onSuggestion = third as Function1<String, Unit>
                val suggestion = second as String
                val offset = p1 as Int
                // Acts only when the clicked character offset carries an annotation tagged
                // "email_suggestion". A click elsewhere in the text does nothing.
                if (text.getAnnotations(offset, offset, "email_suggestion").firstOrNull() != null) {
                    onSuggestion.invoke(suggestion)
                }
                return Unit
            }
            6 -> {
                val viewModel = first as LoginViewModel
                val invalidText = second as String
                val errorState = third as MutableState<String>
                val text = p1 as String
                // The view model gets the raw text, but validation runs on the normalized form.
                viewModel.setEmail(text)
                val normalized = EmailValidator.normalizeEmail(text)
                // When normalization gives an empty string, the error is cleared, so an empty
                // field shows no error. Otherwise the error text is set only when the normalized
                // address fails validation.
                errorState.value = if (normalized.length != 0 && !EmailValidator.isValidEmail(normalized)) invalidText else ""
                return Unit
            }
            7 -> {
                val itemsState = first as State<List<Any?>?>
                val fragment = second as BoostTabFragment
                val selectedState = third as State<Any?>
                val scope = p1 as LazyListScope
                // A fixed header item is always added first, so a null or empty list still shows
                // the header.
                LazyListScope.item(scope, null, LazyItemContent.label, 3)
                var list = itemsState.value
                if (list == null) {
                    list = emptyList()
                }
                // Row keys come from `ListKeyLambda`, built from the key provider and the list.
                // This lets Compose keep row state when items move.
                val keyProvider = ItemKeyLambda(12)
                val size = list.size
                val key = ListKeyLambda(1, keyProvider, list)
                val contentType = ListIndexLambda(1, list)
                // The rows are AccountListItem's; app.screens.ListItemLambda's variants are other lists' rows.
                val content = AccountListItem(list, fragment, selectedState, 0)
                // The row content is wrapped in a `ComposableLambda` with a fixed key, and the
                // same key is used for the language list in kind 23.
                scope.items(size, key, contentType, ComposableLambda(802480018, content, true))
                return Unit
            }
            8 -> {
                val selectionManager = first as SelectionManager
                val adjustment = second as SelectionAdjustment
                val consumedRef = third as kotlin.jvm.internal.D_2
                val change = p1 as PointerInputChange
                val position = change.position
                val state = selectionManager.state as TextFieldManager
                var handled = false
                // The selection is updated only when the field has focus, holds text, and has a
                // layout attached to coordinates. Without coordinates the pointer position could
                // not be mapped to text.
                if (state.hasFocus() && state.currentValue().annotatedString.text.length != 0) {
                    val layout = state.layoutResult
                    if (layout != null && layout.coordinates() != null) {
                        selectionManager.updateSelection(state.currentValue(), position, false, adjustment)
                        handled = true
                    }
                }
                // The change is consumed and field `a` of the captured holder is set only when the
                // selection was updated. This lets the caller see, after this call, whether the
                // event was handled here.
                if (handled) {
                    change.consume()
                    consumedRef.a = true
                }
                return Unit
            }
            9 -> {
                val manager = first as TextFieldManager
                val scope = second as CoroutineScope
                val context = third as Context
                val menuScope = p1 as ContextMenuScope
                val items = menuScope.items
                val separator = ActionSeparator
                // The same separator object opens and closes this group of text actions.
                items.add(separator)

                // Cut needs a non-empty selection, an editable field and no password masking. This
                // keeps masked text from being cut out.
                val canCut = !TextRangeValues.isCollapsed(manager.currentValue().selection) &&
                    manager.editable.value &&
                    manager.visualTransformation !is PasswordVisualTransformation
                // Each action's click handler is built before its condition is checked, so it
                // exists even when its menu item is not added.
                val cutTask = TextFieldSuspendLambda(manager, null, 1)
                val cutAction = ContextMenuAction(scope, cutTask)
                val cutResources = context.resources
                val cutClick = SwitchLambda(12, cutAction, null)
                if (canCut) {
                    val label = cutResources.getString(android.R.string.cut)
                    items.add(ActionHolder(MenuItemKeys.cut, label, android.R.attr.actionModeCutDrawable, cutClick))
                }

                // Copy has the same conditions as cut except that the field does not need to be
                // editable. Read-only text can still be copied.
                val canCopy = !TextRangeValues.isCollapsed(manager.currentValue().selection) &&
                    manager.visualTransformation !is PasswordVisualTransformation
                val copyTask = TextFieldSuspendLambda(manager, null, 2)
                val copyAction = ContextMenuAction(scope, copyTask)
                val copyResources = context.resources
                val copyClick = SwitchLambda(12, copyAction, null)
                if (canCopy) {
                    val label = copyResources.getString(android.R.string.copy)
                    items.add(ActionHolder(MenuItemKeys.copy, label, android.R.attr.actionModeCopyDrawable, copyClick))
                }

                val clip = if (manager.editable.value) manager.clipEntry.value else null
                val canPaste = clip != null && clip.clipData.description.hasMimeType("text/*")
                val pasteTask = TextFieldSuspendLambda(manager, null, 3)
                val pasteAction = ContextMenuAction(scope, pasteTask)
                val pasteResources = context.resources
                val pasteClick = SwitchLambda(12, pasteAction, null)
                if (canPaste) {
                    val label = pasteResources.getString(android.R.string.paste)
                    items.add(ActionHolder(MenuItemKeys.paste, label, android.R.attr.actionModePasteDrawable, pasteClick))
                }

                // Select all is offered only when the selection does not already span the whole text.
                val canSelectAll = TextRangeValues.length(manager.currentValue().selection) != manager.currentValue().annotatedString.text.length
                val selectAllDone = TextFieldCallbackLambda(manager, 0)
                val selectAllRun = TextFieldCallbackLambda(manager, 1)
                val selectAllResources = context.resources
                val selectAllClick = SwitchLambda(12, selectAllRun, selectAllDone)
                if (canSelectAll) {
                    val label = selectAllResources.getString(android.R.string.selectAll)
                    items.add(ActionHolder(MenuItemKeys.selectAll, label, android.R.attr.actionModeSelectAllDrawable, selectAllClick))
                }

                // Autofill is offered only in an editable field with a collapsed cursor, that is,
                // with no text selected.
                val canAutofill = manager.editable.value && TextRangeValues.isCollapsed(manager.currentValue().selection)
                val autofillRun = TextFieldCallbackLambda(manager, 2)
                val autofillResources = context.resources
                val autofillClick = SwitchLambda(12, autofillRun, null)
                if (canAutofill) {
                    val label = autofillResources.getString(android.R.string.autofill)
                    // Autofill has no icon attribute, so zero is passed where the other actions
                    // pass a drawable attribute.
                    items.add(ActionHolder(MenuItemKeys.autofill, label, 0, autofillClick))
                }
                items.add(separator)
                return Unit
            }
            10 -> {
                val tooLongText = second as String
                val nameState = first as MutableState<String>
                val errorState = third as MutableState<String>
                val text = p1 as String
                // Acts only when the trimmed input differs from the stored name. For example, with
                // "Ann" stored, typing "Ann " changes nothing: neither the stored text nor the
                // error is updated.
                if (text.trim() != nameState.value) {
                    // Over 50 characters sets the error text but still stores the input. Input of
                    // 50 characters or fewer clears the error.
                    errorState.value = if (text.length > 50) tooLongText else ""
                    nameState.value = text
                }
                return Unit
            }
            11 -> {
                val viewModel = first as OnboardingViewModel
                val onNext = second as Function0<*>
                val genderState = third as MutableState<GenderType>
                val selected = p1 as GenderType
                // Maps the enum ordinal to an analytics name. Any ordinal past 2 throws, so a new
                // gender value needs a matching case here.
                val genderName = when (selected.ordinal) {
                    0 -> "Prefer_not_to_say"
                    1 -> "Male"
                    2 -> "Female"
                    else -> throw NoWhenBranchMatchedException()
                }
                val params = AnalyticsEventBuilder.buildParams("gender", genderName, "Guide_Gender_Click", "name")
                GuideApp.trackEvent("Guide_Gender_Click", params)
                // The view-model task is launched and `onNext` is called straight away, without
                // waiting for the task to finish.
                CoroutineBuilders.launch(a0_2.l(viewModel), null, null, ViewModelTask(viewModel, selected, null, 13), 3)
                onNext.invoke()
                return Unit
            }
            12 -> {
                val viewModel = first as OnboardingViewModel
                val question = second as Question
                val answerState = third as MutableState<String>
                val selection = p1 as GuideSelection
                // The answer is saved and written to the state before the event name is chosen. If
                // the question is not one of the three types, both have already happened by the
                // time the exception is thrown.
                OnboardingViewModel.saveSelection(question, selection.key)
                val answer = selection.key
                answerState.value = answer
                val eventName = if (question.equals(QuestionBellyType.BELLY_TYPE)) {
                    "Guide_Question_BellyType_Clicked"
                } else if (question.equals(QuestionHipsType.HIPS_TYPE)) {
                    "Guide_Question_HipsType_Clicked"
                } else if (question.equals(QuestionLegType.LEG_TYPE)) {
                    "Guide_Question_LegType_Clicked"
                } else {
                    throw NoWhenBranchMatchedException()
                }
                val params = AnalyticsEventBuilder.buildParams("answer", answer, eventName, "name")
                GuideApp.trackEvent(eventName, params)
                return Unit
            }
            13 -> {
                val item = first as ProfileBarChartItem
                val host = second as ViewTypeAdapter
                val holder = third as ProfileChartViewHolder
                val selectedIndex = p1 as Int
                // Records the selected bar index under the chart type's name, so the rebind
                // started below can read it back.
                ChartCache.values.put(item.chartType.name, selectedIndex)
                val adapter = host.requireAttached()
                val position = holder.bindingAdapterPosition
                // Rebinds only this holder's row, passing the payload "updateChart". An adapter
                // that checks payloads can then redraw just the chart.
                adapter.notifyItemRangeChanged(position, 1, "updateChart")
                return Unit
            }
            14 -> {
                val fragment = first as MyPlanSettingFragment
                val scope = second as CoroutineScope
                val refreshState = third as MutableState<Any?>
                val type = p1 as TrainingEachTimeType
                val viewModel = fragment.viewModel
                // The view model is updated first, and then `RefreshTask` runs with the captured
                // refresh state in the given scope.
                viewModel.trainingEachTimeType.updateValue(type)
                CoroutineBuilders.launch(scope, null, null, RefreshTask(refreshState, null, 4), 3)
                return Unit
            }
            15 -> {
                val data = first as List<WheelEntity>
                val selected = second as List<Int>
                val dataDirtyState = third as MutableState<Boolean>
                val picker = p1 as WheelPicker
                // New data is set only while the dirty flag is true, and the flag is then cleared.
                // Later calls only set the selection. Data is set before the selection, so the
                // selected indexes refer to the new data.
                if (dataDirtyState.value) {
                    picker.setData(data)
                    dataDirtyState.value = false
                }
                picker.setSelectedList(selected)
                return Unit
            }
            16 -> {
                val liveData = first as LiveData<*>
                val owner = second as LifecycleOwner
                val state = third as MutableState<Any?>
                val observer = ChangeObserver(state, 2)
                // Registers a `ChangeObserver` that writes into `state`, tied to `owner`'s
                // lifecycle through the `e` call on the `LiveData`.
                liveData.e(owner, observer)
                // The returned handle keeps the same `LiveData` and observer, so disposal can
                // remove exactly this observer.
                return DisposableHandle(2, liveData, observer)
            }
            17 -> {
                val holder = first as ValueStateHolder
                val entry = third as ValueState
                val key = second
                val registries = holder.registries
                // Each key may be registered only once at a time. Registering it again before the
                // first registration is removed throws.
                if (registries.containsKey(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                // Any saved state left for this key is dropped before the new entry is registered.
                holder.savedStates.remove(key)
                registries.set(key, entry)
                // Returns a `NavSpec` holding the holder, key and entry, so the caller can later
                // undo this registration.
                return NavSpec(holder, key, entry, 1)
            }
            18 -> {
                val viewModel = first as WorkoutSettingsViewModel
                val navController = second as NavController
                val onFinish = third as Function0<*>
                val builder = p1 as NavGraphBuilder
                // Registers three plan screens through `NavPlanScreenRoute` variants 0 to 2, and a
                // fourth, "CreatingPlan", whose content also gets the finish callback.
                val aboutLastPlan = NavPlanScreenRoute(viewModel, navController, 0)
                WorkoutComposables.addRouteDestination(builder, "AboutLastPlan", ComposableLambda(-39250699, aboutLastPlan, true))
                val exercisePart = NavPlanScreenRoute(viewModel, navController, 1)
                WorkoutComposables.addRouteDestination(builder, "ExercisePart", ComposableLambda(-775054676, exercisePart, true))
                val trainingTime = NavPlanScreenRoute(viewModel, navController, 2)
                WorkoutComposables.addRouteDestination(builder, "TrainingTime", ComposableLambda(1760552749, trainingTime, true))
                val creatingPlan = ContentLambda(2, viewModel, onFinish)
                WorkoutComposables.addRouteDestination(builder, "CreatingPlan", ComposableLambda(1192878, creatingPlan, true))
                return Unit
            }
            19 -> {
                val itemsState = first as State<List<Any?>>
                val onSelect = second as Function1<*, *>
                val dialog = third as ScheduleWeeklyDialog
                val scope = p1 as LazyListScope
                val list = itemsState.value
                val size = list.size
                val contentType = ListIndexLambda(17, list)
                val content = ScheduleItemLambda(list, onSelect, dialog, itemsState)
                // No key function is given, so rows are identified by position. Content type comes
                // from `ListIndexLambda` over the same list.
                scope.items(size, null, contentType, ComposableLambda(2039820996, content, true))
                return Unit
            }
            20 -> {
                val viewModel = first as WorkoutSettingsViewModel
                val scope = second as CoroutineScope
                val onFinish = third as Function0<*>
                val type = p1 as TrainingEachTimeType
                val eachTimeFlow = viewModel.trainingEachTimeType
                // The chosen type is stored before the plan is rebuilt, so the value read back
                // later in this branch is the new one.
                eachTimeFlow.updateValue(type)
                val feedbackFlow = viewModel.planFeedback
                Objects.toString(feedbackFlow.value)
                Objects.toString(eachTimeFlow.value)
                val exerciseParts = viewModel.exerciseParts
                Objects.toString(exerciseParts.flow.value)
                val level = UserPrefs.getUserFitnessLevel()
                val feedback = feedbackFlow.value as PlanFeedback?
                // Adjust the fitness level according to the feedback on the last plan
                when (feedback) {
                    // TooHard moves one step down: Advanced becomes Intermediate, and Intermediate
                    // becomes Beginner. Beginner is set to Beginner again. A null level gets no
                    // change.
                    PlanFeedback.TooHard -> {
                        if (level != TrainingLevel.Beginner) {
                            if (level != TrainingLevel.Intermediate) {
                                if (level == TrainingLevel.Advanced) {
                                    viewModel.setLevel(TrainingLevel.Intermediate)
                                }
                            } else {
                                viewModel.setLevel(TrainingLevel.Beginner)
                            }
                        } else {
                            viewModel.setLevel(TrainingLevel.Beginner)
                        }
                    }
                    // JustRight changes the level only when none is stored, setting Intermediate.
                    PlanFeedback.JustRight -> {
                        if (level == null) {
                            viewModel.setLevel(TrainingLevel.Intermediate)
                        }
                    }
                    // TooEasy moves Beginner to Intermediate and holds Intermediate or Advanced at
                    // Advanced. A null level stays null.
                    PlanFeedback.TooEasy -> {
                        if (level == TrainingLevel.Beginner) {
                            viewModel.setLevel(TrainingLevel.Intermediate)
                        } else if (level == TrainingLevel.Intermediate || level == TrainingLevel.Advanced) {
                            viewModel.setLevel(TrainingLevel.Advanced)
                        }
                    }
                    else -> {}
                }
                // The stored type must be non-null here. A null value makes this cast throw before
                // anything is saved.
                val eachTime = eachTimeFlow.value as TrainingEachTimeType
                GSDataStoreUtils.putValue(StoreKey("userWorkoutsEachTimeType", 2), eachTime.value)
                UserPrefs.setUserExerciseParts((exerciseParts.flow.value as Iterable<app.workout.BodyPart>).toList())
                // Users for whom `VipState.isVip()` is true only have their plan progress reset.
                // Everyone else starts a new plan round and gets the full reset below.
                if (VipState.isVip()) {
                    WorkoutPlanRepository.resetPlanProgress()
                } else {
                    // The round counter is increased and saved before the round map is built, so
                    // every entry records the new round.
                    val round = MyPlanRoundPrefs.myPlanRoundNumber + 1
                    MyPlanRoundPrefs.myPlanRoundNumber = round
                    GSDataStoreUtils.putValue(PrefKey("isFinishedFirstRound", 5), true)
                    val areaCode = MyPlanManager.getAreaType().code
                    val planCount = MyPlanManager.planCount
                    // Capacity for the expected number of entries at a 0.75 load factor
                    val capacity = if (planCount < 0) {
                        planCount
                    } else if (planCount < 3) {
                        planCount + 1
                    } else if (planCount < 1073741824) {
                        (planCount / 0.75f + 1.0f).toInt()
                    } else {
                        Int.MAX_VALUE
                    }
                    val roundInfo = HashMap<String, Any?>(capacity)
                    // Keys run from "1" to `planCount`, each holding the same round and area. With
                    // zero or fewer plans the range is empty and an empty map is stored.
                    for (index in 1..planCount) {
                        val pairs = arrayOf<Pair<String, Any?>>(Pair("Round", round), Pair("Area", areaCode))
                        roundInfo[index.toString()] = kotlin.collections.O_2.e(*pairs)
                    }
                    MyPlanRoundPrefs.setMyPlanRoundInfoMap(roundInfo)
                    GSDataStoreUtils.putValue(PrefKey("planTargetIndex", 5), 1)
                    // Both special-plan date keys get the same timestamp, so the finished date and
                    // the next allowed date are equal.
                    val now = System.currentTimeMillis()
                    GSDataStoreUtils.putValue(PrefKey("lastSpecialPlanFinishedDate", 5), now)
                    GSDataStoreUtils.putValue(PrefKey("nextSpecialPlanAllowedDate", 5), now)
                    // Plans are refreshed and the stage is set to 1 before the loader's `loaded`
                    // flag is cleared. The `reload` that follows therefore does not reuse a loaded
                    // state.
                    MyPlanManager.refreshPlans()
                    MyPlanManager.planStage = 1
                    MyPlanLoader.loaded = false
                    MyPlanLoader.reload()
                }
                // `FinishTask` is launched on both the VIP and the non-VIP path, after all the
                // saving above is done.
                CoroutineBuilders.launch(scope, null, null, FinishTask(onFinish, null, 1), 3)
                return Unit
            }
            21 -> {
                val strokeWidthRef = first as kotlin.jvm.internal.E_2
                val dashRef = second as kotlin.jvm.internal.E_2
                val gapRef = third as kotlin.jvm.internal.E_2
                val scope = p1 as DrawScope
                // A fixed ARGB color value.
                val color = Color.fromArgb(439300666)
                // Horizontal line through the vertical center, from the left edge to the full width
                val startY = Float.fromBits((scope.center() and 0xffffffffL).toInt())
                // Packs an offset the way Compose does: the x float's bits go in the high 32 bits
                // and the y float's bits in the low 32 bits. The start point is therefore (0,
                // centerY).
                val start = (0.0f.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)
                // The width comes from the high 32 bits of the packed size, so the end point is
                // (width, centerY).
                val width = Float.fromBits((scope.size() shr 32).toInt())
                val endY = Float.fromBits((scope.center() and 0xffffffffL).toInt())
                val end = (width.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
                val strokeWidth = strokeWidthRef.a
                // The dash length and the gap length are read from the captured holders on each
                // draw, so changing their `a` fields changes the pattern. The phase is 0.
                val intervals = floatArrayOf(dashRef.a, gapRef.a)
                val effect = DashPathEffect(intervals, 0.0f)
                DrawScope.drawLine(scope, color, start, end, strokeWidth, 1, DashPathEffectHolder(effect), 448)
                return Unit
            }
            22 -> {
                val ownerState = first as MutableState<LifecycleOwner>
                val controller = second as PlayerController
                val bitmap = third as Bitmap
                // A new flag holder starting at 0 is created for each call and shared only with
                // this observer.
                val flag = kotlin.jvm.internal.D_2(0)
                val observer = PlayerLifecycleObserver(0, controller, flag)
                val host = ownerState.value.j()
                // The observer is attached to whatever `ownerState.value.j()` returns. The
                // returned `BitmapRecycler` keeps the controller, that host, the observer and the
                // bitmap together, for the caller to dispose later.
                host.addObserver(observer)
                return BitmapRecycler(controller, host, observer, bitmap)
            }
            23 -> {
                val languages = first as List<Any?>
                val fragment = second as LanguageChooseFragment
                val selectedState = third as MutableState<Any?>
                val scope = p1 as LazyListScope
                // Same list setup as kind 7, except that rows are keyed by language through
                // `LanguageKeyLambda` and the content uses `AccountListItem` variant 1.
                val keyProvider = LanguageKeyLambda(21)
                val size = languages.size
                val key = ListKeyLambda(14, keyProvider, languages)
                val contentType = ListIndexLambda(21, languages)
                // The rows are AccountListItem's; app.screens.ListItemLambda's variants are other lists' rows.
                val content = AccountListItem(languages, fragment, selectedState, 1)
                scope.items(size, key, contentType, ComposableLambda(802480018, content, true))
                return Unit
            }
            24 -> {
                val scrollable = first as ScrollableState
                val job = second as Job
                val animationState = third as ScrollAnimationState
                val delta = p1 as Float
                var sign = 1.0f
                // The sign is -1 unless scrolling is reversed. The same sign is applied to the
                // delta going in and to the consumed amount coming out, so `consumed` is in the
                // same direction as `delta`.
                if (!scrollable.reverseScrolling) {
                    sign = -1.0f
                }
                val scaled = sign * delta
                val logic = scrollable.scrollingLogic
                val offset = logic.reverseIfNeeded(logic.toOffset(scaled))
                val targetLogic = animationState.scrollingLogic
                val consumed = logic.toFloatValue(
                    logic.reverseIfNeeded(targetLogic.performScroll(targetLogic.scrollScope, offset, 1))
                ) * sign
                // For example, if delta is 10 and only 4 is consumed, the job is cancelled with
                // the message "(4.0 < 10.0)". Consuming all of it, or more, leaves the animation
                // running.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")"
                    val exception = CancellationException(message)
                    exception.initCause(null)
                    job.cancel(exception)
                }
                return Unit
            }
            25 -> {
                val previousValueRef = first as kotlin.jvm.internal.E_2
                val flingAnimation = second as ScrollScope
                val velocityRef = third as kotlin.jvm.internal.E_2
                val animation = p1 as AnimationScope
                // The delta is the change in animated value since the previous frame. The holder
                // is then updated, so the next frame measures from this one.
                val delta = (animation.valueState.value as Number).toFloat() - previousValueRef.a
                val consumed = flingAnimation.scrollBy(delta)
                previousValueRef.a = (animation.valueState.value as Number).toFloat()
                // The current velocity is saved to the caller's holder on every frame, so the
                // velocity is still available after the animation stops.
                velocityRef.a = (animation.velocity() as Number).toFloat()
                // Stop when the scroll no longer consumes the animated delta
                if (Math.abs(delta - consumed) > 0.5f) {
                    animation.cancelAnimation()
                }
                return Unit
            }
            26 -> {
                val tracker = first as VelocityTrackerPair
                val yTracker = tracker.yTracker as AxisVelocityTracker
                val xTracker = tracker.xTracker as AxisVelocityTracker
                val node = second as PointerNode
                val dragNode = third as DraggableNode
                com.bumptech.glide.e_2.j(tracker, p1 as PointerInputChange, 0L)
                val inputNode = node as PointerInputNode
                // The largest allowed velocity comes from the view configuration of the layout
                // node this pointer node is attached to. Both axes use the same value.
                val maxFlingVelocity = LayoutNodes.requireLayoutNode(inputNode).viewConfiguration.maximumFlingVelocity()
                val maximum = VelocityPacking.pack(maxFlingVelocity, maxFlingVelocity)
                // Any non-positive or NaN maximum fails here, before a velocity is calculated.
                if (!(VelocityValues.x(maximum) > 0.0f) || !(VelocityValues.y(maximum) > 0.0f)) {
                    Preconditions.throwIllegalArgument(
                        "maximumVelocity should be a positive value. You specified=" + VelocityValues.format(maximum)
                    )
                }
                // Each axis tracker is given its axis's maximum.
                val velocity = VelocityPacking.pack(
                    xTracker.calculateVelocity(VelocityValues.x(maximum)),
                    yTracker.calculateVelocity(VelocityValues.y(maximum))
                )
                // Reset both axis trackers for the next gesture
                kotlin.collections.u_2.p(xTracker.samples, null)
                xTracker.index = 0
                kotlin.collections.u_2.p(yTracker.samples, null)
                yTracker.index = 0
                // Clearing the last move time along with both sample buffers means the next
                // gesture does not use samples from this one.
                tracker.lastMoveTime = 0L
                val events = dragNode.dragEvents
                // With no event channel, the velocity is calculated and discarded and nothing is
                // sent.
                if (events != null) {
                    // A NaN velocity on either axis is replaced by 0, so the drag-stop event
                    // always carries a finite value on that axis.
                    val stopVelocity = VelocityPacking.pack(
                        if (VelocityValues.x(velocity).isNaN()) 0.0f else VelocityValues.x(velocity),
                        if (!VelocityValues.y(velocity).isNaN()) VelocityValues.y(velocity) else 0.0f
                    )
                    // `trySend` does not suspend. If the channel cannot take the event, it is not
                    // delivered and nothing retries it.
                    events.trySend(DragStopped(stopVelocity))
                }
                return Unit
            }
            27 -> {
                val player = first as Player
                val playingState = second as MutableState<Any?>
                val onEnded = third as Function0<Unit>
                // The listener gets the playing state, the player and the end callback. It is
                // added to the `ExoPlayer`'s listener set, so the player must be an `ExoPlayer` or
                // the cast fails.
                val listener = VideoPlaybackStateListener(playingState, player, onEnded)
                (player as ExoPlayer).listeners.add(listener)
                // The handle keeps the player and this exact listener, so disposal can remove the
                // same instance.
                return DisposableHandle(9, player, listener)
            }
            28 -> {
                val canvas = first as RestCanvas
                val frame = second as RestFrame
                val placeable = third as Placeable
                val scope = p1 as LayoutScope
                val offsetX = canvas.offsetX
                val left = frame.x
                val frameWidth = frame.width
                val half = 2f
                val scale = canvas.scale
                // The frame's center is mapped into canvas space as (x + width / 2) × scale +
                // offset, then converted to pixels. For example, x 10, width 40, scale 2 and
                // offsetX 5 give 65 before conversion.
                val centerX = scope.toPx((frameWidth / half + left) * scale + offsetX)
                val offsetY = canvas.offsetY
                val top = frame.y
                val centerY = scope.toPx((frame.height / half + top) * scale + offsetY)
                // Center the placeable on the frame's scaled center point
                scope.place(placeable, centerX - placeable.width / 2, centerY - placeable.height / 2, 0.0f)
                return Unit
            }
            else -> {
                val fragment = first as ActivityTemplateFragment
                val template = second as ActivityTemplateJson
                val listState = third as LazyListState
                val workout = p1 as Workout
                val groupName = template.activity.schemeGroupName
                // The destination depends on two things: `VipState.isVip()` being true, and the
                // experiment value for this page being "mix_style". If either is false, the other
                // destination is used.
                val destination = if (VipState.isVip() &&
                    Experiments.getString("issue-a0a71i2w3", "workout_info_page", "android_style").equals("mix_style")
                ) {
                    2131361994
                } else {
                    2131361998
                }
                val navController = NavigationUtils.findNavController(fragment)
                // The arguments name the workout, its type, rounds and group, and mark where the
                // navigation came from.
                val pairs = arrayOf<Pair<String, Any?>>(
                    Pair("KEY_WORKOUT_ID", workout.id),
                    Pair("KEY_WORKOUT_TYPE", workout.typeInt),
                    Pair("KEY_WORKOUT_NAME", workout.nameResolved),
                    Pair("KEY_WORKOUT_ROUND", workout.specialPlanRounds),
                    Pair("KEY_GROUP_NAME", groupName),
                    Pair("KEY_FROM_PAGE", "WorkoutPage"),
                    Pair("KEY_IS_NO_MUSIC", workout.isSpecialWorkout),
                    Pair("KEY_SCENE", "ActivityTemplate"),
                )
                com.bumptech.glide.f_2.K(navController, destination, BundleUtils.bundleOf(pairs))
                // The list's first visible index and scroll offset are saved after navigating, so
                // the list can be restored to the same position later. The offset is stored in
                // `cachedCount`.
                val firstVisibleIndex = listState.firstVisibleItemIndex
                val firstVisibleOffset = listState.firstVisibleItemScrollOffset
                ActivityTemplateState.cachedIndex = firstVisibleIndex
                ActivityTemplateState.cachedCount = firstVisibleOffset
                return Unit
            }
        }
    }
}
