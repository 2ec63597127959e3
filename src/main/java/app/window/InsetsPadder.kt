/*
 * Serves as three unrelated callbacks, each casting the untyped window and holder fields to the
 * types it needs: k adjusts window insets for a Window and a MultiHolder, execute calls h0 with
 * minInset plus one, and invoke passes two PositionInfo values and minInset to a Player.Listener.
 * An instance must be built with field types that match the callback it is used for, or the casts
 * throw.
 */
package app.window

import B2.*

import B2.U_2
import B2.n0_2
import B2.p0_2
import B2.q0_2
import B2.r0_2
import B2.r_2
import B2.s0_2

import android.os.Build
import android.view.View
import android.view.Window

import h3.f


import t2.d_2
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet

class InsetsPadder(
    val minInset: Int,
    val window: Any?,
    val holder: Any?,
) : r_2, ListenerSet.Event<Any>, v7.a_2 {

    /**
     * Reorders the arguments so attempt becomes minInset, source becomes window and context
     * becomes holder, matching the casts in execute.
     */
    constructor(source: da.c_2, context: n7.j_2, attempt: Int) : this(attempt, source, context)

    override fun k(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val w = window as Window
        val v = holder as MultiHolder

        val systemBars = windowInsets.a.g(2)
        // Example: a minInset of 55 stays 55 below API 33 because it is already above 44, and
        // rises to 72 on API 33 and above.
        val systemBarsMinInset = if (Build.VERSION.SDK_INT < 33) {
            minInset.coerceAtLeast(44)
        } else {
            minInset.coerceAtLeast(72)
        }

        return when {
            (systemBars.d > systemBarsMinInset) -> {
                U_2.h(w.decorView, windowInsets)
                // Sets the holder's latch, which MultiHolder.applyWindowStyle clears before it
                // installs this listener.
                v.flag = true
                windowInsets
            }

            else -> {
                // Once a tall bottom inset has been seen, later insets are dispatched without the bottom part.
                if (v.flag) {
                    val paddedInsets = d_2.b(systemBars.a, systemBars.b, systemBars.c, 0)
                    val builder: s0_2 = if (Build.VERSION.SDK_INT >= 34) r0_2() else if (Build.VERSION.SDK_INT >= 30) q0_2() else if (Build.VERSION.SDK_INT >= 29) p0_2() else n0_2()
                    builder.c(2, paddedInsets)
                    U_2.h(w.decorView, builder.b())
                }
                windowInsets
            }
        }
    }

    override fun execute(): Any? {
        val w = window as da.c_2
        val v = holder as n7.j_2

        (w.d as n7.r_2).h0(v, minInset + 1, false)
        return null
    }

    override fun invoke(p1: Any) {
        val w = window as Player.PositionInfo
        val v = holder as Player.PositionInfo
        (p1 as Player.Listener).f(w, v, minInset)
    }
}
