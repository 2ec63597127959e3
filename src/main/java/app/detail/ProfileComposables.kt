/*
 * Draws four Compose pieces: a top bar titled from a string resource, a colored tappable button
 * whose label falls back to a string resource, a header of two stacked strips under a title and an
 * image, and a thin bar drawn by a ProgressDrawer from a view model's progress and page list. Each
 * @JvmStatic function takes the Composer and a changed bit mask and folds per-argument checks into
 * a dirty mask. It draws only when composer.O(...) returns true and otherwise calls composer.R().
 * At the end, each one stores a restarter object holding its own arguments in the scope from
 * composer.r(). The ProfileSection overloads and ActionButton only forward to other buttons.
 */
package app.detail

import U1.*
import Z0.a
import M0.*
import J0.L0_2
import J0.N0_2
import J1.D_2
import androidx.compose.runtime.Composer
import U0.d_2
import Z0.n_2
import actions.ButtonRestarter
import graphics.H_2
import graphics.s
import graphics.f
import graphics.i
import animation.e_2
import kotlin.collections.y_2
import onboarding.BodyProfileViewModel
import pages.FinishPage
import pages.IntroPage
import pages.OnboardingPage
import progress.ProgressDrawer
import layout.m_2
import layout.v_2
import app.ui2.g_2
import screens.ModifierRestarter
import app.style.AppTextStyles
import app.style.ColorPalette
import app.ui.workout2.i_2
import w0.f_2
import widget.TopBars
import y1.j_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

object ProfileComposables {

    /** A page's bottom button (the boost detail page's start): the same button as BottomActionButton. */
    @androidx.compose.runtime.Composable
    fun ProfileSection(modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier, text: String?, onClick: () -> Unit) =
        app.button.BottomActionButton(modifier, text, onClick)

    /** The profile pages' next button (ProfileHeader): the same button, which acts only while [enabled]. */
    @androidx.compose.runtime.Composable
    fun ProfileSection(modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier, text: String?, enabled: Boolean, onInfoClick: () -> Unit) =
        app.button.BottomActionButton(modifier, text) { if (enabled) onInfoClick() }

    /**
     * Built once when the object is initialized and passed as the content argument of every TopBar
     * call in Toolbar, so every call gets the same instance.
     */
    @JvmField
    val ToolbarContent = d_2(2100876873, D_2(3, 0.toByte()), false)

    /**
     * Draws TopBar with the title string, n_2.a as its modifier and ToolbarContent, so the
     * caller's modifier is not applied; after drawing, current holds n_2.a, and that is the value
     * the restarter gets.
     */
    @JvmStatic
    fun Toolbar(modifier: Modifier, composer: Composer, changed: Int) {
        var current = modifier
        composer.Y(658141376)
        // Or-ing 6 sets the modifier bits, so (dirty and 3) != 2 depends only on bit 0 of changed:
        // changed 0 gives dirty 6, and 6 and 3 is 2, so the test is false; changed 1 gives 7, and
        // 7 and 3 is 3, so it is true.
        val dirty = changed or 6
        if (composer.O(dirty and 1, (dirty and 3) != 2)) {
            val title = g_2.V(2131952870, 6, composer)
            val base = n_2.a
            TopBars.TopBar(base, title, false, ToolbarContent, composer, 3078, 4)
            current = base
        } else {
            composer.R()
        }
        // If composer.r() returns a scope, its d field gets a ModifierRestarter built from
        // current, changed and 15; Header builds the same class with 14.
        val scope = composer.r()
        if (scope != null) {
            scope.d = ModifierRestarter(current, changed, 15)
        }
    }

    /** BottomButton under the name app.guide2.ComposeCallLambda (variant 2) calls it by: the same arguments and defaults. */
    @JvmStatic
    fun ActionButton(modifier: Modifier?, text: String?, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        BottomButton(modifier, text, enabled, onClick, composer, changed, defaults)

    /**
     * Draws a box filled with ColorPalette.colorPrimary whose click handling gets onClick together
     * with isEnabled, with the label drawn inside. Bit 0 of defaults marks the modifier as
     * omitted, and n_2.a is used. Bit 2 marks enabled as omitted, and true is used. Text has no
     * default bit.
     */
    @JvmStatic
    fun BottomButton(
        modifier: Modifier?,
        text: String?,
        enabled: Boolean,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        var label = text
        var isEnabled = enabled
        composer.Y(-1649242145)
        val modifierDefault = defaults and 1
        var dirty: Int
        var mod: Modifier?
        if (modifierDefault != 0) {
            dirty = changed or 6
            mod = modifier
        } else if ((changed and 6) == 0) {
            mod = modifier
            dirty = (if (composer.f(modifier)) 4 else 2) or changed
        } else {
            mod = modifier
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.f(text)) 32 else 16
        }
        val enabledDefault = defaults and 4
        if (enabledDefault != 0) {
            // An omitted enabled sets both bits of 0x180 without asking the composer, because the
            // value is replaced by true further down.
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.g(isEnabled)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composer.h(onClick)) 2048 else 1024
        }
        // 0x493 keeps bit 0 and the low bit of each argument's pair, and 1170 is 0x492. With bit 0
        // of changed clear and every argument check giving its smaller value (2, 16, 128, 1024),
        // dirty and 0x493 equals 1170. The test is then false and only composer.R() runs.
        if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
            composer.T()
            val base = n_2.a
            // Defaults are applied only when bit 0 of changed is clear or composer.y() returns
            // true; for example, defaults 5 then turns mod into n_2.a and isEnabled into true.
            // Otherwise both keep the passed values.
            if ((changed and 1) != 0 && !composer.y()) {
                composer.R()
            } else {
                mod = if (modifierDefault != 0) base else mod
                if (enabledDefault != 0) {
                    isEnabled = true
                }
            }
            composer.q()
            val insetModifier = q0.g_2.n(mod)
            val horizontalPadding = 20f
            // The chain is built inside out. The 20f value goes in as the first and third value of
            // a_2.m, with 21f as the fourth. Then i_2.e0 gets isEnabled next to onClick, then
            // d_2.c with 1.0f and d_2.d with 60f, and last the primary color with f_2.a(8f).
            val boxModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.c(
                        i_2.e0(
                            androidx.compose.foundation.layout.a_2.m(
                                insetModifier, horizontalPadding, 0.0f, horizontalPadding, 21f, 2
                            ),
                            isEnabled, true, onClick
                        ),
                        1.0f
                    ),
                    60f
                ),
                ColorPalette.colorPrimary,
                f_2.a(8f)
            )
            val measurePolicy = q0.r_2.d(Z0.c_2.a, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = Z0.a_2.c(composer, boxModifier)
            val constructor = j_2.b
            // composer.S decides whether composer.k(constructor) or composer.k0() runs; the same
            // flag also forces the key-hash write below.
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            M0.b_2.z(composer, measurePolicy, j_2.f)
            M0.b_2.z(composer, localMap, j_2.e)
            val setKeyHash = j_2.g
            // keyHash is passed to i_2.o only when composer.S is true or composer.L() returns a
            // different value, so an equal stored hash is left as is.
            if (composer.S || composer.L() != keyHash) {
                com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            M0.b_2.z(composer, materialized, j_2.d)
            val textModifier = androidx.compose.foundation.layout.b_2.a.a(base, Z0.c_2.e)
            // label keeps text here; an empty string takes the else branch just as null does, and
            // each branch calls composer.W with its own key before composer.p(false).
            if (text != null && text.isNotEmpty()) {
                composer.W(-1802219101)
                composer.p(false)
            } else {
                // Fall back to the default button label when no text is given.
                composer.W(-1802220791)
                label = g_2.V(2131951774, 6, composer)
                composer.p(false)
            }
            val textColor = Color.f
            val style = AppTextStyles.base
            // label, not text, is drawn, so the fallback string shows when text is null or empty;
            // the size comes from a_2.o(16) and the style from AppTextStyles.base.
            N0_2.b(
                label, textModifier, textColor, android.support.v4.media.session.a_2.o(16), null, 0L, null, null, 0L,
                0, false, 0, 0, style, composer, 3456, 1572864, 65520
            )
            composer.p(true)
        } else {
            composer.R()
        }
        // The restarter gets the caller's text rather than the resolved label, mod and isEnabled
        // after defaults were applied, the original changed and defaults, and the tag 2.
        val scope = composer.r()
        if (scope != null) {
            scope.d = ButtonRestarter(mod, text, isEnabled, onClick, changed, defaults, 2)
        }
    }

    /**
     * Draws an outer box sized by d_2.c(base, 1.0f) that holds a column of two strips. The first
     * is sized by d_2.d(..., 210f) and painted from two colors. The second is sized 60 +
     * bottomInset and filled with H_2.e(255, 242, 245). The title string and an image resource are
     * then placed with boxScope alignments.
     */
    @JvmStatic
    fun Header(modifier: Modifier, composer: Composer, changed: Int) {
        composer.Y(-1431771492)
        // As in Toolbar, or-ing 6 leaves only bit 0 of changed to decide the composer.O test. The
        // active branch passes n_2.a to the restarter, and the else branch passes the caller's
        // modifier.
        val dirty = changed or 6
        val current: Modifier
        if (composer.O(dirty and 1, (dirty and 3) != 2)) {
            val base = n_2.a
            val boxModifier = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
            val boxPolicy = q0.r_2.d(Z0.c_2.a, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = Z0.a_2.c(composer, boxModifier)
            val constructor = j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = j_2.f
            M0.b_2.z(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = j_2.e
            M0.b_2.z(composer, localMap, setLocalMap)
            val setKeyHash = j_2.g
            if (composer.S || composer.L() != keyHash) {
                com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = j_2.d
            M0.b_2.z(composer, materialized, setModifier)
            // bottomInset is read once and used twice, in the lower strip's size 60 + bottomInset
            // and in the image's 89 + bottomInset value, so the two stay 29 apart; with
            // bottomInset 24 they are 84 and 113.
            val bottomInset = h.a_2.B(composer)
            val columnPolicy = v_2.a(m_2.b, Z0.c_2.j0, composer, 0)
            val columnKeyHash = composer.T.hashCode()
            val columnLocalMap = composer.l()
            val columnModifier = Z0.a_2.c(composer, base)
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            M0.b_2.z(composer, columnPolicy, setMeasurePolicy)
            M0.b_2.z(composer, columnLocalMap, setLocalMap)
            if (composer.S || composer.L() != columnKeyHash) {
                com.appsflyer.internal.i_2.o(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            M0.b_2.z(composer, columnModifier, setModifier)
            val gradientModifier = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.d_2.c(base, 1.0f), 210f
            )
            // Both colors are wrapped with s and listed through y_2.j before dg.d_2.W. The second
            // comes from the same H_2.e(255, 242, 245) call as the strip below, so the first
            // strip's colors end in the second strip's fill.
            val colors = arrayOfNulls<Color>(2)
            colors[0] = s(Color.i)
            colors[1] = s(H_2.e(255, 242, 245))
            q0.r_2.a(androidx.compose.foundation.a_2.a(gradientModifier, dg.d_2.W(y_2.j(colors)), null, 6), composer, 6)
            q0.r_2.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.layout.d_2.c(base, 1.0f), 60 + bottomInset
                    ),
                    H_2.e(255, 242, 245),
                    H_2.a
                ),
                composer, 0
            )
            composer.p(true)
            // The title and image follow the composer.p(true) after the two strips and are
            // positioned with boxScope.a and the alignments Z0.c_2.b and Z0.c_2.v; the title is
            // drawn at a_2.o(27) in the primary color with TextAlign(3).
            val titleAlignment = Z0.c_2.b
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val titleModifier = androidx.compose.foundation.layout.a_2.m(
                boxScope.a(base, titleAlignment), 0.0f, 21f, 0.0f, 0.0f, 13
            )
            val title = g_2.V(2131952868, 6, composer)
            val style = AppTextStyles.base
            val fontSize = android.support.v4.media.session.a_2.o(27)
            N0_2.b(
                title, titleModifier, ColorPalette.colorPrimary, fontSize, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0,
                style, composer, 3456, 1572864, 65008
            )
            val imageAlignment = Z0.c_2.v
            current = base
            val imageModifier = androidx.compose.foundation.layout.d_2.m(
                androidx.compose.foundation.layout.a_2.m(
                    boxScope.a(current, imageAlignment), 0.0f, 0.0f, 0.0f, 89 + bottomInset, 7
                ),
                54f, 18f
            )
            h.a_2.d(h.a_2.E(2131231484, 6, composer), null, imageModifier, null, null, 0.0f, null, composer, 48, 120)
            composer.p(true)
        } else {
            composer.R()
            current = modifier
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = ModifierRestarter(current, changed, 14)
        }
    }

    /**
     * Draws a bar sized by d_2.c(modifier, 1.0f) and then 3f, and hands its drawing to a
     * ProgressDrawer built from the number of counted pages and the value returned by e_2.b.
     */
    @JvmStatic
    fun ProgressBar(modifier: Modifier, viewModel: BodyProfileViewModel, composer: Composer, changed: Int) {
        composer.Y(1320481924)
        var dirty = (if (composer.f(modifier)) 4 else 2) or changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.h(viewModel)) 32 else 16
        }
        // 0x13 keeps bit 0 with the low bits of the modifier and view-model pairs, and 18 is 0x12.
        // When the checks gave 2 and 16 and bit 0 of changed is clear, the test is false and only
        // composer.R() runs.
        if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
            // The state value is cast to Number, so any numeric type is accepted and anything else
            // throws; it is passed to Vb.k_2.c with 0.0f and 1.0f before e_2.b.
            val progress = e_2.b(
                Vb.k_2.c((viewModel.progressState.value as Number).toFloat(), 0.0f, 1.0f), null, "progress", null,
                composer, 22
            )
            @Suppress("UNCHECKED_CAST")
            val pages = M0.b_2.n(viewModel.itemsFlow, composer).value as List<OnboardingPage>
            // The intro and finish pages do not count as steps.
            val countedPages = pages.filter { it != IntroPage && it != FinishPage }
            // Example: pages [IntroPage, A, B, C, FinishPage] give stepCount 3; an empty list, or
            // one holding only intro and finish pages, gives 0.
            val stepCount = countedPages.size
            val barModifier = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 3f
            )
            // Unlike ||, or calls both composer.d and composer.f every time, so the second check
            // runs even when the first already returned true.
            val invalid = composer.d(stepCount) or composer.f(progress)
            var drawer = composer.L()
            // A new ProgressDrawer is built and handed to composer.h0 only when invalid is true or
            // composer.L() returned M0.m_2.a; otherwise the object from composer.L() is reused,
            // and either way it must be a Function1 for the cast below.
            if (invalid || drawer == M0.m_2.a) {
                drawer = ProgressDrawer(stepCount, progress, 1)
                composer.h0(drawer)
            }
            com.bumptech.glide.d_2.d(barModifier, drawer as Function1<*, *>, composer, 0)
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            // L0_2 receives the modifier and view model unchanged, the original changed, and 4.
            scope.d = L0_2(modifier, viewModel, changed, 4)
        }
    }
}
