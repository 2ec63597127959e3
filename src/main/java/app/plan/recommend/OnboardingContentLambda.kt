/*
 * Supplies composable content chosen by kind: kind 0 shows RecommendPage with a start action, any
 * other value draws one option row made of a toggle icon and a view built by
 * ConsentTextViewFactory. The three constructor captures are cast per kind, so kind 0 needs a view
 * model, a NavController and a callback, and other kinds need a MutableState of selections, an
 * OptionListView and an item list. Each callback or factory is built, passed to composer.h0 and
 * rebuilt only when one of its inputs changes or composer.L() returns the sentinel.
 */
package app.plan.recommend

import Z0.a
import M0.*
import M0.ConsentTextViewFactory
import Pb.d_2
import callbacks.ActionLambda
import onboarding.BodyProfileViewModel
import layout.e0_2
import recommendpage.RecommendPage
import selection.OptionListView
import selection.ToggleOptionLambda
import ui.clickableItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/**
 * Composable content; [kind] 0 renders the recommend page destination, any other value one row of the option list.
 */
class OnboardingContentLambda(
    private val firstCapture: Any?,
    private val secondCapture: Any?,
    private val thirdCapture: Any?,
    private val kind: Int
) : d_2 {
    override fun g(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Sentinel value; when composer.L() returns it, the branches build a new callback instead
        // of reusing the returned object.
        val empty = M0.m_2.a
        when (kind) {
            0 -> {
                val onboardingViewModel = firstCapture as BodyProfileViewModel
                val navController = secondCapture as NavController
                val gotoNextScreen = thirdCapture as () -> Unit
                val composer = p3 as Composer
                // Kotlin's or does not short-circuit, so all three checks run on every call; any
                // one reporting a change rebuilds the start action.
                val keysChanged = composer.h(onboardingViewModel) or composer.h(navController) or composer.f(gotoNextScreen)
                var onStart = composer.L()
                if (keysChanged || onStart == empty) {
                    // The recommend page's start; callbacks.ActionLambda is app.db.query.DispatchFunction (target, kind).
                    onStart = RecommendStartAction(onboardingViewModel, gotoNextScreen, navController)
                    composer.h0(onStart)
                }
                RecommendPage(null, onStart as () -> Unit, composer, 0)
                return Unit
            }
            else -> {
                val selectedStates = firstCapture as MutableState<Any?>
                val listView = secondCapture as OptionListView
                val items = thirdCapture as List<*>
                // p2 carries the row index and p4 the change bitmask; p1 is not read in this
                // branch.
                val index = p2 as Int
                val composer = p3 as Composer
                var bitmask = p4 as Int
                // When neither 16 nor 32 is set in the mask, composer.d(index) picks which one to
                // add: 32 if it returns true, 16 otherwise.
                if ((bitmask and 0x30) == 0) {
                    bitmask = bitmask or if (composer.d(index)) 32 else 16
                }
                // The second argument is false only when bits 16 and 128 are set and bit 1 is
                // clear: a mask of 144 gives 144 & 0x91 = 144, while a mask of 32 gives 0. When
                // composer.O returns false, composer.R() runs and no row is drawn.
                if (composer.O(bitmask and 1, (bitmask and 0x91) != 144)) {
                    val baseModifier = androidx.compose.ui.Modifier.Companion.a
                    val rowModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f), 0.0f, 0.0f, 0.0f, 20f, 7
                    )
                    val verticalAlignment = Z0.c_2.X
                    val measurePolicy = e0_2.a(q0.m_2.a, verticalAlignment, composer, 48)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = Z0.a_2.c(composer, rowModifier)
                    val nodeFactory = y1.j_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    M0.b_2.z(composer, measurePolicy, y1.j_2.f)
                    M0.b_2.z(composer, localMap, y1.j_2.e)
                    val setHash = y1.j_2.g
                    if (composer.S || composer.L() != hashCode) {
                        com.appsflyer.internal.i_2.o(hashCode, composer, hashCode, setHash)
                    }
                    M0.b_2.z(composer, materialized, y1.j_2.d)
                    val iconModifier = androidx.compose.foundation.layout.d_2.l(baseModifier, 22f)
                    val indexBits = bitmask and 0x70
                    var onToggle = composer.L()
                    // indexBits equals 32 only when the index check added 32 and bit 64 is clear;
                    // that forces a new ToggleOptionLambda bound to this index.
                    if (indexBits == 32 || onToggle == empty) {
                        onToggle = ToggleOptionLambda(selectedStates, index)
                        composer.h0(onToggle)
                    }
                    // The click handler sits on the icon's modifier (baseModifier with 22f), so
                    // tapping the icon toggles this row's selection.
                    val clickModifier = clickableItem(3, iconModifier, onToggle as () -> Unit, false)
                    val painter: androidx.compose.ui.graphics.painter.Painter
                    // The list in selectedStates must hold a Boolean at index: true and false each
                    // pick a different drawable, and a list shorter than index + 1 makes the
                    // lookup throw.
                    if ((selectedStates.value as List<*>)[index] as Boolean) {
                        composer.W(1870494160)
                        painter = h.a_2.E(2131231410, 6, composer)
                        composer.p(false)
                    } else {
                        composer.W(1870497266)
                        painter = h.a_2.E(2131231411, 6, composer)
                        composer.p(false)
                    }
                    h.a_2.d(painter, null, clickModifier, null, null, 0.0f, null, composer, 48, 120)
                    val viewModifier = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a_2.m(baseModifier, 14f, 0.0f, 0.0f, 0.0f, 14), 1.0f
                    )
                    // The factory depends on listView, items and the index, so a change to any of
                    // them rebuilds ConsentTextViewFactory; viewModifier is not a key.
                    val factoryChanged = composer.h(listView) or composer.f(items) or (indexBits == 32)
                    var viewFactory = composer.L()
                    if (factoryChanged || viewFactory == empty) {
                        viewFactory = ConsentTextViewFactory(listView, items, index, 3)
                        composer.h0(viewFactory)
                    }
                    androidx.compose.ui.viewinterop.a_2.a(viewFactory as Function1<Any?, Any?>, viewModifier, null, composer, 48, 4)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
