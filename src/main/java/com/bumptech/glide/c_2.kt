@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bumptech.glide

import M0.callComposable
import android.content.res.Resources
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's merged helpers under this short name: text sizes (sp, packed as compiled code passes
 * them), sizes that follow the screen (a 375dp-wide design scaled to the screen's width, pixels as
 * dp and sp), the border modifier, corner radii inside a stroke, and a guarded run.
 */
object c_2 {

    /**
     * The workout group route's page for a type-5 workout in compiled form (app.ui.workout.WorkoutGroupContent): start
     * hands the workout to [onStart] (the route's RouteCallbacks 19).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun c(workout: app.workout.Workout, onBack: Function0<*>, onStart: Function1<*, *>, composer: Composer, changed: Int) =
        composer.callComposable { GroupWorkoutPage(workout, { onBack.invoke() }) { (onStart as (Any?) -> Any?).invoke(workout) } }
    /** Width of the design that the fixed sizes are drawn for. */
    private const val DESIGN_WIDTH_DP = 375f

    /** Int.sp, packed. */
    @JvmStatic fun q(value: Int): Long = value.sp.packedValue

    /** Float.sp, packed. */
    @JvmStatic fun p(value: Float): Long = value.sp.packedValue

    /** A design size in dp, scaled to the screen's width. */
    @Composable @JvmStatic fun x(value: Float): Dp = designScale(LocalConfiguration.current.screenWidthDp, value).dp

    @Composable @JvmStatic fun x(value: Int): Dp = x(value.toFloat())

    /** x in compiled form: the scaled size as a Dp's float. */
    @JvmStatic fun x(value: Float, composer: Composer): Float =
        designScale(composer.callComposable { LocalConfiguration.current.screenWidthDp }, value)

    @JvmStatic fun x(value: Int, composer: Composer): Float = x(value.toFloat(), composer)

    private fun designScale(screenWidthDp: Int, value: Float): Float = value * screenWidthDp / DESIGN_WIDTH_DP

    /** Pixels as dp (a Dp's float), with the composition's density. */
    @JvmStatic fun y(px: Float, composer: Composer): Float =
        px / composer.callComposable { LocalDensity.current.density }

    /** Pixels as sp, packed, with the composition's density and font scale. */
    @JvmStatic fun t(px: Float, composer: Composer): Long =
        composer.callComposable { with(LocalDensity.current) { px.toSp() } }.packedValue

    /** Pixels as dp, with the display's density. */
    @JvmStatic fun z(px: Int): Dp = (px / Resources.getSystem().displayMetrics.density).dp

    /** Modifier.border(width, color, shape); the colour packed. */
    @JvmStatic fun d(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    @JvmStatic fun d(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier =
        modifier.border(width.dp, color, shape)

    /** A corner radius (packed) less a stroke's width, not below zero: the radius inside the stroke. */
    @JvmStatic fun D(strokeWidth: Float, radius: Long): Long {
        val outer = CornerRadius(radius)
        return CornerRadius((outer.x - strokeWidth).coerceAtLeast(0f), (outer.y - strokeWidth).coerceAtLeast(0f)).packedValue
    }

    /** The WS database's row of an activities entry (its id 0 lets the database give the next one). */
    @JvmStatic fun F(data: app.model.ActivitiesData): life.enerjoy.justfit.lanvafen.db.entities.RoomWSActivities =
        life.enerjoy.justfit.lanvafen.db.entities.RoomWSActivities(
            data.id, data.activitiesId, data.date, data.name, data.duration, data.calories, data.calPerMin,
            data.imageName, data.grayImageName
        )

    /** Runs block; null when it throws. */
    @JvmStatic fun G(block: Function0<*>): Any? = try {
        block.invoke()
    } catch (e: Exception) {
        null
    }
}
