/*
 * Wraps four untyped values and an integer kind into one two-argument function, and on each call
 * runs one of 25 numbered branches plus a fallback, chosen by kind. Most branches cast p1 to
 * Composer and forward the stored values, cast to fixed types, to one composable function or
 * fragment method. Branches 4, 7, 8 and 21 also cast p2 to Int and pass its low bits to
 * composer.O, drawing their content only when O returns true. Branches 19 and 20 instead read p1
 * as a zip extra-field id and p2 as its size, and fill Ref holders with timestamps read from a
 * source. The secondary constructors fix the kind and reorder arguments so each value lands in the
 * position its branch casts.
 */
package app.guide

import M0.*
import androidx.compose.runtime.State
import M0.b_2
import M0.m_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import actionbutton.ActionButtons
import actionbutton.ButtonState
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.animation.core.Animatable
import avatar.AppHelpers2
import buttonstyle.ButtonStyle
import exercise.ExerciseViewModel
import app.activities2.FeedbackViewModel
import workout2.FeedbackType
import guidemodel.GuideViewModel
import app.help.HelpSections
import java.io.IOException
import kotlin.jvm.internal.Ref
import app.lambdas2.MyPlanDetailFunction0
import io.peek.C_2
import io.peek.j_2
import life.enerjoy.justfit.feature.myplan.MyPlanDetailFragment
import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment
import life.enerjoy.justfit.module.profile.LogWeightDialog
import life.enerjoy.justfit.module.settings.SubscriptionGateDialog
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig
import life.enerjoy.justfit.lanvafen.appserver.body.ProgramResponseBody
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan
import life.enerjoy.justfit.lanvafen.guide.WSGuideFragment
import app.sticker2.LocalStickerData
import myplandetail.MyPlanDetailCallback
import app.units.OnboardingPage
import onboardingui.PillButtons
import app.background.OnboardingViewModel
import app.model.AccountInfoData
import app.model.PathInfoData
import app.compose.lambda.TagSelector
import planedit.PlanEditCallback
import app.plan.ui.PlanEditDialog
import plan.PlanWorkout
import recipe.RecipeDetailScreens
import app.boost.recipe.RecipeDetailViewModel
import app.review3.ShareScreenComponents
import app.review3.TrustpilotReviewUiState
import app.sticker.StickerDialog
import app.sticker.StickerDialogFragment
import app.sticker.StickerPreviewFragment
import activity.template.StickerData
import topbar.TopBarState
import app.ui.compose.UpgradeDialogFragment
import app.upgrade.UpgradeInfo
import util.UtilHelpers
import welcome.WelcomeCards
import app.anim.WelcomeScreens
import app.workout.Action
import app.json.AppUtils
import workoutreview.ReviewWorkoutComposables
import app.workout.review.WorkoutReviewComposables
import app.feature.workout.WorkoutSettingsViewModel
import androidx.compose.animation.core.AnimationVector1D

/**
 * Values are stored untyped and cast only inside invoke, so an instance works only if each value
 * sits in the position, and has the type, that the branch for its kind expects; a mismatch shows
 * up as a ClassCastException when the function is called, not when it is built.
 */
class ComposeLambda3(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * The leading Int is discarded and the Modifier is stored as first, which suits any kind whose
     * branch casts first to Modifier.
     */
    constructor(ignored: Int, kind: Int, modifier: Modifier, second: Any?, third: Any?, fourth: Any?) :
        this(modifier, second, third, fourth, kind)

    /**
     * Always builds kind 11. onDismiss is stored third and onChange fourth; branch 11 passes
     * fourth before third, so TagSelector receives onChange and then onDismiss.
     */
    constructor(modifier: Modifier, selected: Set<*>, onChange: Function1<*, *>, onDismiss: Function0<*>, ignored: Int) :
        this(modifier, selected, onDismiss, onChange, 11)

    /**
     * Builds kind 14 with the Modifier stored first although it is declared last; branch 14 passes
     * first as the last value argument, so shareDialog sees uiState, onConfirm, onDismiss,
     * modifier.
     */
    constructor(
        uiState: TrustpilotReviewUiState,
        onConfirm: Function0<*>,
        onDismiss: Function0<*>,
        modifier: Modifier,
        ignored: Int
    ) : this(modifier, uiState, onConfirm, onDismiss, 14)

    /**
     * Same as the primary constructor, except that the Int before kind is dropped.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, ignored: Int, kind: Int) :
        this(first, second, third, fourth, kind)

    /**
     * Builds kind 22 with the Modifier stored first and the view model second; branch 22 swaps
     * them back, so ActionLabel gets viewModel, animation, modifier, onClick.
     */
    constructor(
        viewModel: FeedbackViewModel,
        animation: Animatable<Float, AnimationVector1D>,
        modifier: Modifier,
        onClick: Function0<*>,
        ignored: Int
    ) : this(modifier, viewModel, animation, onClick, 22)

    /**
     * Builds kind 21 with state stored third and onAction fourth, the positions branch 21 casts to
     * State and to a one-argument function.
     */
    constructor(viewModel: FeedbackViewModel, type: FeedbackType, onAction: Function1<*, *>, state: State<Any?>) :
        this(viewModel, type, state, onAction, 21)

    /**
     * Composable branches cast p1 to Composer. Branches 4, 7, 8 and 21 read p2 as an Int, while
     * the rest ignore p2 and pass b_2.C with a constant. Branches 19 and 20 read p1 as an Int and
     * p2 as a Long.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // Compared by identity with each value returned by composer.L() in branches 7 and 8; if
        // they are identical, a new callback is built even when composer.h reported false.
        val empty = m_2.a

        // Any kind outside 0 to 24, negative values included, goes to the else branch.
        when (kind) {
            0 -> {
                AppHelpers.showTopBar(
                    first as Modifier,
                    second as TopBarState,
                    third as View.OnClickListener,
                    fourth as (Int) -> Unit,
                    p1 as Composer,
                    b_2.C(1)
                )
            }
            // The stored second value is the receiver, not an argument; first, third and fourth
            // become the arguments of DialogContent.
            1 -> {
                (second as LogWeightDialog).DialogContent(
                    first as Modifier,
                    third as () -> Unit,
                    fourth as (Any?, Any?) -> Unit,
                    p1 as Composer,
                    b_2.C(1)
                )
            }
            2 -> {
                UtilHelpers.RangeText(
                    first as Modifier,
                    second as String,
                    third as String,
                    fourth as () -> Unit,
                    p1 as Composer,
                    b_2.C(1)
                )
            }
            // fourth must be a MyPlanDetailFunction0 instance; a plain lambda fails the cast.
            3 -> {
                AppHelpers2.showAvatar(
                    first as Modifier,
                    second as () -> Unit,
                    third as String,
                    fourth as MyPlanDetailFunction0,
                    p1 as Composer,
                    b_2.C(1)
                )
            }
            4 -> {
                val fragment = first as WSGuideFragment
                val state = second as PathConfig
                val uiState = third as PathInfoData
                val data = fourth as ProgramResponseBody
                val composer = p1 as Composer
                val changed = p2 as Int
                // composer.O gets the lowest bit of changed and whether its two lowest bits differ
                // from 2. For example, changed = 2 gives 0 and false, and changed = 3 gives 1 and
                // true. When O returns false, composer.R() runs and no content is drawn.
                if (composer.O(1 and changed, changed and 3 != 2)) {
                    // fragment.viewModel is cast to GuideViewModel, so the fragment must hold that
                    // type. Only data.pathList is forwarded, not the whole response body.
                    WelcomeScreens.WelcomeContent(
                        null,
                        fragment.viewModel as GuideViewModel,
                        state,
                        uiState,
                        data.pathList,
                        composer,
                        0
                    )
                } else {
                    composer.R()
                }
            }
            // Passes b_2.C(49) where most branches pass b_2.C(1); this constant is fixed per
            // branch, not derived from p2.
            5 -> {
                PillButtons.PillButton(
                    first as Modifier,
                    second as OnboardingPage,
                    third as OnboardingViewModel,
                    fourth as () -> Unit,
                    p1 as Composer,
                    b_2.C(49)
                )
            }
            6 -> {
                WelcomeCards.WelcomeContent(
                    first as Modifier,
                    second as PathConfig.OnboardingControl.Welcome,
                    third as AccountInfoData,
                    fourth as () -> Unit,
                    p1 as Composer,
                    b_2.C(1)
                )
            }
            7 -> {
                val plan = first as RoomWSPlan
                val fragment = second as PlanEditDialog
                val title = third as String
                val subtitle = fourth as String
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same check on changed as branch 4. Every value used below is read fresh on each
                // run that passes the check.
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    val finishDays = plan.finishDays
                    // Callbacks are remembered and only recreated when the dialog instance changes.
                    val deleteChanged = composer.h(fragment)
                    var onDelete = composer.L()
                    if (deleteChanged || onDelete === empty) {
                        onDelete = PlanEditCallback(fragment, 0)
                        composer.h0(onDelete)
                    }
                    // The edit callback repeats the h, L, h0 sequence that the delete callback
                    // uses, always after it. The two differ only in the 0 or 1 passed to
                    // PlanEditCallback.
                    val editChanged = composer.h(fragment)
                    var onEdit = composer.L()
                    if (editChanged || onEdit === empty) {
                        onEdit = PlanEditCallback(fragment, 1)
                        composer.h0(onEdit)
                    }
                    // The fragment in second is the receiver; PlanContent gets title, subtitle and
                    // the plan's finishDays, then the delete and edit callbacks.
                    fragment.PlanContent(
                        title,
                        subtitle,
                        finishDays,
                        onDelete as () -> Unit,
                        onEdit as () -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.R()
                }
            }
            8 -> {
                val exercisePart = first as Action
                val fragment = second as MyPlanDetailFragment
                val composeView = third as ComposeView
                val planData = fourth as PlanWorkout
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    // A null video list becomes empty, so ShowWorkoutInfo never gets null. ShowWorkoutInfo takes the
                    // action's videos, name, name key and id in this order.
                    val defaultList = exercisePart.resources ?: emptyList()
                    val requestType = exercisePart.id
                    val parts = exercisePart.name
                    val audio = exercisePart.resolveNameParrotKey()
                    // exerciseViewModel.value is cast without a check, so it must already hold an
                    // ExerciseViewModel when this branch runs.
                    val viewModel = fragment.exerciseViewModel.value as ExerciseViewModel
                    // Resources come from the ComposeView stored in third, not from the fragment.
                    val resources = composeView.resources
                    val pageState = fragment.pageState
                    // True when the selected day is not past the target day: selectDayNumber 3
                    // with targetDayNumber 5 gives true, 6 with 5 gives false, and equal values
                    // give true.
                    val reachedTarget = planData.selectDayNumber <= planData.targetDayNumber
                    // The back and open callbacks follow the same pattern as branch 7 and are told
                    // apart by the 0 or 1 passed to MyPlanDetailCallback.
                    val backChanged = composer.h(fragment)
                    var onBack = composer.L()
                    if (backChanged || onBack === empty) {
                        onBack = MyPlanDetailCallback(fragment, 0)
                        composer.h0(onBack)
                    }
                    val openChanged = composer.h(fragment)
                    var onOpen = composer.L()
                    if (openChanged || onOpen === empty) {
                        onOpen = MyPlanDetailCallback(fragment, 1)
                        composer.h0(onOpen)
                    }
                    // The trailing 0 and 1 after the composer are constants, not derived from p2.
                    AppUtils.ShowWorkoutInfo(
                        null,
                        pageState,
                        defaultList,
                        parts,
                        audio,
                        requestType,
                        resources,
                        viewModel,
                        onBack as () -> Unit,
                        reachedTarget,
                        onOpen as () -> Unit,
                        composer,
                        0,
                        1
                    )
                } else {
                    composer.R()
                }
            }
            // The fragment in first is the receiver; second and third are the two strings passed
            // to SettingRow.
            9 -> {
                val fragment = first as MyPlanSettingFragment
                fragment.SettingRow(
                    second as String,
                    third as String,
                    fourth as () -> Unit,
                    p1 as Composer,
                    b_2.C(1)
                )
            }
            // The cast of fourth to a list of string pairs is unchecked for element types, so
            // wrong elements fail only when the list is used.
            10 -> {
                HelpSections.textListSection(
                    first as Modifier,
                    second as String,
                    third as String,
                    fourth as List<Pair<String, String>>,
                    p1 as Composer,
                    b_2.C(1)
                )
            }
            // The Set cast is likewise unchecked for its elements. Arguments go out in the order
            // first, second, fourth, third, which matches the constructor that stores onDismiss
            // third.
            11 -> {
                TagSelector(
                    first as Modifier,
                    second as Set<focus.FocusAreaType>,
                    fourth as (focus.FocusAreaType) -> Unit,
                    third as () -> Unit,
                    p1 as Composer,
                    b_2.C(391)
                )
            }
            12 -> {
                val vm = second as WorkoutSettingsViewModel
                app.compose.lambda.PlanCreationScreen(
                    first as Modifier,
                    vm,
                    third as () -> Unit,
                    fourth as () -> Unit,
                    p1 as Composer,
                    b_2.C(1)
                )
            }
            13 -> {
                RecipeDetailScreens.PlanDetailScreen(
                    first as Modifier,
                    second as RecipeDetailViewModel,
                    third as () -> Unit,
                    fourth as () -> Unit,
                    p1 as Composer,
                    b_2.C(7)
                )
            }
            // first, the Modifier, goes last to shareDialog, after the two callbacks.
            14 -> {
                val uiState = second as TrustpilotReviewUiState
                ShareScreenComponents.shareDialog(
                    uiState,
                    third as () -> Unit,
                    fourth as () -> Unit,
                    first as Modifier,
                    p1 as Composer,
                    b_2.C(1)
                )
            }
            // Branches 15 and 16 share one shape: the fragment in second is the receiver, and
            // first, third and fourth are its arguments.
            15 -> {
                val fragment = second as SubscriptionGateDialog
                fragment.subscriptionGateContent(
                    first as Modifier,
                    third as () -> Unit,
                    fourth as () -> Unit,
                    p1 as Composer,
                    b_2.C(1)
                )
            }
            16 -> {
                val fragment = second as StickerPreviewFragment
                fragment.renderContent(
                    first as Modifier,
                    third as () -> Unit,
                    fourth as () -> Unit,
                    p1 as Composer,
                    b_2.C(1)
                )
            }
            // Branches 17 and 18 differ only in the receiver and in the type of third:
            // LocalStickerData here, StickerData in branch 18.
            17 -> {
                val fragment = second as StickerDialogFragment
                fragment.renderContent(
                    first as Modifier,
                    third as LocalStickerData,
                    fourth as () -> Unit,
                    p1 as Composer,
                    b_2.C(1)
                )
            }
            18 -> {
                val fragment = second as StickerDialog
                fragment.renderContent(
                    first as Modifier,
                    third as StickerData,
                    fourth as () -> Unit,
                    p1 as Composer,
                    b_2.C(1)
                )
            }
            // Reads the extended timestamp field from source when the id in p1 matches; any other
            // id reads nothing and leaves all three refs unchanged.
            19 -> {
                val source = first as j_2
                val modifiedAt = second as Ref.ObjectRef<Any?>
                val accessedAt = third as Ref.ObjectRef<Any?>
                val createdAt = fourth as Ref.ObjectRef<Any?>
                val ext1 = p1 as Int
                val ext2 = p2 as Long
                // Extended timestamp extra field: a flags byte followed by one 4-byte value per set flag.
                if (ext1 == 0x5455) {
                    // A size below 1 cannot hold even the flags byte, so it is rejected before
                    // anything is read.
                    if (ext2 < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // The flags byte is consumed before the full size check, so a field that is
                    // too short still advances the source by one byte before throwing.
                    val flags = source.readByte().toInt()
                    val hasModification = flags and 1 == 1
                    val hasAccess = flags and 2 == 2
                    val hasCreation = flags and 4 == 4
                    // requiredSize counts the flags byte plus 4 bytes per set flag: modification
                    // sets it to 5, access adds 4, and creation adds 4 only inside the comparison.
                    // With flags = 5 (modification and creation) the size must be at least 9; with
                    // flags = 2 it must be at least 5. Bits above 4 are ignored.
                    var requiredSize = 1L
                    if (hasModification) {
                        requiredSize = 5L
                    }
                    if (hasAccess) {
                        requiredSize += 4L
                    }
                    if (ext2 < (if (hasCreation) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Values are read in the fixed order modification, access, creation, each only
                    // when its bit is set; refs whose bit is clear keep their earlier element.
                    if (hasModification) {
                        modifiedAt.element = source.N()
                    }
                    if (hasAccess) {
                        accessedAt.element = source.N()
                    }
                    if (hasCreation) {
                        createdAt.element = source.N()
                    }
                }
            }
            // Reads the NTFS attribute when the tag in p1 is 0x0001; any other tag reads nothing.
            20 -> {
                val ref = first as Ref.ObjectRef<Any?>
                val c = second as C_2
                val accessed = third as Ref.ObjectRef<Any?>
                val created = fourth as Ref.ObjectRef<Any?>
                val ext1 = p1 as Int
                val ext2 = p2 as Long
                // NTFS extra attribute 0x0001 holds three 8-byte timestamps.
                if (ext1 == 0x0001) {
                    // The first ref must still be null; a non-null element means this tag was
                    // already stored, so a repeat throws before any read.
                    if (ref.element != null) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
                    }
                    // Only a size of exactly 24 passes, so both 16 and 32 throw.
                    if (ext2 != 24L) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                    }
                    // Three reads in order fill first, then third, then fourth; the C_2 in second
                    // is only read from.
                    ref.element = c.L()
                    accessed.element = c.L()
                    created.element = c.L()
                }
            }
            21 -> {
                val viewModel = first as FeedbackViewModel
                val item = second as FeedbackType
                val state = third as State<Any?>
                val action = fourth as (Any?) -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same check on changed as branch 4.
                if (composer.O(1 and changed, changed and 3 != 2)) {
                    // state.value is read and cast to Boolean separately for each call, so a
                    // non-Boolean value throws here. ReviewOptions is drawn after ReviewContent,
                    // and only ReviewContent gets the action.
                    WorkoutReviewComposables.ReviewContent(
                        viewModel,
                        item,
                        state.value as Boolean,
                        action,
                        composer,
                        0
                    )
                    WorkoutReviewComposables.ReviewOptions(
                        viewModel,
                        item,
                        state.value as Boolean,
                        composer,
                        0
                    )
                } else {
                    composer.R()
                }
            }
            22 -> {
                // second and first are swapped back here, so the view model, stored second,
                // becomes ActionLabel's first argument.
                WorkoutReviewComposables.ActionLabel(
                    second as FeedbackViewModel,
                    third as Animatable<Float, AnimationVector1D>,
                    first as Modifier,
                    fourth as () -> Unit,
                    p1 as Composer,
                    b_2.C(65)
                )
            }
            23 -> {
                // Two strings, then two callbacks, passed in stored order.
                ReviewWorkoutComposables.ReviewDialog(
                    first as String,
                    second as String,
                    third as () -> Unit,
                    fourth as () -> Unit,
                    p1 as Composer,
                    b_2.C(1)
                )
            }
            24 -> {
                // The fragment in first is the receiver; the UpgradeInfo and two callbacks follow
                // in stored order.
                val fragment = first as UpgradeDialogFragment
                fragment.renderContent(
                    second as UpgradeInfo,
                    third as () -> Unit,
                    fourth as () -> Unit,
                    p1 as Composer,
                    b_2.C(1)
                )
            }
            else -> {
                // Reached for every kind not listed. second is passed as the click function before
                // first as the Modifier, so callers of this kind must store them in those
                // positions.
                ActionButtons.ActionButton(
                    second as () -> Unit,
                    first as Modifier,
                    third as ButtonState,
                    fourth as ButtonStyle,
                    p1 as Composer,
                    b_2.C(1)
                )
            }
        }
    }
}
