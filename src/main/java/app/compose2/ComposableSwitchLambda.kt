/*
 * Supplies the composable content for one navigation destination per instance. The fixed kind
 * picks one of twenty-nine numbered branches or the else branch, and that branch renders one
 * screen helper. Each branch first builds or reuses a click action bound to the shared
 * OnboardingViewModel and NavController. It keeps that action in the Composer's slot table, so
 * recompositions get back the same object while neither input changes. The action is an
 * OnboardingNavAction or a NavigationAction carrying a per-kind integer, and kind 5 also remembers
 * a ScreenCallback. Composer calls must keep the same order on every recomposition, because slot
 * positions depend on that order.
 */
package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedContentScope
import app.background.OnboardingViewModel
import app.beatmap.CursorUtil
import app.guide.ui2.GuideUiUtils
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.UiUtils
import app.ui.helpers.UiHelpers
import app.ui.workout2.WorkoutComposables
import app.ui2.ComposeUtils2
import app.ui2.StringResources
import app.units.OnboardingPage
import com.bumptech.glide.AppUtil
// kind 9's page (the WorkoutType question) is the guide's, not the workout screens' ComposeParcelUtils hub, which holds no such page.
import app.compose2.GuideQuestionPages as ComposeParcelUtils
import com.bumptech.glide.DensityUtils
import com.bumptech.glide.SkuUtils

// Content of the horizontally sliding routes; kind selects which screen is shown.
class ComposableSwitchLambda(val state: OnboardingViewModel, val callback: NavController, val kind: Int) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Because kind is a constructor val, a given instance runs the same branch on every
     * recomposition, so the sequence of changed, rememberedValue and updateRememberedValue calls
     * it makes stays identical from one composition to the next.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, currentComposer: Composer, changedFlags: Int) {
        // Kinds 0 to 28 each have their own branch. Any other value, including negatives and 29 or
        // above, falls to the else branch. Several helpers serve more than one kind with a
        // different fixed argument: GoalCurveRoute (2, 12), RankBadgeItem (3, 13, 27), RouteScreen
        // (21, 22, 23) and QuestionCard (25, 26).
        when (kind) {
            0 -> {
                // These locals shadow the constructor properties, and the action built below is
                // created from these local values.
                val state = state
                val callback = callback
                val composer = currentComposer
                // Kotlin's Boolean or does not short-circuit, so both changed calls always run.
                // Each call records its argument in its own slot, so skipping the second one would
                // shift every later slot. The result is true when either value differs from the
                // one recorded in the previous composition, for example after the host supplies a
                // new NavController.
                val changed = composer.changed(state) or composer.changed(callback)
                // Reads the next slot. It yields Composer.Empty on the first composition of this
                // branch and the action stored last time on later ones.
                var it = composer.rememberedValue()
                // A new action is built on first composition or when an input changed, so the
                // action never holds an outdated view model or controller. Otherwise the child
                // receives the identical object again.
                if (changed || it === Composer.Empty) {
                    // The trailing integer is fixed per kind and is handed to the action
                    // unchanged; kind 0 uses 3.
                    it = OnboardingNavAction(state, callback, 3)
                    // Stores the new action in the slot just read, so the next recomposition finds
                    // it there and can compare against it.
                    composer.updateRememberedValue(it)
                }
                // The cast relies on the remembered object implementing () -> Unit. This helper
                // takes the common order of 0, state, composer, null, action, false.
                WorkoutComposables.ExerciseSelector(
                    0,
                    state,
                    composer,
                    null,
                    it as (() -> Unit),
                    false,
                )
                // Each branch returns right after its single composable call, so no further
                // Composer calls follow in this invocation.
                return
            }

            1 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    // Same pattern as kind 0, but with NavigationAction instead of
                    // OnboardingNavAction. Which of the two classes a branch builds is fixed per
                    // kind and is not derived from state.
                    it = NavigationAction(state, callback, 5)
                    composer.updateRememberedValue(it)
                }
                app.util3.SharedUtils.ContentWithState(
                    0,
                    state,
                    composer,
                    null,
                    it as (() -> Unit),
                    false,
                )
                return
            }

            2 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = OnboardingNavAction(state, callback, 10)
                    composer.updateRememberedValue(it)
                }
                // Kinds 2 and 12 both render GoalCurveRoute. They differ only in the curve
                // constant (GOAL_CURVE_ONE here) and in the action's integer (10 here, 14 there).
                UiUtils.GoalCurveRoute(
                    null,
                    false,
                    GoalCurveOne.GOAL_CURVE_ONE,
                    state,
                    it as (() -> Unit),
                    composer,
                    384,
                )
                return
            }

            3 -> {
                val state = state
                val callback = callback
                // Kinds 3, 13 and 27 share RankBadgeItem and differ only in this OnboardingPage
                // value and the action's integer (7, 6 and 13).
                val stage = OnboardingPage.AboutYou
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = OnboardingNavAction(state, callback, 7)
                    composer.updateRememberedValue(it)
                }
                // This helper takes state after the page and the Composer near the end, unlike the
                // helpers that start with 0, state, composer. Arguments must follow each helper's
                // own positional order.
                UiUtils.RankBadgeItem(
                    null,
                    stage,
                    state,
                    it as (() -> Unit),
                    composer,
                    48,
                )
                return
            }

            4 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = NavigationAction(state, callback, 18)
                    composer.updateRememberedValue(it)
                }
                // The package-qualified name keeps this ComposeUtils apart from the other
                // ComposeUtils objects used by kinds 14 and 19. Here the action is a
                // NavigationAction with 18.
                app.form2.ComposeUtils.ScreenContent(
                    0,
                    state,
                    composer,
                    null,
                    it as (() -> Unit),
                    false,
                )
                return
            }

            5 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                // Only state is a key here, because ScreenCallback is built from state alone. A
                // new NavController therefore leaves this first action in place.
                val changed = composer.changed(state)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    // Example: on first composition both reads return Composer.Empty, so both
                    // actions are created. If later only the NavController changes, changed is
                    // false and changed2 is true, so only the NavigationAction is rebuilt.
                    it = ScreenCallback(state, 0)
                    composer.updateRememberedValue(it)
                }
                // Each changed call uses its own slot, so state is compared again here against the
                // copy recorded for this block rather than reusing changed. Dropping this call
                // would move the remembered NavigationAction to a different slot position.
                val changed2 = composer.changed(state) or composer.changed(callback)
                var it2 = composer.rememberedValue()
                if (changed2 || it2 === Composer.Empty) {
                    it2 = NavigationAction(state, callback, 7)
                    composer.updateRememberedValue(it2)
                }
                // ActionButtonRow receives no state directly. Both actions reach it by position,
                // the ScreenCallback first and the NavigationAction second, so their order must
                // match the helper's parameters.
                GuideUiUtils.ActionButtonRow(
                    0,
                    composer,
                    null,
                    it as (() -> Unit),
                    it2 as (() -> Unit),
                    false,
                )
                return
            }

            6 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = NavigationAction(state, callback, 24)
                    composer.updateRememberedValue(it)
                }
                // StringSection gets the view model and a NavigationAction with 24, using the
                // common order of 0, state, composer, null, action, false.
                StringResources.StringSection(
                    0,
                    state,
                    composer,
                    null,
                    it as (() -> Unit),
                    false,
                )
                return
            }

            7 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = NavigationAction(state, callback, 12)
                    composer.updateRememberedValue(it)
                }
                // util8.AppHelpers also supplies kind 16's showGuide. The qualified name keeps it
                // apart from helpers2.AppHelpers, which is used by kinds 8 and 15.
                app.util8.AppHelpers.showBottomSection(
                    0,
                    state,
                    composer,
                    null,
                    it as (() -> Unit),
                    false,
                )
                return
            }

            8 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = NavigationAction(state, callback, 25)
                    composer.updateRememberedValue(it)
                }
                // ListSectionWithHeader and kind 15's ListSection both come from
                // helpers2.AppHelpers. This one's action carries 25, and kind 15's carries 17.
                app.helpers2.AppHelpers.ListSectionWithHeader(
                    0,
                    state,
                    composer,
                    null,
                    it as (() -> Unit),
                    false,
                )
                return
            }

            9 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    // The integer here is 2. Kind 20 also passes 2, but to OnboardingNavAction, so
                    // the integer alone does not identify which action a branch uses.
                    it = NavigationAction(state, callback, 2)
                    composer.updateRememberedValue(it)
                }
                ComposeParcelUtils.ExerciseSection(
                    0,
                    state,
                    composer,
                    null,
                    it as (() -> Unit),
                    false,
                )
                return
            }

            10 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = OnboardingNavAction(state, callback, 12)
                    composer.updateRememberedValue(it)
                }
                // Uses OnboardingNavAction with 12, the same integer kind 7 passes to
                // NavigationAction, in the common argument order.
                DensityUtils.DensityBox(
                    0,
                    state,
                    composer,
                    null,
                    it as (() -> Unit),
                    false,
                )
                return
            }

            11 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = OnboardingNavAction(state, callback, 4)
                    composer.updateRememberedValue(it)
                }
                // renderInjuredAreaSelector follows the common argument order; its action is an
                // OnboardingNavAction with 4.
                app.json.AppUtils.renderInjuredAreaSelector(
                    0,
                    state,
                    composer,
                    null,
                    it as (() -> Unit),
                    false,
                )
                return
            }

            12 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = OnboardingNavAction(state, callback, 14)
                    composer.updateRememberedValue(it)
                }
                // Counterpart of kind 2, with GOAL_CURVE_TWO. The trailing 384 matches kind 2, so
                // only the curve constant and the action's integer differ.
                UiUtils.GoalCurveRoute(
                    null,
                    false,
                    GoalCurveTwo.GOAL_CURVE_TWO,
                    state,
                    it as (() -> Unit),
                    composer,
                    384,
                )
                return
            }

            13 -> {
                val state = state
                val callback = callback
                // Second of the three RankBadgeItem pages. Its action is an OnboardingNavAction
                // with 6.
                val stage = OnboardingPage.FitnessAnalysis
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = OnboardingNavAction(state, callback, 6)
                    composer.updateRememberedValue(it)
                }
                UiUtils.RankBadgeItem(
                    null,
                    stage,
                    state,
                    it as (() -> Unit),
                    composer,
                    48,
                )
                return
            }

            14 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = OnboardingNavAction(state, callback, 15)
                    composer.updateRememberedValue(it)
                }
                // PurchaseScreen is reached through app.ui.utils.ComposeUtils; its action is an
                // OnboardingNavAction with 15.
                app.ui.utils.ComposeUtils.PurchaseScreen(
                    0,
                    state,
                    composer,
                    null,
                    it as (() -> Unit),
                    false,
                )
                return
            }

            15 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = NavigationAction(state, callback, 17)
                    composer.updateRememberedValue(it)
                }
                // Uses the common argument order with a NavigationAction carrying 17.
                app.helpers2.AppHelpers.ListSection(
                    0,
                    state,
                    composer,
                    null,
                    it as (() -> Unit),
                    false,
                )
                return
            }

            16 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = NavigationAction(state, callback, 0)
                    composer.updateRememberedValue(it)
                }
                // showGuide takes no leading 0 or trailing false. Its arguments run null, state,
                // action, composer, 0, and its action is a NavigationAction with 0.
                app.util8.AppHelpers.showGuide(
                    null,
                    state,
                    it as (() -> Unit),
                    composer,
                    0,
                )
                return
            }

            17 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = NavigationAction(state, callback, 26)
                    composer.updateRememberedValue(it)
                }
                // SelectorRow takes the common argument order; the action carries 26, the largest
                // integer used among the numbered kinds.
                app.ui.rows.AppUtils.SelectorRow(
                    0,
                    state,
                    composer,
                    null,
                    it as (() -> Unit),
                    false,
                )
                return
            }

            18 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = NavigationAction(state, callback, 13)
                    composer.updateRememberedValue(it)
                }
                // ClickableButton receives no state. The view model and controller reach it only
                // through the remembered action, which is why both are still keys for that action.
                app.util11.SharedUtils.ClickableButton(
                    0,
                    composer,
                    null,
                    it as (() -> Unit),
                    false,
                )
                return
            }

            19 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    // OnboardingNavAction with 0, while kind 16 passes 0 to NavigationAction.
                    it = OnboardingNavAction(state, callback, 0)
                    composer.updateRememberedValue(it)
                }
                app.ui2.ComposeUtils.ScreenBody(
                    0,
                    state,
                    composer,
                    null,
                    it as (() -> Unit),
                    false,
                )
                return
            }

            20 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = OnboardingNavAction(state, callback, 2)
                    composer.updateRememberedValue(it)
                }
                // summarySection comes from ComposeUtils2 and uses the common order, with an
                // OnboardingNavAction carrying 2.
                ComposeUtils2.summarySection(
                    0,
                    state,
                    composer,
                    null,
                    it as (() -> Unit),
                    false,
                )
                return
            }

            21 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = NavigationAction(state, callback, 3)
                    composer.updateRememberedValue(it)
                }
                // Kinds 21, 22 and 23 share RouteScreen and differ only in the statement-picture
                // constant and the NavigationAction integer (3, 19 and 6). Here state comes before
                // the constant, the reverse of the order in QuestionCard and GoalCurveRoute.
                AppUtil.RouteScreen(
                    null,
                    false,
                    state,
                    StatementPictureFirst.STATEMENT_PICTURE_FIRST,
                    it as (() -> Unit),
                    composer,
                    3072,
                )
                return
            }

            22 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = NavigationAction(state, callback, 19)
                    composer.updateRememberedValue(it)
                }
                // Second statement-picture route. Only the constant and the integer 19 differ from
                // kind 21.
                AppUtil.RouteScreen(
                    null,
                    false,
                    state,
                    StatementPictureSecond.STATEMENT_PICTURE_SECOND,
                    it as (() -> Unit),
                    composer,
                    3072,
                )
                return
            }

            23 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = NavigationAction(state, callback, 6)
                    composer.updateRememberedValue(it)
                }
                // Third statement-picture route. Only the constant and the integer 6 differ from
                // kind 21.
                AppUtil.RouteScreen(
                    null,
                    false,
                    state,
                    StatementPictureThird.STATEMENT_PICTURE_THIRD,
                    it as (() -> Unit),
                    composer,
                    3072,
                )
                return
            }

            24 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = NavigationAction(state, callback, 11)
                    composer.updateRememberedValue(it)
                }
                // CursorSection gets only the action, as in kinds 18 and 28, so state and callback
                // matter here only as remember keys.
                CursorUtil.CursorSection(
                    0,
                    composer,
                    null,
                    it as (() -> Unit),
                    false,
                )
                return
            }

            25 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = NavigationAction(state, callback, 8)
                    composer.updateRememberedValue(it)
                }
                // Kinds 25 and 26 share QuestionCard with a question singleton. Kind 25 builds a
                // NavigationAction with 8, and kind 26 an OnboardingNavAction with 5.
                app.util9.AppUtils.QuestionCard(
                    null,
                    false,
                    SeeYourselfQuestion.instance,
                    state,
                    it as (() -> Unit),
                    composer,
                    384,
                )
                return
            }

            26 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = OnboardingNavAction(state, callback, 5)
                    composer.updateRememberedValue(it)
                }
                // Same QuestionCard call as kind 25, with RewardsQuestion in place of
                // SeeYourselfQuestion.
                app.util9.AppUtils.QuestionCard(
                    null,
                    false,
                    RewardsQuestion.instance,
                    state,
                    it as (() -> Unit),
                    composer,
                    384,
                )
                return
            }

            27 -> {
                val state = state
                val callback = callback
                val stage = OnboardingPage.Goal
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = OnboardingNavAction(state, callback, 13)
                    composer.updateRememberedValue(it)
                }
                // Third RankBadgeItem page, for OnboardingPage.Goal, with an OnboardingNavAction
                // carrying 13.
                UiUtils.RankBadgeItem(
                    null,
                    stage,
                    state,
                    it as (() -> Unit),
                    composer,
                    48,
                )
                return
            }

            28 -> {
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = OnboardingNavAction(state, callback, 9)
                    composer.updateRememberedValue(it)
                }
                // DialogContainer gets only the action, an OnboardingNavAction with 9.
                UiHelpers.DialogContainer(
                    0,
                    composer,
                    null,
                    it as (() -> Unit),
                    false,
                )
                return
            }

            else -> {
                // Reached for every kind outside 0 to 28, so any unexpected value still renders
                // this screen rather than failing.
                val state = state
                val callback = callback
                val composer = currentComposer
                val changed = composer.changed(state) or composer.changed(callback)
                var it = composer.rememberedValue()
                if (changed || it === Composer.Empty) {
                    it = NavigationAction(state, callback, 29)
                    composer.updateRememberedValue(it)
                }
                // skuActionButton puts state before TRIPLE_WEIGHT, like RouteScreen, and shares
                // RouteScreen's trailing 3072.
                SkuUtils.skuActionButton(
                    null,
                    false,
                    state,
                    TripleWeightState.TRIPLE_WEIGHT,
                    it as (() -> Unit),
                    composer,
                    3072,
                )
                return
            }
        }
    }

}
