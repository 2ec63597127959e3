@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bumptech.glide

import M0.callComposable
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.util.Locale

/**
 * The app's merged helpers under this short name: paddings with a defaults mask as compiled code
 * passes them, the large-layout flag, fonts of the app's font resources, the drawing canvas, the
 * offer's countdown and drawables by id.
 */
object d_2 {

    /**
     * The workout group route's page for a type-1 workout in compiled form (app.ui.workout.WorkoutGroupContent): start
     * asks the route to start the workout. The action view model and navPage are handed in, but nothing tells
     * what the page opens with them.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun u(
        workout: app.workout.Workout, onBack: Function0<*>, workoutRouteModel: workoutroute.WorkoutRouteModel,
        actionViewModel: Any?, navPage: Function1<Any?, Any?>?, composer: Composer, changed: Int,
    ) = composer.callComposable { GroupWorkoutPage(workout, { onBack.invoke() }) { workoutRouteModel.startWorkout(workout) } }
    /** A view model's screen-state container over [initial] (state.StateContainer). */
    @JvmStatic
    fun <S : state.UiState> P(owner: androidx.lifecycle.ViewModel, initial: S): state.StateContainer<S> = state.StateContainer(owner, initial)

    /**
     * Collects [flow] while [owner] is at least started (again after each restart), handing each value to [action]: the plan
     * tab's ui states (PlanTabFragment), the plan detail page's state holder (MyPlanDetailFragment).
     */
    @JvmStatic
    fun <T> B(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Unit) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { action(it) } }
        }
    }

    /** Screens at least this tall (dp) take the roomier layout. */
    private const val LARGE_LAYOUT_MIN_HEIGHT_DP = 640f

    /** Modifier.padding(start, top, end, bottom); a default (bit set in the mask) is 0 anyway. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun h0(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun g0(horizontal: Float, vertical: Float, defaults: Int, modifier: Modifier): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    /** True on a screen tall enough for the larger paddings and text. */
    @JvmStatic
    fun S(): Boolean {
        val metrics = Resources.getSystem().displayMetrics
        return metrics.heightPixels / metrics.density >= LARGE_LAYOUT_MIN_HEIGHT_DP
    }

    /** Font(resId, weight) in compiled form: mask bit 1 leaves the weight at Normal. */
    @JvmStatic
    fun h(resId: Int, weight: FontWeight?, defaults: Int): Font =
        Font(resId, if (defaults and 2 != 0 || weight == null) FontWeight.Normal else weight)

    /** Canvas(modifier, onDraw) in compiled form. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun d(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) {
        composer.callComposable { Canvas(modifier) { (onDraw as (DrawScope) -> Any?).invoke(this) } }
    }

    /**
     * The offer's countdown: from durationMs down to 0 as mm:ss while running; reaching 0 calls onEnd.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(modifier: Modifier?, durationMs: Int, running: Boolean, onEnd: Function0<*>?, composer: Composer, changed: Int, defaults: Int) {
        composer.callComposable {
            var left by remember(durationMs) { mutableLongStateOf(durationMs.toLong()) }
            LaunchedEffect(running, durationMs) {
                while (running && left > 0) {
                    delay(1000)
                    left = (left - 1000).coerceAtLeast(0)
                    if (left == 0L) onEnd?.invoke()
                }
            }
            val seconds = left / 1000
            Text(
                String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60),
                modifier ?: Modifier,
            )
        }
    }

    /** A drawable of the app's resources in the given theme. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun R(context: Context, themedContext: Context, resId: Int, theme: Resources.Theme?): Drawable? =
        ResourcesCompat.getDrawable(context.resources, resId, theme)

    /** The workout detail's "description" item in compiled form (app.workout2.LazyWorkoutItemContent 3): the workout's description text. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun q(workout: app.workout.Workout, composer: Composer, changed: Int) = composer.callComposable {
        androidx.compose.material3.Text(
            text = workout.description,
            modifier = Modifier.padding(16.dp),
        )
    }
}
