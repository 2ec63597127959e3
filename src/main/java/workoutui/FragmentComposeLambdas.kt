package workoutui

import M0.*
import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.json.AppUtils
import life.enerjoy.justfit.feature.workout.ui.main.WorkoutListFragment
import workout.WorkoutViewModel
import workout.WorkoutAction

/**
 * The workout list page's composable lambdas in compiled form (composer, changed). Kind 27: the action
 * explanation sheet of [action] (the tapped row) in the page's action view ([view]): the action-info sheet under the
 * action's name, which loads the action's details by its id; its close clears the view's content (the page tells no other close).
 */
class FragmentComposeLambdas(
    @JvmField val view: ComposeView,
    @JvmField val action: WorkoutAction,
    @JvmField val fragment: WorkoutListFragment,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            27 -> {
                if (composer.O(changed and 1, changed and 3 != 2)) {
                    val viewModel = ViewModelProvider(fragment)[WorkoutViewModel::class.java]
                    composer.callComposable {
                        AppUtils.ActionInfoSheet(
                            infoList = MutableLiveData(),
                            videoData = emptyList(),
                            actionName = action.name,
                            actionNameParrotKey = "",
                            actionId = action.actionId,
                            resource = view.resources,
                            workoutViewModel = viewModel,
                            onCloseClick = { view.setContent {} },
                        )
                    }
                } else {
                    composer.R()
                }
            }
            else -> throw IllegalArgumentException("FragmentComposeLambdas kind $kind")
        }
    }
}
