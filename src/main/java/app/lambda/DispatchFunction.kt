/*
 * A single function object whose behaviour is chosen by kind: each branch casts the stored target
 * and the call's argument to the types it needs, does one action and returns its result. The
 * actions are applying window insets to a toolbar or list, building a one-item list for a context,
 * setting a semantics property, clamping a drag offset, restoring a view from a bundle, toggling
 * two icons, matching an item's class and a navigator call. Pairing a kind with the wrong target
 * or argument fails with ClassCastException at the cast.
 */
package app.lambda

import B2.*

import androidx.core.view.WindowInsetsCompat
import app.adapter2.Type
import app.coroutine.SuspendBlock
import app.datastore.DataStoreHolder
import app.activities3.ProgressViewHolder
import app.util11.SharedUtils
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import life.enerjoy.justfit.view.ToolbarView
import ui.compose.j0_2
import I0.a
import G1.m
import K.f
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.NavBackStackEntry

/**
 * Target and kind are fixed when the object is built, so each instance always runs the same
 * branch.
 */
class DispatchFunction(val target: Any?, val kind: Int) : (Any) -> Any {
    override fun invoke(arg: Any): Any = when (kind) {
        0 -> {
            val target = target as ToolbarView
            val insets = arg as WindowInsetsCompat

            target.attachWindowInsets(insets)
            // Unit is returned so that every branch yields a value for the Any result.
            Unit
        }

        1 -> {
            val target = target as DataStoreHolder
            val context = arg as Context
            listOf(
                O2.c_2(
                    context,
                    target.fileName,
                    O2.d_2.a,
                    SuspendBlock(P2.j_2.a, null, 9),
                    P2.i_2(3, null),
                ),
            )
        }

        2 -> {
            val target = target as I0.l_2
            val receiver = arg as SemanticsPropertyReceiver

            receiver.m(
                I0.F_2.c,
                I0.E_2(ui.compose.F_2.Cursor, target.a(), I0.D_2.Middle, true),
            )
            Unit
        }

        3 -> {
            val target = target as j0_2
            val delta = arg as Float

            val currentStart = target.a
            val currentEnd = target.b

            // This is the start value the drag would reach if the delta were applied whole.
            val desiredDelta = currentStart.f() + delta

            // Keeps the resulting offset between 0 and the end value
            val adjustedDelta = when {
                // For example, with start 10 and end 50, a delta of 45 gives 55, which is past the
                // end, so only 40 is applied and start becomes 50. A delta of -15 gives -5, so -10
                // is applied and start becomes 0.
                desiredDelta > currentEnd.f() -> currentEnd.f() - currentStart.f()
                desiredDelta < 0f -> -currentStart.f()
                else -> delta
            }

            currentStart.g(currentStart.f() + adjustedDelta)

            // The delta actually applied is returned, so a caller can tell how much of its drag
            // was used.
            adjustedDelta
        }

        4 -> {
            val context = target as Context
            val bundle = arg as Bundle

            val view = K.c_2.o(context)
            view.f(bundle)
            view
        }

        5 -> {
            val target = target as ProgressViewHolder
            val value = arg as Int

            // 0 and 8 are View.VISIBLE and View.GONE. At value 0 only the left icon shows, at 6 or
            // more only the right one, and at 1 to 5 both show.
            target.binding.rightIcon.setVisibility(
                if (value > 0) {
                    0
                } else {
                    8
                },
            )
            target.binding.leftIcon.setVisibility(
                if (value < 6) {
                    0
                } else {
                    8
                },
            )
        }

        6 -> {
            val target = target as Class<*>
            val item = arg as Type

            // The check is exact class equality, so an item whose class is a subclass of target
            // does not match.
            item.clazz == target
        }

        7 -> ai.c_2(
            3,
            target as FragmentNavigator,
            arg as NavBackStackEntry,
        )

        else -> {
            // Kind 8 and any other kind not listed above come here.
            val target = target as RecyclerView
            val insets = arg as WindowInsetsCompat

            // Both lookups use the same inset type, so the top and bottom padding read two fields
            // of one inset value.
            val top = insets.a.g(519)
            val bottom = insets.a.g(519)

            val topInsets = top
            val systemBarsInsets = bottom

            // Bottom padding adds 24 dp on top of the inset
            target.setPadding(
                target.paddingLeft,
                topInsets.b,
                target.paddingRight,
                SharedUtils.dpToPxInt(24) + systemBarsInsets.d,
            )
        }
    }
}
