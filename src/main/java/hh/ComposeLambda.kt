/*
 * Picks one of thirty behaviours by the kind given to the constructor and runs it on target, which
 * is cast to the type that branch expects; a wrong pairing of kind and target throws
 * ClassCastException. Most branches take a Composer in p1 and an Int mask in p2, run their body
 * only when composer.O(...) returns true, and call composer.R() otherwise. Inside, callbacks and
 * state holders are read back through composer.L(), rebuilt only when the read equals the empty
 * marker or a change check returns true, and handed to composer.h0 before use. Kinds 5, 9, 14, 15
 * and 25 give p1 and p2 other roles, kind 23 goes to optionListContent, and every kind outside 0
 * to 28 reaches the final branch.
 */
package hh

import U1.*
import w1.*
import V1.*
import V2.n
import V2.T
import f1.*
import g1.*
import J1.b

import androidx.lifecycle.*

import Z0.a
import M0.*
import J0.N0_2
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import C0.l_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.t
import jg.b
import jg.h
import jg.n
import androidx.lifecycle.Observer
import life.enerjoy.justfit.feature.activity.ActivityTemplateFragment
import life.enerjoy.justfit.feature.workout.ui.PostWorkoutFeedbackSolutionFragment
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment
import life.enerjoy.justfit.feature.workout.ui.main.WorkoutListFragment
import life.enerjoy.justfit.guide.GuideBeforePaymentFragment
import life.enerjoy.justfit.guide.GuideFragment
import life.enerjoy.justfit.module.debug.DebugSubscribeFragment
import life.enerjoy.justfit.module.subscribe.SubscribeDiscountDialog
import life.enerjoy.justfit.module.subscribe.guide.SubscribeGuideVideoFragment
import life.enerjoy.justfit.module.web.WebDialog
import life.enerjoy.justfit.lanvafen.workoutdetail.WSWorkoutLoadingFragment
import n0.m0_2
import n0.n0_2
import app.workout.review.I1_2
import app.workout.review.FeedbackOverlayView as O0_2
import app.workout.review.R1_2
import app.workout.review.S1
import app.workout.review.T1_2
import app.helpers2.u0_2
import layout.X_2
import ui.compose.Y_2
import ui.compose.o0_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.media3.common.Player
import androidx.navigation.compose.DialogNavigator

/**
 * Runs one of several composable bodies or callbacks, chosen by [kind], on [target].
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // The middle argument is not used.
    constructor(target: Any?, marker: Int, kind: Int) : this(target, kind)

    /**
     * Builds the kind 23 screen: four labelled options, a title, a list whose item content
     * captures a remembered list of four Booleans, and a confirm button. The button's colour and
     * its enabled flag both come from one derived value built over that Boolean list. The body
     * opens two layout blocks, a column and then a box inside it, each by the same sequence of a0,
     * k or k0, and setter calls. Each cache read is followed by a possible rebuild before the next
     * read, so the reads must stay in this order.
     */
    private fun optionListContent(p1: Any?, p2: Any?): Any? {
        val screen = target as ve.c_2
        val composer = p1 as Composer
        val changed = p2 as Int
        // changed and 1 takes the low bit, and the second argument is false only when the two low
        // bits are exactly 2. For example, changed = 2 gives (0, false), changed = 3 gives (1,
        // true) and changed = 0 gives (0, true).
        if (composer.O(changed and 1, (changed and 3) != 2)) {
            // The Boolean list below is sized from options.size, so adding a label here adds a
            // matching false entry with no other change.
            val options = listOf(
                r6.g_2.V(2131951756, 6, composer), r6.g_2.V(2131951757, 6, composer),
                r6.g_2.V(2131951758, 6, composer), r6.g_2.V(2131951759, 6, composer)
            )
            var checkedCache = composer.L()
            val empty = M0.m_2.a
            // This cache has no change check. The list is built once, on the pass where the read
            // equals empty, and every later pass reuses it with its current selections.
            if (checkedCache == empty) {
                val size = options.size
                val initial = ArrayList<Boolean>(size)
                for (i in 0 until size) {
                    initial.add(false)
                }
                // The result is later cast to MutableState, so M0.b_2.u must return one for the
                // cast at the next step to hold.
                checkedCache = M0.b_2.u(initial)
                composer.h0(checkedCache)
            }
            val checked = checkedCache as MutableState<Any?>
            var derivedCache = composer.L()
            if (derivedCache == empty) {
                // The derived holder is built once from the checked state. Its value is read twice
                // below as a Boolean, so whatever Tg.w_2(checked, 27) yields must produce a
                // Boolean.
                derivedCache = M0.b_2.q(Tg.w_2(checked, 27))
                composer.h0(derivedCache)
            }
            val derived = derivedCache as State<Any?>
            val fillModifier = q0.g_2.n(androidx.compose.foundation.layout.d_2.c)
            // This colour fills the root and is reused as the colour of the confirm label.
            val backgroundColor = g1.s.f
            val rootModifier = androidx.compose.foundation.a_2.b(fillModifier, backgroundColor, graphics.H_2.a)
            val columnPolicy = q0.v_2.a(q0.m_2.b, Z0.c_2.j0, composer, 0)
            // Compared further down against the next composer.L() read, to decide whether
            // setKeyHash must be applied.
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val columnModifier = Z0.a_2.c(composer, rootModifier)
            val constructor = y1.j_2.b
            // Opens the column block. composer.S chooses between k(constructor) and k0(), and
            // policy, locals, key hash and modifier are then applied in that order.
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            val setPolicy = y1.j_2.f
            M0.b_2.z(composer, columnPolicy, setPolicy)
            val setLocals = y1.j_2.e
            M0.b_2.z(composer, locals, setLocals)
            val setKeyHash = y1.j_2.g
            // The key hash goes through only when composer.S is true or the read value differs.
            // When neither holds, the call is skipped.
            if (composer.S || composer.L() != keyHash) {
                com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = y1.j_2.d
            M0.b_2.z(composer, columnModifier, setModifier)
            val modifier = Z0.n_2.a
            val titleModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.a_2.k(26f, 0.0f, 2, q0.g_2.o(modifier)),
                0.0f, 39f, 0.0f, 0.0f, 13
            )
            val title = r6.g_2.V(2131951760, 6, composer)
            val baseStyle = ud.b_2.d
            // Copies baseStyle with the colour g1.s.b. Every other argument is left at the values
            // given here.
            val titleStyle = TextStyle.b(baseStyle, g1.s.b, 0L, null, null, 0L, null, null, 0, 0L, null, null, null, 16777214)
            N0_2.b(
                title, titleModifier, 0L, com.bumptech.glide.c_2.q(28), null, 0L, null, U1.k_2(1), 0L, 0, false, 0, 0,
                titleStyle, composer, 0, 0, 65012
            )
            val fullWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
            // One 20f inset is used three times: for the list's horizontal padding, the button's
            // horizontal padding and the button's bottom padding.
            val horizontal = 20f
            val listModifier = androidx.compose.foundation.layout.a_2.m(
                q0.x_2.a(androidx.compose.foundation.layout.a_2.k(horizontal, 0.0f, 2, fullWidth), 1.0f),
                0.0f, 40f, 0.0f, 0.0f, 13
            )
            // Kotlin's or on Booleans does not short-circuit, so both composer.f(options) and
            // composer.h(screen) run on every pass, even when the first returns true.
            val listChanged = composer.f(options) or composer.h(screen)
            var itemsContent = composer.L()
            if (listChanged || itemsContent == empty) {
                // The item content captures options, the checked state and screen. It is cast to
                // Function1 when handed to Ka.d_2.e.
                itemsContent = s0.m_2(options, checked, screen, 3)
                composer.h0(itemsContent)
            }
            Ka.d_2.e(
                listModifier, null, null, false, null, null, null, false, null,
                itemsContent as Function1<Any?, Unit>, composer, 0, 510
            )
            // The button modifier is built from the inside out: full width, a 20f horizontal
            // inset, a 20f bottom inset, 58f, then a background. The background colour switches
            // between two constants on derived.value.
            val buttonBase = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.a_2.k(
                            horizontal, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                        ),
                        0.0f, 0.0f, 0.0f, horizontal, 7
                    ),
                    58f
                ),
                graphics.H_2.d(if (derived.value as Boolean) 4293918778L else 4293256677L), w0.f_2.a(8)
            )
            // The same derived.value that picks the colour also gates the click. A non-Boolean
            // value throws ClassCastException here and in the colour choice above.
            val enabled = derived.value as Boolean
            val screenChanged = composer.h(screen)
            var onConfirm = composer.L()
            // Rebuilt only when screen changed or on the first pass. Otherwise the same confirm
            // callback object is passed to the click modifier.
            if (screenChanged || onConfirm == empty) {
                onConfirm = okhttp3.internal.http2.c_2(screen, 11)
                composer.h0(onConfirm)
            }
            val buttonModifier = u6.i_2.f0(2, buttonBase, onConfirm as Function0<Unit>, enabled)
            val boxPolicy = q0.r_2.d(Z0.c_2.a, false)
            val boxKeyHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxModifier = Z0.a_2.c(composer, buttonModifier)
            // Opens the box block. It reuses the constructor and the four setters captured for the
            // column, so both blocks stay configured the same way.
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            M0.b_2.z(composer, boxPolicy, setPolicy)
            M0.b_2.z(composer, boxLocals, setLocals)
            if (composer.S || composer.L() != boxKeyHash) {
                com.appsflyer.internal.i_2.o(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            M0.b_2.z(composer, boxModifier, setModifier)
            // Places the label within the box using alignment Z0.c_2.e.
            val labelModifier = androidx.compose.foundation.layout.b_2.a.a(modifier, Z0.c_2.e)
            N0_2.b(
                r6.g_2.V(2131951647, 6, composer), labelModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                TextStyle.b(
                    baseStyle, backgroundColor, com.bumptech.glide.c_2.q(16), null, null, 0L, null, null, 0, 0L, null,
                    null, null, 16777212
                ),
                composer, 0, 0, 65532
            )
            // One p(true) follows each of the two a0 sequences, the box's and then the column's.
            // Adding or removing a layout block means changing this count to match.
            composer.p(true)
            composer.p(true)
        } else {
            composer.R()
        }
        // Returns Unit on both paths, so invoke can hand the result straight back for kind 23.
        return Unit
    }

    /**
     * Dispatches on kind. Most branches return Unit, kind 5 returns true, and kinds 14 and 15
     * return whatever V1.j_2 produces. An early return inside a branch (kinds 16 and 17) leaves
     * invoke itself with Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Shared by several branches: modifier is the base modifier handed to the screens, and
        // empty is the marker each cache read is compared against.
        val modifier = Z0.n_2.a
        val empty = M0.m_2.a
        return when (kind) {
            0 -> {
                val fragment = target as WSWorkoutLoadingFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val stringValue = fragment.workoutIdArg
                    val intValue = fragment.planIdArg
                    val uiState = fragment.loadingViewModel
                    // Each of the three callbacks has its own composer.h(fragment) check right
                    // before its own read. Merging these into one check would change the order of
                    // calls made on composer.
                    val changedFirst = composer.h(fragment)
                    var firstCache = composer.L()
                    if (changedFirst || firstCache == empty) {
                        firstCache = di.e_2(fragment, 9)
                        composer.h0(firstCache)
                    }
                    val action = firstCache as Function0<Unit>
                    val changedLaunch = composer.h(fragment)
                    var launchCache = composer.L()
                    if (changedLaunch || launchCache == empty) {
                        // Refers to launchWorkout on this fragment by name and descriptor. The
                        // object goes to h0 before it is assigned to launchCache, so the next pass
                        // reads back exactly this reference.
                        val reference = C0.u_2(
                            0, fragment, WSWorkoutLoadingFragment::class.java, "launchWorkout",
                            "launchWorkout()V", 0, 11
                        )
                        composer.h0(reference)
                        launchCache = reference
                    }
                    val launchWorkout = launchCache as Function0<Unit>
                    val changedAlert = composer.h(fragment)
                    var alertCache = composer.L()
                    if (changedAlert || alertCache == empty) {
                        // As above, "showAlertDialog()V" must match a no-argument fragment
                        // method for the Function0 cast to hold.
                        val reference = C0.u_2(
                            0, fragment, WSWorkoutLoadingFragment::class.java,
                            "showAlertDialog", "showAlertDialog()V", 0, 12
                        )
                        composer.h0(reference)
                        alertCache = reference
                    }
                    // Argument order is workout id, plan id, view model, then the close action,
                    // the launch callback and the alert callback. Swapping two callbacks would
                    // still compile, since all three are Function0.
                    WorkoutLoadingPage.a(
                        stringValue, intValue, uiState, action, launchWorkout, alertCache as Function0<Unit>,
                        composer, 0
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            1 -> {
                val fragment: Fragment = target as SubscribeDiscountDialog
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The config is fetched on every pass of this branch, but the two product
                    // states below are seeded from it only once.
                    val config = be.i_2.b("issue-8xcmpub3d", "product_id", jg.a_2::class.java) as jg.a_2
                    var firstCache = composer.L()
                    if (firstCache == empty) {
                        // Seeds the first holder from config.h(). Later changes reach it only
                        // through the observer below, not through a new read of the config.
                        firstCache = M0.b_2.u(config.h())
                        composer.h0(firstCache)
                    }
                    val firstProduct = firstCache as MutableState<Any?>
                    var secondCache = composer.L()
                    if (secondCache == empty) {
                        secondCache = M0.b_2.u(config.n())
                        composer.h0(secondCache)
                    }
                    val secondProduct = secondCache as MutableState<Any?>
                    var derivedCache = composer.L()
                    if (derivedCache == empty) {
                        // Note the argument order: secondProduct comes before firstProduct. The
                        // resulting value is read below as a Number and truncated with toInt().
                        derivedCache = M0.b_2.q(l_2(secondProduct, firstProduct, 3))
                        composer.h0(derivedCache)
                    }
                    val derived = derivedCache as State<Any?>
                    val firstLive = Jd.e_2.b(config.h().b)
                    // Both arms call composer.W with their own constant, and both are followed by
                    // the single p(false) below. A null first product therefore only skips the
                    // observer setup.
                    if (firstLive == null) {
                        composer.W(-1710869891)
                    } else {
                        composer.W(-747926012)
                        val owner = fragment.t()
                        var observer = composer.L()
                        // The observer is built once, with no change check, so it keeps updating
                        // the firstProduct state captured on the first pass.
                        if (observer == empty) {
                            val update = C0.l_2(firstProduct, 14)
                            val wrapped = Bf.ValueObserver(update, 18)
                            composer.h0(wrapped)
                            observer = wrapped
                        }
                        // Runs on every pass where firstLive is non-null, always with the same
                        // cached observer object and the fragment's t() as owner.
                        firstLive.e(owner, observer as Observer<Any?>)
                    }
                    composer.p(false)
                    val secondLive = Jd.e_2.b(config.n().b)
                    // Mirrors the first product block, with its own W constants, update code 15
                    // and a separate cached observer for secondProduct.
                    if (secondLive == null) {
                        composer.W(-1710703266)
                    } else {
                        composer.W(-747920637)
                        val owner = fragment.t()
                        var observer = composer.L()
                        if (observer == empty) {
                            val update = C0.l_2(secondProduct, 15)
                            val wrapped = Bf.ValueObserver(update, 18)
                            composer.h0(wrapped)
                            observer = wrapped
                        }
                        secondLive.e(owner, observer as Observer<Any?>)
                    }
                    composer.p(false)
                    // A non-Number value throws ClassCastException. A fractional value is
                    // truncated, so 2.7 becomes 2.
                    val derivedValue = (derived.value as Number).toInt()
                    val changedFragment = composer.h(fragment)
                    var onClose = composer.L()
                    if (changedFragment || onClose == empty) {
                        // Rebuilt when the fragment changed, so the close action always refers to
                        // the current fragment.
                        onClose = di.e_2(fragment, 11)
                        composer.h0(onClose)
                    }
                    ig.DiscountDialogContent.a(null, derivedValue, onClose as Function0<Unit>, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            2 -> {
                // Kinds 2, 7, 24, 26 and 27 skip the O check and ignore p2. Each passes a value
                // from M0.b_2.C with a fixed number: 1 here, and 9 for kind 7.
                val content = target as animation.F_2
                val composer = p1 as Composer
                content.a(M0.b_2.C(1), composer)
                Unit
            }
            3 -> {
                val fragment = target as SubscribeGuideVideoFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Passes null as the first argument, with mask 0.
                    fragment.SubscribeGuideContent(null, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            4 -> {
                val host = target as lg.k_2
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    var stateCache = composer.L()
                    if (stateCache == empty) {
                        // The flag starts false, so notSet is true on the first pass, until the
                        // toggle callback changes it.
                        stateCache = M0.b_2.u(false)
                        composer.h0(stateCache)
                    }
                    val flag = stateCache as MutableState<Any?>
                    val notSet = !(flag.value as Boolean)
                    var toggleCache = composer.L()
                    if (toggleCache == empty) {
                        // Built once with no change check. It captures the flag state created on
                        // the same first pass.
                        toggleCache = Tg.w_2(flag, 18)
                        composer.h0(toggleCache)
                    }
                    // host.e1.value must be an Se.d_2; 390 is passed as the mask.
                    u0_2.g(notSet, toggleCache as Function0<Unit>, host.e1.value as Se.d_2, composer, 390)
                } else {
                    composer.R()
                }
                Unit
            }
            5 -> {
                val scrollHost = target as n0_2
                // Here p1 and p2 are two Floats rather than a Composer and a mask; passing
                // anything else throws ClassCastException.
                val firstValue = p1 as Float
                val secondValue = p2 as Float
                // Starts a coroutine on scrollHost.D0() whose block is built from both floats. The
                // branch does not wait for it and returns true at once.
                app.coroutine.context.F_2.B(scrollHost.D0(), null, null, m0_2(scrollHost, firstValue, secondValue, null), 3)
                true
            }
            6 -> {
                val host = target as ne.e_2
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    var callback = composer.L()
                    if (callback == empty) {
                        // Created once with no change check, so host.m0 receives the same callback
                        // object on every pass.
                        callback = nc.h_2(1)
                        composer.h0(callback)
                    }
                    host.m0(callback as Function1<Any?, Unit>, composer, 6)
                } else {
                    composer.R()
                }
                Unit
            }
            7 -> {
                val content = target as Animatable<Float, AnimationVector1D>
                val composer = p1 as Composer
                // The animatable target is passed first and the composer second, with M0.b_2.C(9)
                // in place of the C(1) used by the other pass-through kinds.
                app.workout.review.C_2.d(content, composer, M0.b_2.C(9))
                Unit
            }
            8 -> {
                val fragment = target as PostWorkoutFeedbackSolutionFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val activity = fragment.requireActivity()
                    // Called on every pass of this branch with the fragment's activity, before the
                    // picker check.
                    di.c_2.a(activity, composer)
                    // When picker is null the branch only calls W with its own constant. The
                    // shared p(false) below closes both arms.
                    if (fragment.solutionViewModel.picker != null) {
                        composer.W(-446893101)
                        val feedback = fragment.solutionViewModel
                        val changedFragment = composer.h(fragment)
                        var finishCache = composer.L()
                        if (changedFragment || finishCache == empty) {
                            // finish()V takes no argument, which is what the Function0 cast at the
                            // showTooltip call relies on.
                            val reference = C0.u_2(
                                0, fragment, PostWorkoutFeedbackSolutionFragment::class.java, "finish",
                                "finish()V", 0, 22
                            )
                            composer.h0(reference)
                            finishCache = reference
                        }
                        app.util8.AppHelpers.showTooltip(feedback, finishCache as Function0<Unit>, composer, 0)
                    } else {
                        composer.W(-448453207)
                    }
                    composer.p(false)
                } else {
                    composer.R()
                }
                Unit
            }
            9 -> {
                val host = target as kf.b_2
                // In this branch p1 is a config and p2 a callback passed on as the sheet's
                // finalAdmission; neither is a Composer.
                val config = p1 as ag.j_2
                val finalAdmission = p2 as Function1<Any?, Any?>
                // The sheet is built fresh on each call, with the flag true.
                val sheet = cg.a_2.g(config, true)
                val options = ke.f_2(0, 54)
                // The host-bound callback Q2.a_2(host, 29) is created anew on each call, since
                // this branch has no cache.
                ke.a_2.l0(sheet, finalAdmission, Q2.a_2(host, 29), false, options, 10)
                Unit
            }
            10 -> {
                val fragment = target as WorkoutDoneFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Builds a box that fills the screen and places a single clickable icon in it.
                    // This uses the same open and set sequence as optionListContent, with only one
                    // p(true) at the end.
                    val boxBase = q0.g_2.o(androidx.compose.foundation.layout.d_2.c)
                    val boxPolicy = q0.r_2.d(Z0.c_2.a, false)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val boxModifier = Z0.a_2.c(composer, boxBase)
                    val constructor = y1.j_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    M0.b_2.z(composer, boxPolicy, y1.j_2.f)
                    M0.b_2.z(composer, locals, y1.j_2.e)
                    val setKeyHash = y1.j_2.g
                    if (composer.S || composer.L() != keyHash) {
                        com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    M0.b_2.z(composer, boxModifier, y1.j_2.d)
                    val painter = h.a_2.E(2131231248, 6, composer)
                    val alignment = Z0.c_2.c
                    val aligned = androidx.compose.foundation.layout.b_2.a.a(modifier, alignment)
                    // 16f is used twice: as the end padding of the icon and again as the size
                    // argument of d_2.l.
                    val padding = 16f
                    val iconModifier = androidx.compose.foundation.layout.d_2.l(
                        androidx.compose.foundation.layout.a_2.m(aligned, 0.0f, 21f, padding, 0.0f, 9), padding
                    )
                    val changedFragment = composer.h(fragment)
                    var onClose = composer.L()
                    if (changedFragment || onClose == empty) {
                        // Rebuilt whenever the fragment changed, so the close action follows the
                        // current fragment.
                        onClose = nf.u0_2(fragment, 0)
                        composer.h0(onClose)
                    }
                    // Unlike the confirm button in optionListContent, the last argument here is
                    // the constant false rather than a state value.
                    val clickModifier = u6.i_2.f0(3, iconModifier, onClose as Function0<Unit>, false)
                    val tint = g1.s.b
                    // g1.l_2 turns the tint g1.s.b into a colour filter, using the mode value 5.
                    val colorFilter = g1.l_2(5, tint)
                    h.a_2.d(painter, null, clickModifier, null, w1.i_2.g, 0.0f, colorFilter, composer, 1597488, 40)
                    composer.p(true)
                } else {
                    composer.R()
                }
                Unit
            }
            11 -> {
                val presenter = target as O0_2
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val state = presenter.state.value as app.workout.review.FeedbackPresentation
                    // The three frames are nullable and are read on every pass, so q1.c_2.y must
                    // accept null for each of them.
                    val firstItem = presenter.portraitControlFrame.value as app.workout.review.FeedbackControlFrame?
                    val secondItem = presenter.landscapeControlFrame.value as app.workout.review.FeedbackControlFrame?
                    val thirdItem = presenter.landscapeTextFrame.value as app.workout.review.FeedbackControlFrame?
                    val changedPresenter = composer.h(presenter)
                    var beginCache = composer.L()
                    if (changedPresenter || beginCache == empty) {
                        // startPlayback(I)V takes one Int, hence arity 1 and the Function1 cast at
                        // the call site, unlike the Function0 references used elsewhere.
                        val reference = D0.d_2(
                            1, presenter, O0_2::class.java, "startPlayback",
                            "startPlayback(I)V", 0, 8
                        )
                        composer.h0(reference)
                        beginCache = reference
                    }
                    q1.c_2.y(
                        state, firstItem, secondItem, thirdItem, beginCache as Function1<Any?, Unit>, composer, 0
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            12 -> {
                val timer = target as S1
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val changedEffect = composer.h(timer)
                    var effect = composer.L()
                    if (changedEffect || effect == empty) {
                        // The effect is rebuilt when the timer changed. M0.b_2.f is then called
                        // with Unit as its key and this effect.
                        effect = I0.o_2(timer, null, 9)
                        composer.h0(effect)
                    }
                    M0.b_2.f(composer, Unit, effect as Function2<Any?, Any?, Any?>)
                    val timeText = timer.timeText.value as String
                    // In this branch timer.f is read as a MutableState holding a String.
                    val otherText = (timer.f as MutableState<Any?>).value as String
                    val changedFirst = composer.h(timer)
                    var firstCache = composer.L()
                    if (changedFirst || firstCache == empty) {
                        // The two actions differ only by the index, 0 and 1, passed to R1_2. The
                        // indices must stay aligned with the parameter order of I1_2.f.
                        firstCache = R1_2(timer, 0)
                        composer.h0(firstCache)
                    }
                    val firstAction = firstCache as Function0<Unit>
                    val changedSecond = composer.h(timer)
                    var secondCache = composer.L()
                    if (changedSecond || secondCache == empty) {
                        secondCache = R1_2(timer, 1)
                        composer.h0(secondCache)
                    }
                    I1_2.f(timeText, otherText, firstAction, secondCache as Function0<Unit>, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            13 -> {
                val timer = target as S1
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val timeText = timer.timeText.value as String
                    // In this branch timer.f is used as a Player and handed to I1_2.g.
                    val source = timer.f as Player
                    val changedFirst = composer.h(timer)
                    var firstCache = composer.L()
                    if (changedFirst || firstCache == empty) {
                        // The four actions are T1_2 with indices 0 to 3, each cached and checked
                        // against the timer on its own. They are passed in index order to I1_2.g.
                        firstCache = T1_2(timer, 0)
                        composer.h0(firstCache)
                    }
                    val firstAction = firstCache as Function0<Unit>
                    val changedSecond = composer.h(timer)
                    var secondCache = composer.L()
                    if (changedSecond || secondCache == empty) {
                        secondCache = T1_2(timer, 1)
                        composer.h0(secondCache)
                    }
                    val secondAction = secondCache as Function0<Unit>
                    val changedThird = composer.h(timer)
                    var thirdCache = composer.L()
                    if (changedThird || thirdCache == empty) {
                        thirdCache = T1_2(timer, 2)
                        composer.h0(thirdCache)
                    }
                    val thirdAction = thirdCache as Function0<Unit>
                    val changedFourth = composer.h(timer)
                    var fourthCache = composer.L()
                    if (changedFourth || fourthCache == empty) {
                        fourthCache = T1_2(timer, 3)
                        composer.h0(fourthCache)
                    }
                    I1_2.g(
                        timeText, source, firstAction, secondAction, thirdAction, fourthCache as Function0<Unit>,
                        composer, 0
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            14 -> {
                val alignment = target as Alignment.Horizontal
                val size = p1 as IntSize
                val direction = p2 as LayoutDirection
                // Aligned x in the high 32 bits, y fixed at 0.
                val packed = (alignment.a(0, (size.a shr 32).toInt(), direction).toLong() shl 32) or
                    (0L and 0xffffffffL)
                V1.j_2(packed)
            }
            15 -> {
                val alignment = target as Alignment
                val size = p1 as IntSize
                val direction = p2 as LayoutDirection
                // Passes 0L as the first argument and the whole size.a, so both axes go to the
                // alignment. Branch 14, by contrast, handles x only.
                val offset = alignment.a(0L, size.a, direction)
                V1.j_2(offset)
            }
            16 -> {
                val fragment = target as ActivityTemplateFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val activity = fragment.activity
                    // When there is no activity, only W with its own constant runs. The matching
                    // p(false) below closes either arm.
                    if (activity == null) {
                        composer.W(1690035199)
                    } else {
                        composer.W(1690035200)
                        di.c_2.a(activity, composer)
                    }
                    composer.p(false)
                    val data = Ka.d_2.A(app.activitytemplate.ActivityTemplateState.templateLiveData, composer).value as activity.template.ActivityTemplateJson?
                    if (data == null) {
                        // Leaves invoke with Unit while no template has loaded yet. The W and p
                        // pair above has already completed by this point.
                        return Unit
                    }
                    // The list state starts at the index and count held in
                    // ActivityTemplateState.cachedIndex and cachedCount.
                    val listState = s0.v_2.a(app.activitytemplate.ActivityTemplateState.cachedIndex, app.activitytemplate.ActivityTemplateState.cachedCount, composer, 0, 0)
                    val uiState = fragment.templateViewModel.value as app.workout4.WorkoutActionViewModel
                    val changedFragment = composer.h(fragment)
                    var actionCache = composer.L()
                    if (changedFragment || actionCache == empty) {
                        actionCache = okhttp3.internal.http2.c_2(fragment, 2)
                        composer.h0(actionCache)
                    }
                    val action = actionCache as Function0<Unit>
                    // Three non-short-circuit checks all run. The item action is rebuilt if the
                    // fragment, the data or the list state changed.
                    val changedItem = composer.h(fragment) or composer.h(data) or composer.f(listState)
                    var itemCache = composer.L()
                    if (changedItem || itemCache == empty) {
                        itemCache = Bc.p_2(fragment, data, listState, 29)
                        composer.h0(itemCache)
                    }
                    val itemAction = itemCache as Function1<Any?, Unit>
                    val changedSecondary = composer.h(data) or composer.h(fragment)
                    var secondaryCache = composer.L()
                    if (changedSecondary || secondaryCache == empty) {
                        secondaryCache = df.g_2(21, data, fragment)
                        composer.h0(secondaryCache)
                    }
                    val secondaryAction = secondaryCache as Function0<Unit>
                    var fallbackCache = composer.L()
                    if (fallbackCache == empty) {
                        // Created once with no change check and passed as the last callback.
                        fallbackCache = X_2(9)
                        composer.h0(fallbackCache)
                    }
                    // uiState comes from fragment.templateViewModel.value and must be a
                    // WorkoutActionViewModel, or the cast above throws.
                    app.activitytemplate.WorkoutScreen(
                        null, uiState, data, listState, action, itemAction, secondaryAction,
                        fallbackCache as Function1<Any?, Unit>, composer, 12582912
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            17 -> {
                val screen = target as app.activitytemplate.ActivityTemplateFragment2
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val data = Ka.d_2.A(app.activitytemplate.ActivityTemplateState.templateLiveData, composer).value as activity.template.ActivityTemplateJson?
                    if (data == null || !data.activitySwitch) {
                        screen.dismiss()
                        return Unit
                    }
                    val item = data.activity.entranceContent.popupControl
                    // The middle page's bgColor is converted by ud.a_2.a and passed to
                    // TemplateContent as its third argument.
                    val converted = ud.a_2.a(data.activity.landingContent.landingMiddlePage.bgColor)
                    val changedScreen = composer.h(screen)
                    var actionCache = composer.L()
                    if (changedScreen || actionCache == empty) {
                        actionCache = okhttp3.internal.http2.c_2(screen, 3)
                        composer.h0(actionCache)
                    }
                    val action = actionCache as Function0<Unit>
                    val changedSecondary = composer.h(data) or composer.h(screen)
                    var secondaryCache = composer.L()
                    if (changedSecondary || secondaryCache == empty) {
                        secondaryCache = df.g_2(22, data, screen)
                        composer.h0(secondaryCache)
                    }
                    screen.TemplateContent(null, item, converted, action, secondaryCache as Function0<Unit>, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            18 -> {
                val fragment = target as WorkoutListFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val fillModifier = q0.g_2.n(modifier)
                    val firstText = fragment.e0()
                    val args = fragment.arguments
                    // Falls back to 0 when there are no arguments, and Bundle.getInt also returns
                    // 0 when the key is absent.
                    val workoutType = if (args != null) args.getInt("KEY_WORKOUT_TYPE") else 0
                    val secondText = fragment.c0()
                    val listState = fragment.k1.value as uh.e_2
                    val filterState = fragment.l1.value as uh.a_2
                    val changedFragment = composer.h(fragment)
                    var callback = composer.L()
                    if (changedFragment || callback == empty) {
                        callback = qf.b_2(fragment, 1)
                        composer.h0(callback)
                    }
                    // filterState is passed before listState, in the reverse of the order they are
                    // read above.
                    qf.WorkoutListPage.a(
                        fillModifier, firstText, workoutType, secondText, filterState, listState,
                        callback as Function1<Any?, Unit>, composer, 0
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            19 -> {
                val dialog = target as WebDialog
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The fields are not read in name order: firstLazy gives primaryText,
                    // thirdLazy gives secondaryText and secondLazy gives tertiaryText.
                    val primaryText = dialog.firstLazy as String
                    val secondaryText = dialog.thirdLazy as String
                    val tertiaryText = dialog.secondLazy as String
                    val args = dialog.arguments
                    // Uses rg.k_2.a when there are no arguments or no "topStyle" entry.
                    val topStyle = args?.getParcelable<app.web.TopStyle>("topStyle") ?: rg.k_2.a
                    val navigation = r6.l_2.k(dialog)
                    val changedDialog = composer.h(dialog)
                    var onClose = composer.L()
                    if (changedDialog || onClose == empty) {
                        onClose = okhttp3.internal.http2.c_2(dialog, 5)
                        composer.h0(onClose)
                    }
                    // The order is modifier, primary, topStyle, navigation, tertiary, secondary,
                    // then the close action. Mixing up the two string parameters would go
                    // undetected.
                    app.ui.workout2.WorkoutComposables.WebPage(
                        modifier, primaryText, topStyle, navigation, tertiaryText, secondaryText,
                        onClose as Function0<Unit>, composer, 0
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            20 -> {
                val host = target as te.g_2
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // host.p1.value must be a Boolean. The two null arguments are passed as they
                    // are.
                    Ff.a_2.e(host.p1.value as Boolean, null, null, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            21 -> {
                val fragment = target as GuideBeforePaymentFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val changedFragment = composer.h(fragment)
                    // Rebuilt whenever the fragment changed. It is the only callback handed to
                    // D6.e_2.e.
                    var action = composer.L()
                    if (changedFragment || action == empty) {
                        action = okhttp3.internal.http2.c_2(fragment, 9)
                        composer.h0(action)
                    }
                    D6.e_2.e(null, action as Function0<Unit>, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            22 -> {
                val fragment = target as GuideFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // A null from fragment.n() skips the activity call below, but the branch still
                    // goes on to read the guide state.
                    val activity = fragment.n()
                    if (activity == null) {
                        composer.W(-1702978933)
                    } else {
                        composer.W(-1702978932)
                        di.c_2.a(activity, composer)
                    }
                    composer.p(false)
                    // fragment.c1.value must be an He.q_2, or the cast throws.
                    val guideState = fragment.c1.value as He.q_2
                    val changedFragment = composer.h(fragment)
                    var callback = composer.L()
                    if (changedFragment || callback == empty) {
                        callback = uf.g_2(fragment, 3)
                        composer.h0(callback)
                    }
                    E6.f_2.d(guideState, callback as Function1<Any?, Unit>, composer, 6)
                } else {
                    composer.R()
                }
                Unit
            }
            23 -> optionListContent(p1, p2)
            24 -> {
                val content = target as I0.b0_2
                val composer = p1 as Composer
                ui.compose.N_2.i(content, composer, M0.b_2.C(1))
                Unit
            }
            25 -> {
                val receiver = target as Y_2
                // Only p2 is read; p1 is ignored. The value passed on is (p2 as Offset).a.
                receiver.e((p2 as Offset).a)
                Unit
            }
            26 -> {
                val content = target as o0_2
                val composer = p1 as Composer
                content.a(M0.b_2.C(1), composer)
                Unit
            }
            27 -> {
                val content = target as DialogNavigator
                val composer = p1 as Composer
                app.ui.workout2.WorkoutComposables.DialogHost(content, composer, M0.b_2.C(1))
                Unit
            }
            28 -> {
                val host = target as zf.b_2
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val changedHost = composer.h(host)
                    var actionCache = composer.L()
                    if (changedHost || actionCache == empty) {
                        // The action is rebuilt when the host changed, while the second callback
                        // below is created once only.
                        actionCache = okhttp3.internal.http2.c_2(host, 21)
                        composer.h0(actionCache)
                    }
                    val action = actionCache as Function0<Unit>
                    var callback = composer.L()
                    if (callback == empty) {
                        callback = x0.m0_2(13)
                        composer.h0(callback)
                    }
                    // The mask 48 and the composer come before the two callbacks here, unlike the
                    // other host calls in this class.
                    host.m0(48, composer, action, callback as Function1<Any?, Unit>)
                } else {
                    composer.R()
                }
                Unit
            }
            else -> {
                // Any kind outside 0 to 28, including negative values, lands here and needs target
                // to be a DebugSubscribeFragment.
                val fragment = target as DebugSubscribeFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Renders the fragment's content with the same base modifier passed through
                    // q0.g_2.n.
                    composer.callComposable { fragment.renderContent(q0.g_2.n(modifier)) }
                } else {
                    composer.R()
                }
                Unit
            }
        }
    }
}
