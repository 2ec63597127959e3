/*
 * Loads a workout and renders it inside a layout node. A WorkoutFetchBlock built from workoutId,
 * actionViewModel and workoutType is wrapped in an ObserveValueEffect that writes into one
 * MutableState created from GroupRouteState(5, null). The content then reads that state's workout
 * and isLoading. When a workout is present, typeInt 1 and 5 each get their own page and back
 * action. Other types leave the node empty. Without a workout, isLoading decides whether
 * RouteFallbackEffect is added beside the indicator.
 */
@file:JvmName("WorkoutGroupRouteKt")

package app.ui.workout

import w1.*
import Z0.a
import Z0.d
import M0.*
import J0.N_2
import M0.ObserveValueEffect
import M0.m_2
import callbacks.RouteCallbacks
import effects.RouteFallbackEffect
import graphics.H_2
import graphics.e
import layout.r0_2
import restart.GroupContentRestartLambda
import workoutcommon.WorkoutFetchBlock
import app.workout4.WorkoutActionViewModel
import workoutroute.WorkoutRouteModel
import y1.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy

@JvmField
val contentLambda: androidx.compose.runtime.internal.ComposableLambda = U0.d_2(-1399728160, r0_2(2), false)

// Shows a progress indicator until the workout is loaded, then the page for its type.
fun WorkoutGroupContent(
    modifier: Modifier?,
    workoutId: String,
    workoutType: Int,
    groupName: String,
    workoutRouteModel: WorkoutRouteModel,
    actionViewModel: WorkoutActionViewModel?,
    navPage: Function1<Any?, Any?>?,
    composer: Composer,
    changed: Int
) {
    val centerAlignment = Z0.c_2.e
    composer.Y(589186976)
    // Each parameter has a three-bit slot starting at bit 1, and the larger of its two values is
    // set when the composer check on that argument returns true: modifier gives 4 or 2, workoutId
    // 32 or 16, and each later argument eight times the previous, up to navPage with 1048576 or
    // 524288.
    val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(workoutId)) 32 else 16) or
        (if (composer.d(workoutType)) 256 else 128) or (if (composer.f(groupName)) 2048 else 1024) or
        (if (composer.h(workoutRouteModel)) 16384 else 8192) or (if (composer.h(actionViewModel)) 131072 else 65536) or
        (if (composer.h(navPage)) 1048576 else 524288)
    if (composer.O(dirty and 1, (0x92493 and dirty) != 599186)) {
        composer.T()
        if ((changed and 1) != 0 && !composer.y()) {
            composer.R()
        }
        composer.q()
        val initialState = GroupRouteState(5, null)
        // The loader is rebuilt if workoutId's slot reads 32 under mask 0x70, if workoutType's
        // reads 256 under 0x380, or if the check on actionViewModel is true; e.g. a new workoutId
        // puts 32 into bits 4 to 6, so (dirty and 0x70) == 32.
        val loaderChanged = ((dirty and 0x70) == 32) or composer.h(actionViewModel) or ((dirty and 0x380) == 256)
        var loaderValue = composer.L()
        val empty: kotlin.Any = m_2.a
        // m_2.a marks an empty slot, so the first composition always builds the loader even when
        // no input changed.
        if (loaderChanged || loaderValue == empty) {
            val loader = WorkoutFetchBlock(workoutId, actionViewModel, workoutType, null, 1)
            composer.h0(loader)
            loaderValue = loader
        }
        val loadWorkout = loaderValue as Function2<*, *, *>
        var stateValue = composer.L()
        // Unlike the loader, the state holder is made once and kept, so a rebuilt loader keeps
        // writing into the same state.
        if (stateValue == empty) {
            stateValue = M0.b_2.u(initialState)
            composer.h0(stateValue)
        }
        val state = stateValue as MutableState<Any?>
        val loadChanged = composer.h(loadWorkout)
        var effectValue = composer.L()
        if (loadChanged || effectValue == empty) {
            effectValue = ObserveValueEffect(loadWorkout, state, null, 1)
            composer.h0(effectValue)
        }
        M0.b_2.f(composer, actionViewModel, effectValue as Function2<*, *, *>)
        val workout = (state.getValue() as GroupRouteState).workout
        val boxModifier = androidx.compose.foundation.a_2.b(
            modifier!!.d(androidx.compose.foundation.layout.d_2.c),
            H_2.d(4294967295L), H_2.a
        )
        val measurePolicy: MeasurePolicy = q0.r_2.d(Z0.c_2.a, false)
        val compoundKeyHash = java.lang.Long.hashCode(composer.T)
        val localMap: CompositionLocalMap = composer.l()
        val materialized = Z0.a_2.c(composer, boxModifier)
        val factory = j_2.b
        composer.a0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.k0()
        }
        M0.b_2.z(composer, measurePolicy, j_2.f)
        M0.b_2.z(composer, localMap, j_2.e)
        val setHash = j_2.g
        if (composer.S || composer.L() != compoundKeyHash) {
            com.appsflyer.internal.i_2.o(compoundKeyHash, composer, compoundKeyHash, setHash)
        }
        M0.b_2.z(composer, materialized, j_2.d)
        if (workout != null) {
            composer.W(-589190590)
            val type = workout.typeInt
            // Type 1 goes to d_2.u and type 5 to c_2.c; any other type only opens and closes an
            // empty group.
            if (type != 1) {
                if (type != 5) {
                    composer.W(-588338214)
                    composer.p(false)
                } else {
                    composer.W(119542811)
                    val modelChanged = composer.h(workoutRouteModel)
                    var backValue = composer.L()
                    if (modelChanged || backValue == empty) {
                        backValue = WorkoutRouteAction(workoutRouteModel, 0)
                        composer.h0(backValue)
                    }
                    val onBack = backValue as Function0<*>
                    // The start callback also captures groupName, so it is rebuilt when
                    // groupName's slot reads 2048 under mask 0x1c00, as well as when the route
                    // model check is true.
                    val nameChanged = composer.h(workoutRouteModel) or ((dirty and 0x1c00) == 2048)
                    var startValue = composer.L()
                    if (nameChanged || startValue == empty) {
                        startValue = RouteCallbacks(19, workoutRouteModel, groupName)
                        composer.h0(startValue)
                    }
                    com.bumptech.glide.c_2.c(workout, onBack, startValue as Function1<*, *>, composer, 0)
                    composer.p(false)
                }
            } else {
                composer.W(119555598)
                val modelChanged = composer.h(workoutRouteModel)
                var backValue = composer.L()
                if (modelChanged || backValue == empty) {
                    backValue = WorkoutRouteAction(workoutRouteModel, 1)
                    composer.h0(backValue)
                }
                // Shifting by 6 moves the slots of workoutRouteModel (bits 13–15), actionViewModel
                // (16–18) and navPage (19–21) to bits 7–15, the slots of u's third to fifth
                // arguments; 0xff80 keeps exactly bits 7 to 15.
                com.bumptech.glide.d_2.u(
                    workout, backValue as Function0<*>, workoutRouteModel, actionViewModel, navPage, composer,
                    (dirty shr 6) and 0xff80
                )
                composer.p(false)
            }
            composer.p(false)
        } else {
            // Both branches draw the same indicator at the alignment read at the top; only the
            // not-loading branch adds RouteFallbackEffect, which is rebuilt when the route model
            // check is true.
            val loading = (state.getValue() as GroupRouteState).isLoading
            val companion = Modifier.Companion.a
            val boxScope = androidx.compose.foundation.layout.b_2.a
            if (loading) {
                composer.W(-588264713)
                N_2.a(boxScope.a(companion, centerAlignment), Color.e, 0.0f, 0L, 0, composer, 48, 28)
                composer.p(false)
            } else {
                composer.W(-588041048)
                N_2.a(boxScope.a(companion, centerAlignment), Color.e, 0.0f, 0L, 0, composer, 48, 28)
                val modelChanged = composer.h(workoutRouteModel)
                var fallbackValue = composer.L()
                if (modelChanged || fallbackValue == empty) {
                    fallbackValue = RouteFallbackEffect(workoutRouteModel, null, 1)
                    composer.h0(fallbackValue)
                }
                M0.b_2.f(composer, Unit, fallbackValue as Function2<*, *, *>)
                composer.p(false)
            }
        }
        composer.p(true)
    } else {
        composer.R()
    }
    // The restart lambda receives the caller's changed rather than the computed dirty, along with
    // all seven arguments.
    val scope: ScopeUpdateScope? = composer.r()
    if (scope != null) {
        scope.d = GroupContentRestartLambda(
            modifier, workoutId, workoutType, groupName, workoutRouteModel, actionViewModel, navPage, changed
        )
    }
}
