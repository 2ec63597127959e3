/*
 * Packs many small no-argument callbacks into one Function0 class. Each instance holds a target
 * object and an integer id, and invoke() casts the target to the type that id expects and returns
 * a value from it. Most ids either return a fragment or dialog unchanged, or call a supplier and
 * cast its result to ViewModelStoreOwner, so instances act as owner providers for view model
 * lookups. Several ids wrap another DispatchFunction0, so providers can be chained: an id 3
 * instance wrapping one built with id 2 yields the recipe detail fragment. The remaining ids read
 * popup, focus, visibility, web view and version state.
 */
package app.review

import achievements.ui.AchievementAllFragment
import android.webkit.WebView
import androidx.lifecycle.ViewModelStoreOwner
import animation.VisibilityTransition
import app.settings2.FragmentSupplier
import app.subscribe.GuideFragmentProvider
import app.subscribe2.FragmentOwnerLambda
import app.ui.animation2.SnapshotValue
import app.ui.lambda.ViewProviderLambda
import app.workout.review.EncourageFragmentLambda
import app.workout.review.FeedbackQuestionFragmentLambda
import app.workout.review.PostWorkoutFeedbackSolutionLambda
import app.workout.review.ReviewTabSupplier
import callbacks.IndexedCallback
import focus.FocusStateNode
import focus.invalidateFocus
import kotlin.Function0
import kotlin.jvm.internal.Lambda
import layout.VersionedNode
import life.enerjoy.justfit.module.settings.DeleteAccountDialog
import life.enerjoy.justfit.lanvafen.recipe.WSRecipeDetailFragment
import life.enerjoy.justfit.lanvafen.recipe.WSRecipeSetFragment
import life.enerjoy.justfit.lanvafen.workoutdetail.WSWorkoutDetailFragment
import life.enerjoy.justfit.lanvafen.workoutdetail.WSWorkoutLoadingFragment
import painter.DrawablePainter as PainterSource
import popup.PopupLayoutState
import popup.isAttached
import reactive.lazyValue
import state.StateValueHolder
import androidx.compose.animation.EnterExitState
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebViewState

// Function0 shared by several call sites; objId selects what invoke() does.
class DispatchFunction0(val target: Any?, val objId: Int) :
    Function0<Any?>, Lambda<Any?>(0) {
    /**
     * Dispatches on objId alone. A target of the wrong type for its id throws ClassCastException,
     * and any id not listed, such as 29 or a negative value, falls through to the last branch.
     */
    override fun invoke(): Any? {
        when (objId) {
            0 -> {
                val viewModel = (target as ViewProviderLambda).invoke() as ViewModelStoreOwner
                return viewModel
            }

            1 -> {
                val layoutState = target as PopupLayoutState
                val coordinates = PopupLayoutState.parentCoordinates(layoutState)
                // True only when the popup has parent coordinates, those coordinates are attached,
                // and its content size is known. A missing or detached parent, or an unmeasured
                // popup, gives false.
                return coordinates?.takeIf { it.isAttached() } != null && layoutState.popupContentSize != null
            }

            2 -> {
                return target as WSRecipeDetailFragment
            }

            3 -> {
                // Delegates to an inner DispatchFunction0, and the cast fails unless that inner
                // instance returns a ViewModelStoreOwner. The same holds for ids 5, 7, 14, 16 and
                // 25.
                val viewModel = (target as DispatchFunction0).invoke() as ViewModelStoreOwner
                return viewModel
            }

            4 -> {
                return target as WSRecipeSetFragment
            }


            5 -> {
                val viewModel = (target as DispatchFunction0).invoke() as ViewModelStoreOwner
                return viewModel
            }

            6 -> {
                return target as DeleteAccountDialog
            }

            7 -> {
                return (target as DispatchFunction0).invoke() as ViewModelStoreOwner
            }


            8 -> {
                val viewModel = (target as FragmentSupplier).invoke() as ViewModelStoreOwner
                return viewModel
            }

            9 -> {
                val viewModel = (target as FragmentSupplier).invoke() as ViewModelStoreOwner
                return viewModel
            }

            // Runs only for its side effect on the focus node and returns Unit.
            10 -> {
                (target as FocusStateNode).invalidateFocus()
                return Unit
            }

            11 -> {
                // Returns a new IndexedCallback over the painter with selector 1. The callback is
                // built here but not run.
                return IndexedCallback(target as PainterSource, 1)
            }

            12 -> {
                val holder = target as StateValueHolder
                val snapshot = holder as? SnapshotValue
                // Only a SnapshotValue holder yields its current index, and any other
                // StateValueHolder gives null.
                return if (snapshot != null) snapshot.indexState.value as Int? else null
            }

            13 -> {
                return (target as WSWorkoutDetailFragment)
            }

            14 -> {
                return (target as DispatchFunction0).invoke() as ViewModelStoreOwner
            }

            15 -> {
                return (target as WSWorkoutLoadingFragment)
            }

            16 -> {
                return (target as DispatchFunction0).invoke() as ViewModelStoreOwner
            }

            17 -> {
                val holder = target as VisibilityTransition
                // True only when the transition has settled at PostExit and its target is also
                // PostExit, so the content has fully exited and is not heading back in.
                return holder.transitionState.currentState == EnterExitState.PostExit &&
                    holder.targetState.value == EnterExitState.PostExit

            }

            18 -> {
                // Forwards to any Function0 target and returns whatever it returns, without a
                // cast.
                return (target as Function0<*>).invoke()
            }

            // A null target is skipped. Otherwise the web view steps back once in its history.
            19 -> {
                (target as WebView?)?.goBack()
                return Unit
            }

            20 -> {
                // Reads the lazily held value off the web view state and casts it to WebContent.
                return (target as WebViewState).lazyValue.value as WebContent
            }

            21 -> {
                return (target as GuideFragmentProvider).invoke() as ViewModelStoreOwner
            }

            22 -> {
                return (target as FragmentOwnerLambda).invoke() as ViewModelStoreOwner
            }

            23 -> {
                val drawable = target as VersionedNode
                // Bumps the counter only while it still equals the node's version, so repeated
                // calls before the version changes increment once. With version 3 and state 3, the
                // state becomes 4. A second call then sees 4 against 3 and does nothing.
                if (drawable.version == drawable.versionState.intValue) {
                    drawable.versionState.intValue = drawable.versionState.intValue + 1
                }
                return Unit
            }

            24 -> {
                return target as AchievementAllFragment
            }

            25 -> {
                return (target as DispatchFunction0).invoke() as ViewModelStoreOwner
            }

            26 -> {
                return (target as FeedbackQuestionFragmentLambda).invoke() as ViewModelStoreOwner
            }

            27 -> {
                return (target as PostWorkoutFeedbackSolutionLambda).invoke() as ViewModelStoreOwner
            }

            28 -> {
                return (target as ReviewTabSupplier).invoke() as ViewModelStoreOwner
            }

            else -> {
                // Catch-all for id 28's successors and any unknown id, which all treat the target
                // as an EncourageFragmentLambda.
                return (target as EncourageFragmentLambda).invoke() as ViewModelStoreOwner
            }

        }
    }

}
