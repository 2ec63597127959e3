package layout

import androidx.compose.runtime.Composer

/**
 * A composable lambda of the workout group route's file in compiled form (kind 2: WorkoutGroupRouteKt.contentLambda).
 * No caller draws that lambda and nothing tells its content, so it draws nothing.
 */
class r0_2(@JvmField val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
    }
}
