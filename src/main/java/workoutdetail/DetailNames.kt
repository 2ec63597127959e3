package workoutdetail

import M0.callComposable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import app.result.Success
import app.workout.Workout
import app.workout4.WorkoutActionViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The workout detail page's names as WorkoutComposables.WorkoutDetailScreen calls them.

/** The detail page's load state: loading until the producer answers, then the workout (null: nothing came back). */
class DetailState(val loading: Boolean = true, val workout: Workout? = null) {
    /** The compiled all-defaults constructor (mask, marker) the screen builds its first state with. */
    @Suppress("UNUSED_PARAMETER")
    constructor(mask: Int, marker: Any?) : this()
}

/**
 * The detail page's producer (produceState's block, keyed on the workout id, its source index and the view model):
 * loads the workout through the workout view model and writes the answer into the produced state.
 */
class LoadLambda(
    val workoutId: String,
    val workoutViewModel: WorkoutActionViewModel,
    val index: Int,
    val completion: Continuation<*>?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val state = scope as MutableState<Any?>
        return suspend {
            val result = workoutViewModel.fetchWorkout(workoutId, index)
            state.value = DetailState(false, (result as? Success<Workout?>)?.value)
        }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

/**
 * The detail page's music overlays (the player sheet and the music-choice panel), by the three uses:
 * 0 back press (first = player, second = panel): closes the panel if it is open, else the player;
 * 1 the music card (first = panel, second = player): opens the panel;
 * 2 the player sheet's music icon (first = panel, second = player): closes the player and opens the panel.
 */
class ToggleLambda(val first: MutableState<Any?>, val second: MutableState<Any?>, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> if (second.value == true) second.value = false else first.value = false
            1 -> first.value = true
            else -> {
                second.value = false
                first.value = true
            }
        }
    }
}

/** The detail page's fixed contents. */
object DetailSingletons {
    /** Over the workout's preview poster: the play icon (workout_play_icon). */
    @JvmField
    val mediaContent: ComposableLambda = composableLambdaInstance(-1, true, PlainImage(2131231414))

    /** The player sheet's centre: the music cover (the JustFit music picture the music card shows). */
    @JvmField
    val playerOverlay: ComposableLambda = composableLambdaInstance(-2, true, PlainImage(2131231649))

    /** One drawable, drawn as it is (a compiled content lambda: scope, composer, changed). */
    class PlainImage(private val drawable: Int) : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
            (composer as Composer).callComposable { Image(painterResource(drawable), null) }
    }
}
