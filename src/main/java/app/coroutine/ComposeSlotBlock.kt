/*
 * Dispatches on kind to one of 30 bodies behind one three-argument invoke. Most bodies are
 * composable content slots that receive a scope, a Composer and a changed bitmask. Each slot body
 * unpacks its arguments and uses shouldExecute on the changed bits to choose between emitting UI
 * through the composer and calling skipToGroupEnd. Kinds 0, 10, 20, 26, 27 and 28 return a value
 * instead of Unit: a string, an AnnotatedString or a Modifier. Kind 20 takes no Composer at all.
 * Kinds 6 and 8 build a layout node by hand, so their setup calls must keep their order between
 * startReusableNode and end(true).
 */
package app.coroutine

import coil.request.currentLocalMap
import coil.request.changedBoolean
import coil.request.end
import coil.request.shouldExecute
import androidx.compose.ui.Modifier as FillElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.animation.AnimatedVisibilityScope
import app.config2.RemoteConfigReader
import app.detail.ProfileComposables
import app.detail.overview
import app.detail.details
import app.exercise.CalendarScreen
import app.json.AppUtils
import app.nps.NpsScreens
import app.style.AppTextStyles
import draw.DrawModifiers
import androidx.compose.ui.focus.FocusManager
import graphics.ColorUtils
import androidx.compose.ui.graphics.Color
import graphics.indicator
import graphics.loadingText
import graphics.titleText
import graphics.withAlpha
import keyboard.KeyboardFocusEffect
import lambdas.StatePairLambda
import layout.BoxPolicies
import layout.Insets
import layout.InsetsHolder
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.BoxScope
import layout.align
import layout.Spacers
import material.ProgressIndicators
import app.ui.graphics.TextComposable
import modifier.Alignments
import modifier.ComposedModifiers
import androidx.compose.ui.Modifier as Modifier2
import modifier.ModifierCompanion
import node.NodeOps
import ui.CompositionLocals
import coil.request.ComposeRuntime
import androidx.compose.runtime.Composer
import coil.request.ComposerDefaults
import androidx.compose.runtime.MutableState
import shape.Shapes
import androidx.compose.ui.text.AnnotatedString
import app.dispatch2.SpanStyleRange
import app.dispatch2.TextStyle2
import textstyle.TextAlignment
import app.boost.recipe.ComposeWidgetsKt

/** Several composable lambdas in one class; [kind] picks the body that runs. */
class ComposeSlotBlock(val kind: Int) :
    Function3<Any?, Any?, Any?, Any> {
    /**
     * Each argument is cast to the type the chosen kind expects, so arguments that don't match the
     * kind throw ClassCastException. Kinds 0, 10, 20, 26, 27 and 28 return a real value, and every
     * other kind returns Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
    // Any kind outside 0 to 28, negatives included, falls to the else branch and renders its
    // spacer body.
    return when (kind) {
        0 -> {
            val text: String = p1 as String
            val composer: Composer = p2 as Composer
            // The cast still throws if p3 is not an Int, even though this body never reads the
            // value.
            p3 as Int
            // The replace group opened here is closed by end(false) before returning, so the whole
            // body occupies one keyed group in the slot table.
            composer.startReplaceGroup(1738942935)
            composer.end(false)
            // Returns the input string unchanged. Kinds 10 and 26 return it trimmed.
            text
        }
        1 -> {
            val scope: ColumnScope = p1 as ColumnScope
            val composer: Composer = p2 as Composer
            val changed: Int = p3 as Int
            // The two checks come from the changed bits. For changed = 16, changed and 1 is 0 and
            // 16 and 0x11 equals 16, so both arguments are 0 and false. For changed = 17, they are
            // 1 and true.
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // Kinds 2 and 3 build the same style and color, so a change here has to be
                // repeated there to keep the three slots alike.
                val style = TextStyle2.copy(AppTextStyles.body, 0L, com.bumptech.glide.c_2.q(11), null, null, 0L, null, null, 0,
                    com.bumptech.glide.c_2.q(17), null, null, null, 16646141)
                // The color from fromArgb gets 0.7 alpha before it is used as the text color.
                val color = Color.withAlpha(0.7f, ColorUtils.fromArgb(4281283130L))
                com.bumptech.glide.e_2.b(null, AppUtils.stringResource(2131953072, 6, composer), style, color, composer, 3072)
            } else {
                // Skipping moves the composer past this group's recorded slots, so later siblings
                // stay aligned with the previous composition.
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val scope: ColumnScope = p1 as ColumnScope
            val composer: Composer = p2 as Composer
            val changed: Int = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val style = TextStyle2.copy(AppTextStyles.body, 0L, com.bumptech.glide.c_2.q(11), null, null, 0L, null, null, 0,
                    com.bumptech.glide.c_2.q(17), null, null, null, 16646141)
                val color = Color.withAlpha(0.7f, ColorUtils.fromArgb(4281283130L))
                // Identical to kind 1 except for the string resource.
                com.bumptech.glide.e_2.b(null, AppUtils.stringResource(2131953073, 6, composer), style, color, composer, 3072)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val scope: ColumnScope = p1 as ColumnScope
            val composer: Composer = p2 as Composer
            val changed: Int = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // Passes a literal string instead of a resource, with the same style and color as
                // kinds 1 and 2 but changed mask 3120.
                com.bumptech.glide.e_2.b(null, "",
                    TextStyle2.copy(AppTextStyles.body, 0L, com.bumptech.glide.c_2.q(11), null, null, 0L, null, null, 0,
                        com.bumptech.glide.c_2.q(17), null, null, null, 16646141),
                    Color.withAlpha(0.7f, ColorUtils.fromArgb(4281283130L)), composer, 3120)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val scope: ColumnScope = p1 as ColumnScope
            val composer: Composer = p2 as Composer
            val changed: Int = p3 as Int
            // When shouldExecute allows work, this body emits nothing. Otherwise it skips. Kinds
            // 5, 11 and 19 behave the same way.
            if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val scope: ColumnScope = p1 as ColumnScope
            val composer: Composer = p2 as Composer
            val changed: Int = p3 as Int
            // Same empty body as kind 4.
            if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val innerTextField = p1 as Function2<Composer, Int, Unit>
            val composer: Composer = p2 as Composer
            var changed: Int = p3 as Int
            // Bits 1 and 2 (mask 6) hold the lambda parameter's change state. When both are zero,
            // the state is unknown and is worked out here.
            if ((changed and 6) == 0) {
                // Sets 4 if the composer reports a new lambda instance, else 2. For example,
                // changed = 0 with the same instance becomes 2.
                changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
            }
            // Mask 0x13 covers bits 0, 1 and 4, compared against 18. Continuing the example,
            // changed = 2 gives 2 and 0x13 = 2, which differs from 18, so the second argument is
            // true.
            if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.c
                val measurePolicy = BoxPolicies.measurePolicy(Alignments.centerStart, false)
                // The key hash and the local map are read before the node group starts, so they
                // describe this call site's position.
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                // The modifier from d_2.c is materialized against this composer before it is
                // stored on the node with setModifier.
                val materialized = ComposedModifiers.materialize(composer, fillModifier)
                val factory = NodeOps.constructor
                // Everything up to end(true) applies to the node opened here. The setters below
                // must come after createNode or useNode, because they write to that node.
                composer.startReusableNode()
                // On first composition a new node is built from the factory. On recomposition the
                // node already recorded at this slot is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // ComposeRuntime.set receives the value together with the matching NodeOps setter
                // for the measure policy and the local map.
                ComposeRuntime.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                ComposeRuntime.set(composer, localMap, NodeOps.setLocalMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                // The key hash is written only on insert, or when it differs from the remembered
                // one, so unchanged recompositions skip the call.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeRuntime.set(composer, materialized, NodeOps.setModifier)
                // Passes only bits 1 to 3 (mask 0xe), the lambda's own change state. For example,
                // changed = 6 passes 6, and changed = 17 passes 0.
                innerTextField.invoke(composer, changed and 0xe)
                // end(true) closes the node group opened by startReusableNode.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val scope: LazyItemScope = p1 as LazyItemScope
            val composer: Composer = p2 as Composer
            val changed: Int = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // The same value goes into the second and fourth arguments of d_2.h0. Kind 25
                // repeats this whole body.
                val horizontal = 23f
                val padding = com.bumptech.glide.d_2.h0(ModifierCompanion.INSTANCE, horizontal, 41f, horizontal, 0.0f, 8)
                val title = AppUtils.stringResource(2131952392, 6, composer)
                val baseStyle = AppTextStyles.body
                val fontSize = android.support.v4.media.session.a_2.o(18)
                // The title, the modifier from d_2.h0 and a style copied from body with its own
                // color and size go to TextComposable.text. The trailing integers are passed
                // through as given.
                TextComposable.text(title, padding, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(baseStyle, ColorUtils.fromArgb(4279372858L), fontSize, null, null, 0L, null, null, 3, 0L, null, null, null,
                        16744444), composer, 0, 0, 65532)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val scope: LazyItemScope = p1 as LazyItemScope
            val composer: Composer = p2 as Composer
            val changed: Int = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val modifier = ModifierCompanion.INSTANCE
                val fillWidth = androidx.compose.foundation.layout.d_2.c(com.bumptech.glide.d_2.h0(modifier, 0.0f, 36f, 0.0f,
                    0.0f, 13), 1.0f)
                // Uses the same node setup order as kind 6, with topStart alignment. The child is
                // a circular progress indicator instead of a caller-supplied lambda.
                val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ComposedModifiers.materialize(composer, fillWidth)
                val factory = NodeOps.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // As in kind 6, the setters run only after the node is created or reused.
                ComposeRuntime.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                ComposeRuntime.set(composer, localMap, NodeOps.setLocalMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeRuntime.set(composer, materialized, NodeOps.setModifier)
                // The indicator's modifier is aligned with Alignments.center through b_2.a.a, and
                // Color.indicator is its color.
                ProgressIndicators.circular(androidx.compose.foundation.layout.b_2.a.a(modifier, Alignments.center),
                    Color.indicator, 0.0f, 0L, 0, composer, 48, 28)
                // Closes the node group. The indicator is the only child placed inside it.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val scope: LazyItemScope = p1 as LazyItemScope
            val composer: Composer = p2 as Composer
            val changed: Int = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val padding = com.bumptech.glide.d_2.h0(ModifierCompanion.INSTANCE, 18f, 36f, 0.0f, 37f, 4)
                val title = AppUtils.stringResource(2131952399, 6, composer)
                val baseStyle = AppTextStyles.body
                val fontSize = android.support.v4.media.session.a_2.o(26)
                // The letter spacing from a_2.n is passed into the copied style alongside a size
                // of 26 and a color from fromArgb.
                val letterSpacing = android.support.v4.media.session.a_2.n(0.52)
                TextComposable.text(title, padding, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(baseStyle, ColorUtils.fromArgb(4278190080L), fontSize, null, null, letterSpacing, null, null, 0, 0L, null, null, null,
                        16777084), composer, 0, 0, 65532)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val text: String = p1 as String
            val composer: Composer = p2 as Composer
            p3 as Int
            composer.startReplaceGroup(354537430)
            // trim() strips leading and trailing whitespace, and toString() turns the CharSequence
            // back into a String. For example, "  hi " becomes "hi".
            val trimmed = text.trim().toString()
            composer.end(false)
            trimmed
        }
        11 -> {
            val scope: BoxScope = p1 as BoxScope
            val composer: Composer = p2 as Composer
            val changed: Int = p3 as Int
            if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        12 -> {
            val scoped: BoxScope = p1 as BoxScope
            val composer3: Composer = p2 as Composer
            var changed: Int = p3 as Int
            // Unlike kind 6, this uses changed(scoped) on the BoxScope, because the scope is read
            // below for alignment.
            if ((changed and 6) == 0) {
                changed = changed or if (composer3.changed(scoped)) 4 else 2
            }
            // Same 0x13 and 18 test as kind 6. The scope's change bits now count, so a changed
            // scope keeps the body running.
            if (composer3.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                // The scope's align call positions the text at Alignments.center inside the
                // enclosing box.
                val aligned = scoped.align(ModifierCompanion.INSTANCE, Alignments.center)
                // Unlike the other text slots, stringResource gets 0 as its middle argument, and
                // the text color is Color.loadingText with changed mask 384.
                TextComposable.text(AppUtils.stringResource(2131952219, 0, composer3), aligned, Color.loadingText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(AppTextStyles.body, 0L, android.support.v4.media.session.a_2.o(16), null, null, 0L, null,
                        null, 0, 0L, null, null, null, 16777213), composer3, 384, 0, 65528)
            } else {
                composer3.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            val scope: AnimatedVisibilityScope = p1 as AnimatedVisibilityScope
            val composer: Composer = p2 as Composer
            p3 as Int
            // There is no changed check or skip, so the prompt is called on every invocation with
            // a null first argument and 0 changed bits.
            NpsScreens.prompt(null, composer, 0)
            Unit
        }
        14 -> {
            val scope: LazyItemScope = p1 as LazyItemScope
            val composer4: Composer = p2 as Composer
            val changed: Int = p3 as Int
            if (composer4.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val horizontal = 50f
                // This padding comes from a_2.m, not d_2.h0, with the same value in the second and
                // fourth positions.
                val padding = androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, horizontal, 0.0f, horizontal, 0.0f, 10)
                val title = AppUtils.stringResource(2131952858, 6, composer4)
                val color = Color.titleText
                val style = TextStyle2.copy(AppTextStyles.body, 0L, com.bumptech.glide.c_2.q(20), null, null, 0L, null, null, 0,
                    com.bumptech.glide.c_2.q(26), null, null, null, 16646141)
                // Unlike kinds 7 and 9, this call sets a color, a TextAlignment and several
                // integer options, and uses nonzero changed masks 432 and 3120.
                TextComposable.text(title, padding, color, 0L, null, 0L, null, TextAlignment(3), 0L, 2, false, 4, 0, style, composer4, 432, 3120,
                    54776)
            } else {
                composer4.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            val scope: LazyItemScope = p1 as LazyItemScope
            val composer: Composer = p2 as Composer
            val changed: Int = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // The section gets a modifier from a_2.m and changed bits 6.
                CalendarScreen.section(androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, 28f, 7), composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        16 -> {
            val scope: LazyItemScope = p1 as LazyItemScope
            val composer: Composer = p2 as Composer
            val changed: Int = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // Passes null and 0 changed bits. Kind 17 does the same for details.
                ProfileComposables.overview(null, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        17 -> {
            val scope: LazyItemScope = p1 as LazyItemScope
            val composer: Composer = p2 as Composer
            val changed: Int = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                ProfileComposables.details(null, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            val scope: ColumnScope = p1 as ColumnScope
            val composer: Composer = p2 as Composer
            val changed: Int = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // The color comes from three equal RGB components. The modifier from a_2.k and
                // changed masks 54 and 12 go to f_2.a.
                com.bumptech.glide.f_2.a(androidx.compose.foundation.layout.a_2.k(20f, 0.0f, 2, ModifierCompanion.INSTANCE),
                    ColorUtils.fromRgb(238, 238, 238), 0.0f, 0.0f, composer, 54, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        19 -> {
            val scope: BoxScope = p1 as BoxScope
            val composer: Composer = p2 as Composer
            val changed: Int = p3 as Int
            if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        20 -> {
            // This is the only kind where p2 is not a Composer: p1, p2 and p3 are all strings
            // passed straight to RemoteConfigReader.
            val topic: String = p1 as String
            val key: String = p2 as String
            val defaultValue: String = p3 as String
            // Returns whatever getString yields for the topic, key and default, with no
            // composition group around it.
            RemoteConfigReader.getString(topic, key, defaultValue)
        }
        21 -> {
            val scope: LazyItemScope = p1 as LazyItemScope
            val composer: Composer = p2 as Composer
            val changed: Int = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val horizontal = 20f
                // Kinds 21 to 23 differ only in the two resource IDs given to contactRow. Each
                // uses the same d_2.h0 modifier and changed value 54.
                ComposeWidgetsKt.contactRow(2131231757, 2131952225, 54, composer, com.bumptech.glide.d_2.h0(ModifierCompanion.INSTANCE, horizontal, 37f, horizontal, 0.0f, 8))
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        22 -> {
            val scope: LazyItemScope = p1 as LazyItemScope
            val composer: Composer = p2 as Composer
            val changed: Int = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val horizontal = 20f
                ComposeWidgetsKt.contactRow(2131231754, 2131952145, 54, composer, com.bumptech.glide.d_2.h0(ModifierCompanion.INSTANCE, horizontal, 37f, horizontal, 0.0f, 8))
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        23 -> {
            val scope: LazyItemScope = p1 as LazyItemScope
            val composer: Composer = p2 as Composer
            val changed: Int = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val horizontal = 20f
                ComposeWidgetsKt.contactRow(2131231752, 2131951783, 54, composer, com.bumptech.glide.d_2.h0(ModifierCompanion.INSTANCE, horizontal, 37f, horizontal, 0.0f, 8))
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        24 -> {
            val scope: LazyItemScope = p1 as LazyItemScope
            val composer: Composer = p2 as Composer
            val changed: Int = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val horizontal = 20f
                // The chain is built inside out. d_2.h0 is applied first to
                // ModifierCompanion.INSTANCE, then d_2.c, a_2.b with a color and
                // Shapes.rounded(8f), and d_2.g0. DrawModifiers.alpha at 0.7 wraps all of them
                // last.
                val modifier = DrawModifiers.alpha(com.bumptech.glide.d_2.g0(18f, 14f, 0,
                    androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c(com.bumptech.glide.d_2.h0(ModifierCompanion.INSTANCE,
                        horizontal, 11f, horizontal, 0.0f, 8), 1.0f), ColorUtils.fromArgb(4294701296L), Shapes.rounded(8f))), 0.7f)
                // The style is copied from AppTextStyles.note rather than body, with its own
                // color, size 12 and a second a_2.o value of 16.
                TextComposable.text(AppUtils.stringResource(2131953298, 6, composer), modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(AppTextStyles.note, ColorUtils.fromArgb(4281283130L), android.support.v4.media.session.a_2.o(12), null,
                        null, 0L, null, null, 0, android.support.v4.media.session.a_2.o(16), null, null, null,
                        16646140), composer, 0, 0, 65532)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        25 -> {
            val scope: LazyItemScope = p1 as LazyItemScope
            val composer: Composer = p2 as Composer
            val changed: Int = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val horizontal = 23f
                // Identical to kind 7, including the resource, color and size.
                val padding = com.bumptech.glide.d_2.h0(ModifierCompanion.INSTANCE, horizontal, 41f, horizontal, 0.0f, 8)
                val title = AppUtils.stringResource(2131952392, 6, composer)
                val baseStyle = AppTextStyles.body
                val fontSize = android.support.v4.media.session.a_2.o(18)
                TextComposable.text(title, padding, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(baseStyle, ColorUtils.fromArgb(4279372858L), fontSize, null, null, 0L, null, null, 3, 0L, null, null, null,
                        16744444), composer, 0, 0, 65532)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        26 -> {
            val str: String = p1 as String
            val composer: Composer = p2 as Composer
            p3 as Int
            composer.startReplaceGroup(-688050116)
            // Same trimming as kind 10, under a different replace-group key.
            val trimmed = str.trim().toString()
            composer.end(false)
            trimmed
        }
        27 -> {
            val localizedUserCount: String = p1 as String
            val composer: Composer = p2 as Composer
            p3 as Int
            composer.startReplaceGroup(150867128)
            // pushStyle returns an index that pop takes back. The text appended between them
            // carries that style.
            val builder = AnnotatedString.Builder()
            // The text is split at index 2 into a 54-size span and a 20-size span
            val largeStyle = builder.pushStyle(SpanStyleRange(0L, com.bumptech.glide.c_2.q(54), null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, 65533))
            // The finally block pops the style even if append throws, so the builder's style stack
            // stays balanced.
            try {
                builder.append(kotlin.text.C_2.x(2, localizedUserCount))
            } finally {
                builder.pop(largeStyle)
            }
            // The second style is pushed only after the first is popped, so the two spans don't
            // nest.
            val smallStyle = builder.pushStyle(SpanStyleRange(0L, com.bumptech.glide.c_2.q(20), null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, 65533))
            try {
                builder.append(kotlin.text.C_2.v(2, localizedUserCount))
            } finally {
                builder.pop(smallStyle)
            }
            // The two spans are frozen into one AnnotatedString. The caller receives it after the
            // replace group closes.
            val annotated = builder.toAnnotatedString()
            composer.end(false)
            annotated
        }
        28 -> {
            val modifier: Modifier2 = p1 as Modifier2
            val composer: Composer = p2 as Composer
            p3 as Int
            composer.startReplaceGroup(217775263)
            // Two remembered flags; while the first is set, an effect keyed on keyboard visibility runs
            var firstHolder = composer.rememberedValue()
            // ComposerDefaults.Empty marks a slot with nothing remembered yet and is compared by
            // identity.
            val empty = ComposerDefaults.Empty
            // Only on first composition is a state created and stored. Later passes read back the
            // same object.
            if (firstHolder === empty) {
                firstHolder = ComposeRuntime.mutableStateOf(false)
                composer.updateRememberedValue(firstHolder)
            }
            val firstFlag = firstHolder as MutableState<Any?>
            // Remembered values are read by position, so the two flags must always be read in this
            // order.
            var secondHolder = composer.rememberedValue()
            if (secondHolder === empty) {
                secondHolder = ComposeRuntime.mutableStateOf(false)
                composer.updateRememberedValue(secondHolder)
            }
            val secondFlag = secondHolder as MutableState<Any?>
            // Each branch opens its own replace group with a different key, so switching between
            // them doesn't misalign the slots that follow.
            if (firstFlag.value as Boolean) {
                composer.startReplaceGroup(-1952558154)
                val insetsCache = InsetsHolder.cache
                // Reading the value during composition means a change in keyboard visibility
                // recomposes this body.
                val keyboardVisible = Insets.current(composer).keyboard.visible.value as Boolean
                val focusController = composer.consume(CompositionLocals.focusManager) as FocusManager
                // Uses a non-short-circuit or, so both changed calls always run and each consumes
                // its slot, whatever the first one returns.
                val inputsChanged = composer.changedBoolean(keyboardVisible) or composer.changedInstance(focusController)
                var effect = composer.rememberedValue()
                // The effect object is rebuilt when either input changed or nothing is stored yet.
                // It holds secondFlag, so it can update that state.
                if (inputsChanged || effect === empty) {
                    effect = KeyboardFocusEffect(keyboardVisible, focusController, secondFlag, null)
                    composer.updateRememberedValue(effect)
                }
                // keyboardVisible is the effect's key, so a new visibility value restarts the
                // effect.
                ComposeRuntime.launchedEffect(composer, keyboardVisible, effect as Function2<*, *, *>)
            } else {
                // The empty branch still opens a group, so end(false) below closes one group on
                // either path.
                composer.startReplaceGroup(-1953418621)
            }
            composer.end(false)
            // This remember sits after the branch groups, so its slot position is the same
            // whichever branch ran.
            var focusCallback = composer.rememberedValue()
            if (focusCallback === empty) {
                // Created once and holding both state objects, the callback sees their current
                // values without being rebuilt.
                focusCallback = StatePairLambda(firstFlag, secondFlag, 3)
                composer.updateRememberedValue(focusCallback)
            }
            // a_2.c receives the incoming modifier and the callback. Its result is the value
            // returned for kind 28.
            val result = androidx.compose.ui.focus.a_2.c(modifier, focusCallback as Function1<*, *>)
            // Closes the outer group opened with key 217775263.
            composer.end(false)
            result
        }
        else -> {
            // The fallback used for every kind not matched above.
            val scope: LazyItemScope = p1 as LazyItemScope
            val composer: Composer = p2 as Composer
            val changed: Int = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // The spacer's modifier is built by d_2.c with 1.0f and then d_2.d with 37f, and
                // it is the only content of this slot.
                Spacers.spacer(composer,
                    androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(ModifierCompanion.INSTANCE,
                        1.0f), 37f))
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
    }
}
