/*
 * Routes many Compose content bodies and two pointer or scroll handlers through one two-argument
 * function object, picking the body by an integer kind fixed at construction. Each instance holds
 * three untyped captures, and each branch casts them to the types it needs. So a kind must be
 * created with captures of exactly those types in exactly those slots, or the first cast throws
 * ClassCastException. Most branches cast p1 to a Composer, ignore p2, and forward to a composable
 * with a fixed argument built by M0.b_2.C. Kinds 1, 13, 22 and 27 read p2 as an Int and do their
 * work only when composer.O allows it. Kinds 23 and 24 take pointer and float inputs instead of a
 * Composer.
 */
package app.guide

import w1.*
import f1.*
import J1.b

import Z0.a
import Z0.d
import M0.*
import layout.LayoutWeightElement
import androidx.compose.ui.platform.ComposeView
import app.achievement.ui.AchievementRecord
import app.achievement.ui.ItemAdapter
import app.boost.recipe.Boost
import app.boost.recipe.RecipeStateViewModel
import app.exercise.CalendarScreen
import app.calendar.CalendarUiState
import app.callbacks.FragmentAction
import app.common.fillPlaceholder
import app.common.formattedStringResource
import app.common.questionContent
import app.compose2.Question2
import app.config2.RemoteConfigReader
import app.feature.workout.WorkoutSettingsViewModel
import app.feedback.FeedbackOption
import app.help.HelpSections
import app.help.PlanDetailStepProgress
import app.help.PlanDetailStepProgressCardData
import app.input.InputCallback
import account.login.LoginViewModel
import app.model.PathInfoData
import app.nps.NpsState
import app.nps.NpsStep
import app.nps.RenderContent as npsLoadingScaffold
import app.nps.RenderStepButton as npsSingleChoiceStep
import app.password.UpdatePasswordScreen
import app.path.LoadingDialogFragment
import app.plan.ui.PlanScreenFragment
import app.preference.TrainingPreference
import app.recipe.RecipeStateLike
import app.recipe.ui.recipeProgress
import app.screens.BoostTabFragment
import app.selection.SelectionFragment
import app.style.AppTextStyles
import app.subscribe.ContentChangeStyle
import subscribe.GuideChoiceInfo
import subscribe.GuideSubscribeStyle
import app.subscribe.PriceChangeStyle
import subscribe.SkusInfo
import app.subscribe.GuideFragmentAction
import app.subscribe.GuideFragmentCallback
import app.subscribe.screen.SubscribeGuideScreen
import app.survey.SelectFeedbackOption
import app.tabs.categoryTabs
import app.text.localizedText
import app.training.trainingTimeOption
import app.training.trainingTimeOptions
import androidx.compose.animation.core.Animatable
import app.user.TrainingEachTimeType
import app.widget.textActionButton
import app.workout.Workout
import app.workout.WorkoutExtra
import app.workout.card.WorkoutCard
import app.workout.list.WorkoutListContent
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.workout.ui.main.WorkoutListFragment
import life.enerjoy.justfit.module.settings.lang.LanguageChooseFragment
import life.enerjoy.justfit.module.subscribe.SubscribeGuideFragment
import life.enerjoy.justfit.lanvafen.appserver.body.BoostInfo
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.geometry.Offset

/**
 * Every invocation returns Unit, whatever the kind, so callers cannot get a value back through the
 * Function2 result.
 */
class ComposeLambda : Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke. Values 0 to 28 have their own branches, and any other value,
     * including negatives, falls to the else branch, which expects a Workout and two functions.
     */
    @JvmField
    val kind: Int

    /**
     * Together with firstCapture and secondCapture, this is set once in a constructor and never
     * reassigned. What each slot holds depends entirely on kind. For example, thirdCapture is a
     * Modifier for kinds 2 and 4 but a VelocityTracker for kind 23.
     */
    @JvmField
    val thirdCapture: Any?

    @JvmField
    val firstCapture: Any?

    @JvmField
    val secondCapture: Any?

    constructor(modifier: Modifier, firstCapture: Any?, secondCapture: Any?, changed: Int, kind: Int) {
        // This constructor stores the Modifier in thirdCapture, which is the slot the
        // Modifier-taking branches (0, 2 to 10, 12, 14, 16, 28) read it from.
        this.kind = kind
        thirdCapture = modifier
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    /**
     * The cast of secondCapture and p1 to generic function and Composer types cannot be checked at
     * runtime. A wrongly typed capture surfaces only when the function is later called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This sentinel is compared by identity against composer.L() in the branches that build
        // and store their own callbacks. A match means no object has been stored yet.
        val empty = M0.m_2.a

        when (kind) {
            // p2 is not read here. The changed argument is always M0.b_2.C(1), however the caller
            // invoked this function.
            0 -> {
                val type = firstCapture as String
                val callback = secondCapture as (String) -> Unit
                val modifier = thirdCapture as Modifier
                val composer = p1 as Composer
                showEmailSuggestion(type, callback, modifier, composer, M0.b_2.C(1))
            }

            // Unlike kind 0, this branch builds its own callback. It passes the current string in
            // passwordState as the text argument.
            1 -> {
                val viewModel = firstCapture as LoginViewModel
                val passwordState = secondCapture as MutableState<Any?>
                val emailState = thirdCapture as MutableState<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int

                // The test uses only the low two bits of p2. For example, p2 = 2 passes (0,
                // false), p2 = 3 passes (1, true) and p2 = 0 passes (0, true). When composer.O
                // returns false, only composer.R runs and nothing is emitted.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val value = passwordState.value as String
                    // The InputCallback is rebuilt when composer.h reports a change for viewModel,
                    // or when nothing has been stored yet. Otherwise the stored instance is
                    // reused, so emailState stays the one captured when it was built.
                    val viewModelChanged = composer.h(viewModel)
                    var func = composer.L()
                    if (viewModelChanged || func === empty) {
                        func = InputCallback(5, viewModel, emailState)
                        composer.h0(func)
                    }
                    // The modifier is null and the changed argument is 0 here, unlike kind 0,
                    // which passes its captured Modifier and M0.b_2.C(1).
                    showEmailSuggestion(value, func as (String) -> Unit, null, composer, 0)
                } else {
                    composer.R()
                }
            }

            // The two no-arg callbacks come from firstCapture and secondCapture in that order and
            // are passed to actionButtons in the same order.
            2 -> {
                val modifier = thirdCapture as Modifier
                val callback = firstCapture as () -> Unit
                val callback2 = secondCapture as () -> Unit
                val composer = p1 as Composer
                actionButtons(modifier, callback, callback2, composer, M0.b_2.C(385))
            }

            // The fragment capture is the receiver, so the composable runs as a member of that
            // BoostTabFragment instance.
            3 -> {
                val guideFragment = firstCapture as BoostTabFragment
                val info = secondCapture as BoostInfo
                val modifier = thirdCapture as Modifier
                val composer = p1 as Composer
                guideFragment.boostContent(info, modifier, composer, M0.b_2.C(1))
            }

            4 -> {
                val modifier = thirdCapture as Modifier
                val question = firstCapture as Question2
                val callback = secondCapture as () -> Unit
                val composer = p1 as Composer
                questionContent(modifier, question, callback, composer, M0.b_2.C(1))
            }

            // The import alias means the call below goes to RenderContent in app.nps.
            5 -> {
                val modifier = thirdCapture as Modifier
                val stateHolder = firstCapture as NpsState
                val func = secondCapture as () -> Unit
                val composer = p1 as Composer

                npsLoadingScaffold(modifier, stateHolder, func, composer, M0.b_2.C(1))
            }

            // The import alias means the call below goes to RenderStepButton in app.nps, with the
            // captured NpsStep as its third argument.
            6 -> {
                val modifier = thirdCapture as Modifier
                val stateHolder = firstCapture as NpsState
                val step = secondCapture as NpsStep
                val composer = p1 as Composer

                npsSingleChoiceStep(modifier, stateHolder, step, composer, M0.b_2.C(1))
            }

            7 -> {
                val modifier = thirdCapture as Modifier
                val value = firstCapture as String
                val onClick = secondCapture as () -> Unit
                val composer = p1 as Composer

                textActionButton(modifier, value, onClick, composer, M0.b_2.C(1))
            }

            8 -> {
                val modifier = thirdCapture as Modifier
                val date = firstCapture as LocalDate
                val planRegistrationInfo = secondCapture as CalendarUiState
                val composer = p1 as Composer
                CalendarScreen(modifier, date, planRegistrationInfo, composer, M0.b_2.C(1))
            }

            9 -> {
                val modifier = thirdCapture as Modifier
                val option = firstCapture as FeedbackOption
                val select = secondCapture as () -> Unit
                val composer = p1 as Composer
                SelectFeedbackOption(modifier, option, select, composer, M0.b_2.C(1))
            }

            10 -> {
                val modifier = thirdCapture as Modifier
                val item = firstCapture as PathConfig.Section.Item
                // Despite its name, LoadingDialogFragment is called here like a composable
                // function, taking a Modifier, a section item, a callback and the composer.
                val f = secondCapture as () -> Unit
                val composer = p1 as Composer
                LoadingDialogFragment(modifier, item, f, composer, M0.b_2.C(1))
            }

            // This kind captures no Modifier: thirdCapture holds a second callback. The content is
            // invoked through callComposable with no changed argument.
            11 -> {
                val fragment = firstCapture as PlanScreenFragment
                val f = secondCapture as () -> Unit
                val f1 = thirdCapture as () -> Unit
                val composer = p1 as Composer
                composer.callComposable { fragment.PlanScreenContent(f, f1) }
            }

            12 -> {
                val modifier = thirdCapture as Modifier
                val f3 = firstCapture as PathConfig
                val f2 = secondCapture as PathInfoData
                val composer = p1 as Composer
                HelpSections(modifier, f3, f2, composer, M0.b_2.C(1))
            }

            13 -> {
                // The tag selects the localized strings below. stepCount supplies placeholder
                // values, and it must hold Strings, because each element is cast to String.
                val tag = firstCapture as String
                val stepCount = secondCapture as List<*>
                // The value of this state must be a Pair whose first element is a Number. That
                // number sets the day shown on every step after the first.
                val useModifier = thirdCapture as MutableState<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int

                // The same low-two-bit gate as kind 1 applies. When it is false, none of the
                // layout below is emitted and only composer.R runs.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val companion = Z0.n_2.a
                    val modifier = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
                    val alignment = Z0.c_2.a
                    val outerPolicy = q0.r_2.d(alignment, false)
                    // The hash is read before the node is opened. It is compared later with
                    // composer.L() to decide whether the i_2.o call has to run again.
                    val oldValue = composer.T.hashCode()
                    val outerLocalMap = composer.l()
                    val outerModifier = Z0.a_2.c(composer, modifier)
                    val nodeFactory = y1.j_2.b
                    // Opens the outer node. Each a0 call in this branch, three before the loop and
                    // one per step inside it, is matched by one p(true) call. Adding or removing a
                    // nested node means adding or removing a matching pair.
                    composer.a0()
                    // When composer.S is true, a new node is created from nodeFactory. Otherwise
                    // composer.k0 runs instead. The same choice repeats for the card, the row and
                    // each column.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = y1.j_2.f
                    // The measure policy, local map, hash and modifier are applied in this order.
                    // The same order is used for every node this branch opens.
                    M0.b_2.z(composer, outerPolicy, setMeasurePolicy)
                    val setLocalMap = y1.j_2.e
                    M0.b_2.z(composer, outerLocalMap, setLocalMap)
                    val setHash = y1.j_2.g
                    // i_2.o runs only when composer.S is set or when the value read back differs
                    // from the hash captured before the node was opened.
                    if (composer.S || composer.L() != oldValue) {
                        com.appsflyer.internal.i_2.o(oldValue, composer, oldValue, setHash)
                    }
                    val setModifier = y1.j_2.d
                    M0.b_2.z(composer, outerModifier, setModifier)

                    // Card centred in the parent, 335dp wide with a fixed aspect ratio.
                    val modifier2 = androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.d_2.o(
                            androidx.compose.foundation.layout.b_2.a.a(companion, Z0.c_2.b),
                            com.bumptech.glide.c_2.x(335.0f, composer)
                        ),
                        1.4692982f
                    )
                    // The card node reuses the outer alignment and node factory but gets its own
                    // policy, local map and hash snapshot.
                    val cardPolicy = q0.r_2.d(alignment, false)
                    val lastHash = composer.T.hashCode()
                    val cardLocalMap = composer.l()
                    val cardModifier = Z0.a_2.c(composer, modifier2)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M0.b_2.z(composer, cardPolicy, setMeasurePolicy)
                    M0.b_2.z(composer, cardLocalMap, setLocalMap)
                    if (composer.S || composer.L() != lastHash) {
                        com.appsflyer.internal.i_2.o(lastHash, composer, lastHash, setHash)
                    }
                    M0.b_2.z(composer, cardModifier, setModifier)
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    // The background drawable fills the card node, and the rest of the card
                    // content is drawn in the same node.
                    h.a_2.d(
                        h.a_2.E(R.drawable.ui_boost_card_bg, 6, composer),
                        null,
                        fillMaxSize,
                        null,
                        ContentScale.a,
                        0.0f,
                        null,
                        composer,
                        25008,
                        104
                    )

                    // The step list is built only when the composer returns the empty sentinel.
                    // Later passes reuse the stored list, so it reflects tag, stepCount and the
                    // pair as they were when it was built.
                    var rememberedValue = composer.L()
                    if (rememberedValue === empty) {
                        // A missing placeholder entry becomes an empty string rather than an index
                        // error. An empty stepCount still yields four descriptions.
                        val desc0 = fillPlaceholder(
                            localizedText(tag, "step_progress_desc_0"),
                            (if (stepCount.size > 0) stepCount[0] else "") as String
                        )
                        // The first step always shows day 1, whatever the pair holds. The last
                        // argument, 74, is read back as step.height further down.
                        val step0 = PlanDetailStepProgressCardData(1, desc0, 74)
                        // One quarter of the pair's first value, rounded down. For example, first
                        // = 30 gives floor(7.5) = 7, and first = 2 gives floor(0.5) = 0.
                        val quarter = Math.floor(
                            (((useModifier.value as Pair<*, *>).first as Number).toFloat() * 0.25f).toDouble()
                        ).toFloat().toInt()
                        val desc1 = fillPlaceholder(
                            localizedText(tag, "step_progress_desc_1"),
                            (if (1 < stepCount.size) stepCount[1] else "") as String
                        )
                        val step1 = PlanDetailStepProgressCardData(quarter, desc1, 110)
                        // Half of the same value, rounded down. First = 30 gives 15 and first = 7
                        // gives floor(3.5) = 3.
                        val half = Math.floor(
                            (((useModifier.value as Pair<*, *>).first as Number).toFloat() * 0.5f).toDouble()
                        ).toFloat().toInt()
                        val desc2 = fillPlaceholder(
                            localizedText(tag, "step_progress_desc_2"),
                            (if (2 < stepCount.size) stepCount[2] else "") as String
                        )
                        val step2 = PlanDetailStepProgressCardData(half, desc2, 145)
                        // toInt truncates toward zero. For first = 30 the four steps show days 1,
                        // 7, 15 and 30, with heights 74, 110, 145 and 180.
                        val total = ((useModifier.value as Pair<*, *>).first as Number).toInt()
                        val template3 = localizedText(tag, "step_progress_desc_3")
                        // This is the same bounds check as the first three steps, written out in
                        // separate locals. With fewer than four entries, the placeholder is an
                        // empty string.
                        val arg3 = if (3 < stepCount.size) stepCount[3] else ""
                        val desc3 = fillPlaceholder(template3, arg3 as String)
                        rememberedValue = listOf(step0, step1, step2, PlanDetailStepProgressCardData(total, desc3, 180))
                        composer.h0(rememberedValue)
                    }
                    // The stored list is cast back on every pass, so the slot must hold the list
                    // built above.
                    val steps = rememberedValue as List<PlanDetailStepProgressCardData>
                    // This spacing is reused for the arrangement between row items and for the
                    // start padding of both text lines.
                    val spacing = 9f
                    // The row fills the card because its modifier is fillMaxSize, and it lays out
                    // one column per step.
                    val rowPolicy = q0.e0_2.a(q0.m_2.g(spacing), Z0.c_2.Z, composer, 54)
                    val rowHash = composer.T.hashCode()
                    val rowLocalMap = composer.l()
                    val rowModifier = Z0.a_2.c(composer, fillMaxSize)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                    M0.b_2.z(composer, rowLocalMap, setLocalMap)
                    if (composer.S || composer.L() != rowHash) {
                        com.appsflyer.internal.i_2.o(rowHash, composer, rowHash, setHash)
                    }
                    M0.b_2.z(composer, rowModifier, setModifier)
                    // W(275887352) is called before the loop and composer.p(false) after it,
                    // bracketing all per-step columns.
                    composer.W(275887352)
                    // Each step opens one column node, and the p(true) at the end of the loop body
                    // closes it. The number of nodes follows the list size, which is four here.
                    for (step in steps) {
                        // The column's height comes from the step's height field. The widths are
                        // equal because every column gets the same weight.
                        val heightModifier = androidx.compose.foundation.layout.d_2.d(
                            companion,
                            com.bumptech.glide.c_2.x(step.height.toFloat(), composer)
                        )
                        if (!(1.0f > 0.0)) {
                            r0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Weight 1.0f with fill set to true is given to every column, so the four
                        // columns divide the row width evenly.
                        val weightedModifier = heightModifier.d(LayoutWeightElement(1.0f, true))
                        // Each column gets its own node factory, policy, local map and hash
                        // snapshot, following the same sequence as the outer nodes.
                        val columnPolicy = q0.v_2.a(q0.m_2.b, Z0.c_2.j0, composer, 0)
                        val columnHash = composer.T.hashCode()
                        val columnLocalMap = composer.l()
                        val columnModifier = Z0.a_2.c(composer, weightedModifier)
                        val columnFactory = y1.j_2.b
                        composer.a0()
                        if (composer.S) {
                            composer.k(columnFactory)
                        } else {
                            composer.k0()
                        }
                        M0.b_2.z(composer, columnPolicy, y1.j_2.f)
                        M0.b_2.z(composer, columnLocalMap, y1.j_2.e)
                        val columnSetHash = y1.j_2.g
                        if (composer.S || composer.L() != columnHash) {
                            com.appsflyer.internal.i_2.o(columnHash, composer, columnHash, columnSetHash)
                        }
                        M0.b_2.z(composer, columnModifier, y1.j_2.d)
                        // The same gap is used as vertical padding around the day label and as the
                        // top padding of the description. The two lines sit the same distance
                        // apart as the label sits from the card edge.
                        val gap = 3f
                        val valueModifier = androidx.compose.foundation.layout.a_2.m(
                            companion,
                            com.bumptech.glide.c_2.x(spacing, composer),
                            gap,
                            gap,
                            0.0f,
                            8
                        )
                        // The step's day is the only format argument passed to the string
                        // resource.
                        val valueText = formattedStringResource(2131952900, arrayOf<Any>(step.day), composer)
                        // The headline style is copied with only the font style replaced. The last
                        // argument to TextStyle.b marks which parameters are left as they were.
                        val valueStyle = TextStyle.b(
                            AppTextStyles.headline, 0L, 0L, null, FontStyle(1), 0L, null, null, 0, 0L, null, null,
                            null, 16777207
                        )
                        // The day label uses font size 16 and line height 28. The body text below
                        // uses 13 and 15.
                        J0.N0_2.b(
                            valueText, valueModifier, graphics.H_2.e(240, 0, 58), com.bumptech.glide.c_2.q(16), null, 0L,
                            null, null, com.bumptech.glide.c_2.q(28), 0, false, 0, 0, valueStyle, composer, 384, 0,
                            64496
                        )
                        val descriptionModifier = androidx.compose.foundation.layout.a_2.m(
                            companion,
                            com.bumptech.glide.c_2.x(spacing, composer),
                            0.0f,
                            gap,
                            0.0f,
                            10
                        )
                        // The description is the localized text with its placeholder already
                        // filled in when the list was built, so it is not recomputed here.
                        val description = step.text
                        val bodyStyle = AppTextStyles.body
                        val fontSize = com.bumptech.glide.c_2.q(13)
                        val lineHeight = com.bumptech.glide.c_2.q(15)
                        J0.N0_2.b(
                            description, descriptionModifier, graphics.H_2.e(47, 50, 58), fontSize, null, 0L, null, null,
                            lineHeight, 0, false, 0, 0, bodyStyle, composer, 384, 1572864, 64496
                        )
                        // Closes this step's column node before the next iteration opens another.
                        composer.p(true)
                    }
                    // Pairs with the W call made before the loop.
                    composer.p(false)
                    // The three p(true) calls close the row, the card and the outer node, in the
                    // reverse of the order in which they were opened.
                    composer.p(true)
                    composer.p(true)
                    composer.p(true)
                } else {
                    // Reached when the p2 gate fails. The whole tree above is skipped for this
                    // pass.
                    composer.R()
                }
            }

            14 -> {
                val modifier = thirdCapture as Modifier
                val tag4 = firstCapture as String
                val list2 = secondCapture as List<String>
                val composer = p1 as Composer
                PlanDetailStepProgress(modifier, tag4, list2, composer, M0.b_2.C(1))
            }

            // The argument order here differs from the captures: the changed value comes first,
            // and onDismiss from thirdCapture comes before onSelect from secondCapture.
            15 -> {
                val fragment = firstCapture as SelectionFragment
                val onSelect = secondCapture as (Any?) -> Unit
                val onDismiss = thirdCapture as () -> Unit
                val composer = p1 as Composer
                fragment.selectionContent(M0.b_2.C(7), composer, onDismiss, onSelect)
            }

            16 -> {
                val modifier = thirdCapture as Modifier
                val option = firstCapture as TrainingEachTimeType
                val onTimeSelected = secondCapture as () -> Unit
                val composer = p1 as Composer
                trainingTimeOption(modifier, option, onTimeSelected, composer, M0.b_2.C(1))
            }

            // This kind has a dedicated constructor that fixes kind at 17 and places the callback
            // in secondCapture.
            17 -> {
                val onTimeSelected = secondCapture as (Any?) -> Unit
                val options = firstCapture as List<*>
                val preference = thirdCapture as TrainingPreference
                val composer = p1 as Composer
                trainingTimeOptions(onTimeSelected, options, preference, composer, M0.b_2.C(1))
            }

            18 -> {
                val recipeState = firstCapture as RecipeStateViewModel
                val callback = secondCapture as (Any?) -> Unit
                val onClose = thirdCapture as () -> Unit
                val composer = p1 as Composer
                Boost(recipeState, callback, onClose, composer, M0.b_2.C(7))
            }

            // Two ComposableLambda instances are passed through as content slots. Only the list is
            // read directly.
            19 -> {
                val list2 = firstCapture as List<*>
                val firstContent = secondCapture as ComposableLambda
                val secondContent = thirdCapture as ComposableLambda
                val composer = p1 as Composer
                categoryTabs(list2, firstContent, secondContent, composer, M0.b_2.C(3463))
            }

            // thirdCapture holds a no-arg callback, despite the local name. secondCapture is cast
            // to a function of DownloadRequest before being passed on.
            20 -> {
                val f = firstCapture as LanguageChooseFragment
                val modifier = thirdCapture as () -> Unit
                val callback = secondCapture as (Any?) -> Unit
                val composer = p1 as Composer
                composer.callComposable { f.languageListContent(modifier, callback as (app.home.loader.DownloadRequest) -> Unit) }
            }

            // All three captures are no-arg callbacks, passed in slot order first, second, third.
            21 -> {
                val onBack = firstCapture as () -> Unit
                val init = secondCapture as () -> Unit
                val updatePassword = thirdCapture as () -> Unit
                val composer = p1 as Composer
                UpdatePasswordScreen(onBack, init, updatePassword, composer, M0.b_2.C(439))
            }

            // This is the only branch that reads config and ViewModel flows. It builds ten stored
            // callbacks before calling the subscribe screen.
            22 -> {
                val fragment = firstCapture as SubscribeGuideFragment
                val defaultConfig = secondCapture as GuideSubscribeStyle
                val choiceInfo = thirdCapture as GuideChoiceInfo
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Four state objects are read on each pass that passes the gate. Their current
                    // values feed the screen arguments below.
                    val skusState = M0.b_2.n(fragment.guideViewModel().skusInfo, composer)
                    val availableState = Ka.d_2.A(fragment.billingViewModel().available, composer)
                    val loadingState = M0.b_2.n(fragment.guideViewModel().loading, composer)
                    val expandedState = M0.b_2.n(fragment.guideViewModel().expanded, composer)
                    val skusInfo = skusState.value as SkusInfo
                    // This is true only when the availability value is exactly false. A null
                    // value, before billing has reported anything, counts as available.
                    val unavailable = (availableState.value as Boolean?) == false
                    val loading = loadingState.value as Boolean
                    // Price style is matched against enum constant names via valueOf, while
                    // content style below is matched against each constant's key field.
                    val priceKey = RemoteConfigReader.getString("issue-8xcmpub3d", "price_change_style", "OFF")
                    // Unknown values from the remote config fall back to OFF.
                    var priceChangeStyle = PriceChangeStyle.OFF
                    try {
                        priceChangeStyle = if (priceKey != null) {
                            PriceChangeStyle.valueOf(priceKey)
                        } else {
                            PriceChangeStyle.OFF
                        }
                    } catch (e: Exception) {
                    }
                    val expanded = expandedState.value as Boolean
                    // Content style uses the same config source as the price style but a different
                    // key.
                    val contentKey = RemoteConfigReader.getString("issue-8xcmpub3d", "content_change_style", "OFF")
                    var contentChangeStyle = ContentChangeStyle.OFF
                    // The first constant whose key equals the config string wins. No match leaves
                    // OFF, and a null string matches only a constant whose key is null.
                    for (candidate in ContentChangeStyle.values()) {
                        if (candidate.key == contentKey) {
                            contentChangeStyle = candidate
                            break
                        }
                    }

                    // Each stored callback follows the same pattern: it is rebuilt when composer.h
                    // reports a change for the fragment, or when nothing has been stored yet.
                    // Otherwise the earlier instance is reused.
                    val changed3 = composer.h(fragment)
                    var action3 = composer.L()
                    if (changed3 || action3 === empty) {
                        action3 = GuideFragmentAction(fragment, 3)
                        composer.h0(action3)
                    }
                    val changed4 = composer.h(fragment)
                    var action4 = composer.L()
                    if (changed4 || action4 === empty) {
                        action4 = GuideFragmentAction(fragment, 4)
                        composer.h0(action4)
                    }
                    val changed5 = composer.h(fragment)
                    var action5 = composer.L()
                    if (changed5 || action5 === empty) {
                        action5 = GuideFragmentAction(fragment, 5)
                        composer.h0(action5)
                    }
                    val changed6 = composer.h(fragment)
                    var action6 = composer.L()
                    if (changed6 || action6 === empty) {
                        action6 = GuideFragmentAction(fragment, 6)
                        composer.h0(action6)
                    }
                    val changedCallback8 = composer.h(fragment)
                    var callback8 = composer.L()
                    if (changedCallback8 || callback8 === empty) {
                        callback8 = GuideFragmentCallback(fragment, 8)
                        composer.h0(callback8)
                    }
                    val changedCallback1 = composer.h(fragment)
                    var callback1 = composer.L()
                    if (changedCallback1 || callback1 === empty) {
                        callback1 = GuideFragmentCallback(fragment, 1)
                        composer.h0(callback1)
                    }
                    val changedCallback2 = composer.h(fragment)
                    var callback2 = composer.L()
                    if (changedCallback2 || callback2 === empty) {
                        callback2 = GuideFragmentCallback(fragment, 2)
                        composer.h0(callback2)
                    }
                    // The operator or evaluates both sides, so composer.h and composer.f are both
                    // called on every pass. The action is rebuilt if either reports a change.
                    val changedSkus = composer.h(fragment) or composer.f(skusState)
                    var skusAction = composer.L()
                    if (changedSkus || skusAction === empty) {
                        skusAction = FragmentAction(3, fragment, skusState)
                        composer.h0(skusAction)
                    }
                    val changedCallback3 = composer.h(fragment)
                    var callback3 = composer.L()
                    if (changedCallback3 || callback3 === empty) {
                        callback3 = GuideFragmentCallback(fragment, 3)
                        composer.h0(callback3)
                    }
                    val changed0 = composer.h(fragment)
                    var action0 = composer.L()
                    if (changed0 || action0 === empty) {
                        action0 = GuideFragmentAction(fragment, 0)
                        composer.h0(action0)
                    }
                    // The argument order matters: defaultConfig sits between skusAction and
                    // callback3, and choiceInfo follows callback3.
                    SubscribeGuideScreen(
                        action3 as () -> Unit,
                        action4 as () -> Unit,
                        action5 as () -> Unit,
                        action6 as () -> Unit,
                        callback8 as (Any?) -> Unit,
                        callback1 as (Any?) -> Unit,
                        callback2 as (Any?) -> Unit,
                        skusAction as () -> Unit,
                        defaultConfig,
                        callback3 as (Any?) -> Unit,
                        choiceInfo,
                        priceChangeStyle,
                        contentChangeStyle,
                        skusInfo,
                        unavailable,
                        loading,
                        expanded,
                        action0 as () -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.R()
                }
            }

            // This branch handles a pointer event rather than composition: p1 is the change and p2
            // the drag delta.
            23 -> {
                val node = firstCapture as n0.C_2
                val lastPosition = secondCapture as Ref.LongRef
                val velocityTracker = thirdCapture as VelocityTracker
                val change = p1 as PointerInputChange
                val delta = p2 as Offset

                // The lastPosition ref is shared across calls, so each event is compared with the
                // value recorded by the previous one.
                val newValue = y1.f_2.w(node).y(0L)
                // Compensate for the node itself moving between pointer events.
                if (!Offset.b(newValue, lastPosition.element)) {
                    val moved = Offset.d(newValue, lastPosition.element)
                    node.u0 = Offset.e(node.u0, moved)
                }
                // The ref is updated on every event, even when the position did not change, so the
                // next comparison uses this event's value.
                lastPosition.element = newValue
                // The tracker receives the change together with node.u0 after any adjustment
                // above, so it sees the compensated value.
                com.bumptech.glide.e_2.j(velocityTracker, change, node.u0)
                // When r0 is null the delta is dropped and nothing is sent, but the position and
                // tracker updates above still happen.
                val channel = node.r0
                channel?.e(n0.n_2(delta.a))
            }

            // p1 is the current target value, and accumulated keeps the total already passed on
            // across calls. Only the difference since the last call goes through the chain below.
            24 -> {
                val accumulated = firstCapture as Ref.FloatRef
                val scrollingLogic = secondCapture as n0.u0_2
                val scrollScope = thirdCapture as n0.s0_2
                val currentValue = p1 as Float

                // For example, accumulated = 10 and currentValue = 25 send 15 into
                // scrollingLogic.d and then h.
                val offset = scrollingLogic.h(scrollingLogic.d(currentValue - accumulated.element))
                val logic = scrollScope.a
                val consumed = scrollingLogic.d(scrollingLogic.g(logic.c(logic.k, offset, 1)))
                // Adding back the result makes the next call send only what remains. If the chain
                // above yields 12, accumulated becomes 22, and a later call with 25 sends 3.
                accumulated.element += consumed
            }

            // This branch puts the captured Animatable from thirdCapture second and the float
            // listener from secondCapture third.
            25 -> {
                val core = firstCapture as RecipeStateLike
                val label = thirdCapture as Animatable<Float, AnimationVector1D>
                val listener = secondCapture as (Float) -> Unit
                val composer = p1 as Composer
                recipeProgress(core, label, listener, composer, M0.b_2.C(65))
            }

            // The adapter capture is the receiver. The record comes from thirdCapture and the
            // click callback from secondCapture.
            26 -> {
                val vm = firstCapture as ItemAdapter
                val state = thirdCapture as AchievementRecord
                val moreClick = secondCapture as (Any?) -> Unit
                val composer = p1 as Composer
                vm.achievementItem(state, moreClick, composer, M0.b_2.C(49))
            }

            27 -> {
                val view = firstCapture as ComposeView
                val levels = secondCapture as WorkoutExtra
                val fragment = thirdCapture as WorkoutListFragment
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The composition strategy is set on every pass that passes the gate, before
                    // the content is built.
                    view.setViewCompositionStrategy(z1.a0_2.e)
                    val tags = levels.tags()
                    // A null tag list is replaced with an empty list, so WorkoutListContent always
                    // receives a non-null list.
                    val list = tags ?: emptyList()
                    val title = levels.title()
                    val subtitle = levels.subtitle()
                    val description = levels.description()
                    // The value is cast on each pass, so the settingsViewModel holder must already
                    // yield a WorkoutSettingsViewModel here.
                    val settings = fragment.settingsViewModel.value as WorkoutSettingsViewModel
                    val resources = view.resources
                    val source = fragment.workoutSource
                    // The open action depends on both the fragment and the view, so a new view
                    // rebuilds it. The close action below depends only on the fragment.
                    val changedOpen = composer.h(fragment) or composer.h(view)
                    var onOpen = composer.L()
                    if (changedOpen || onOpen === empty) {
                        onOpen = FragmentAction(23, fragment, view)
                        composer.h0(onOpen)
                    }
                    val function0_13 = onOpen as () -> Unit
                    val changedClose = composer.h(fragment)
                    var onClose = composer.L()
                    if (changedClose || onClose === empty) {
                        onClose = okhttp3.internal.http2.c_2(fragment, 4)
                        composer.h0(onClose)
                    }
                    // The first argument is null and the tenth is true. The two trailing Ints are
                    // fixed and do not depend on p2.
                    WorkoutListContent(
                        null,
                        source,
                        list,
                        subtitle,
                        description,
                        title,
                        resources,
                        settings,
                        function0_13,
                        true,
                        onClose as () -> Unit,
                        composer,
                        805306368,
                        1
                    )
                } else {
                    composer.R()
                }
            }

            28 -> {
                val modifier = thirdCapture as Modifier
                val workout = firstCapture as Workout
                val function0 = secondCapture as () -> Unit
                val composer = p1 as Composer

                WorkoutCard(modifier, workout, function0, composer, M0.b_2.C(1))
            }

            else -> {
                // Catches kind 29 and every other value not handled above, so an unexpected kind
                // is cast as a Workout case and fails there if the captures differ.
                val workout = firstCapture as Workout
                val onPlanCreated = thirdCapture as () -> Unit
                val onClose = secondCapture as (Boolean) -> Unit
                val composer = p1 as Composer
                com.bumptech.glide.c_2.c(workout, onPlanCreated, onClose, composer, M0.b_2.C(1))
            }
        }

        // Every branch, including the pointer and scroll handlers, ends here with Unit.
        return Unit
    }

    /**
     * Captures are stored in the same order as the parameters, with no changed value.
     */
    constructor(firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, kind: Int) {
        this.kind = kind
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * This constructor has the same slot order as the four-argument one.
     */
    constructor(firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * The parameter order differs from the slot names' order: the second argument goes to
     * thirdCapture and the third, a one-argument function, to secondCapture. Callers must pass the
     * captures in that order.
     */
    constructor(firstCapture: Any?, thirdCapture: Any?, secondCapture: Function1<*, *>, changed: Int, kind: Int) {
        this.kind = kind
        this.firstCapture = firstCapture
        this.thirdCapture = thirdCapture
        this.secondCapture = secondCapture
    }

    /**
     * This constructor always builds kind 17. Its slots match what branch 17 casts: the callback
     * in secondCapture, the options list in firstCapture and the TrainingPreference in
     * thirdCapture.
     */
    constructor(secondCapture: Function1<*, *>, firstCapture: List<*>, thirdCapture: TrainingPreference, changed: Int) {
        kind = 17
        this.secondCapture = secondCapture
        this.firstCapture = firstCapture
        this.thirdCapture = thirdCapture
    }
}
