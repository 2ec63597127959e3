package J1

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/**
 * A navigation destination's transitions (AppHelpers.addDestination): kinds 25 enter and 27 pop enter
 * are EnterTransition.None, 26 exit and 28 pop exit ExitTransition.None (the destinations switch without
 * animation).
 */
class y_2(val kind: Int) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? = when (kind) {
        25, 27 -> EnterTransition.None
        26, 28 -> ExitTransition.None
        else -> throw IllegalStateException("y_2 kind $kind")
    }
}
