/*
 * Sends one invoke call to one of a set of bodies chosen by the id field, so a single class can
 * serve as many different one- or two-argument functions. Several ids take a Composer and an Int
 * flag word and then either emit UI or emit nothing; the UI is a card with a remembered random
 * text pair, a single image or an icon. Other ids read a value off an item, fold coroutine context
 * elements, or derive an offset from a size and a layout direction. The one-argument invoke
 * forwards with a null first argument. Every branch casts its arguments without checking them, so
 * wrong types for an id throw ClassCastException.
 */
package app.dispatch2

import w1.*
import V1.*
import g1.*
import Z0.a
import M0.*
import kotlin.coroutines.CoroutineContext
import app.style.AppTextStyles
import app.plan2.MyPlanDayItem
import app.boost.recipe.RecipeWrapper
import app.workout.Action
import app.workout2.ActionItem
import app.workout2.SetHeaderItem
import app.workout2.ListItem
import app.review3.CheckboxRow
import app.review3.TrustpilotPromptDialog
import app.review3.newInstance
import app.dialog.DialogLayoutFactory
import app.dialog.DialogTimingConfig
import app.coroutine.state.TrustpilotResolvedConfig
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.ThreadContextElement

// Bodies of several small lambdas, selected by id.
class LambdaDispatcher : Function2<Any?, Any?, Any?>, Function1<Any?, Any?> {
    /**
     * Set once at construction and never changed. Every id from 0 to 28 has its own branch, and
     * any other value, including a negative one, falls into the final else.
     */
    @JvmField
    val id: Int

    // The single-argument constructor always selects body 16.
    constructor(id: Int) {
        this.id = 16
    }

    /**
     * Keeps the given id, so this is the constructor that can reach any branch other than 16; the
     * Byte value is not stored.
     */
    constructor(id: Int, marker: Byte) {
        this.id = id
    }

    /** The one-argument bodies (e.g. kind 5, an action's key, that app.anim.RowContentBuilder's list keys by): the argument is the second. */
    override fun invoke(p1: Any?): Any? = invoke(null, p1)

    /**
     * Render branches take p1 as a Composer and p2 as the Int change flags, and return Unit; value
     * branches return their result directly.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {

            0 -> {
                return (p2 as U1.e_2).a
            }

            1 -> {
                val value = p2 as U1.s
                return kotlin.collections.y_2.f(
                    arrayOf<Any?>(
                        U1.r_2(value.a),
                        value.b
                    )
                )
            }

            2 -> {
                (p1 as y1.H_2).A0 = true
                // Mutates the first argument in place, ignores the second and returns Unit.
                return Unit
            }

            3 -> {
                val composer = p1 as Composer
                val p2i = p2 as Int
                // The body runs only when composer.O returns true, given the low flag bit and the
                // test (p2 and 3) != 2. For example, p2 = 2 passes false as the second argument,
                // while 0 or 3 passes true. On the other path composer.R() is called and nothing
                // is emitted.
                if (composer.O(p2i and 1, (p2i and 3) != 2)) {
                    val base = Z0.n_2.a
                    val fillWidth = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
                    val top = q0.m_2.b
                    val startAlign = Z0.c_2.j0
                    val columnPolicy = q0.v_2.a(top, startAlign, composer, 0)
                    val hashCode = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materialized = Z0.a_2.c(composer, fillWidth)
                    val factory = y1.j_2.b
                    // Each nested node is emitted in the same order: start with a0, create through
                    // factory when composer.S is set or call k0 otherwise, then apply the measure
                    // policy, local map, hash and modifier. The hash is written only when S is set
                    // or the stored value differs. Three nodes are opened this way: the outer
                    // column, the card and the row box.
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = y1.j_2.f
                    M0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = y1.j_2.e
                    M0.b_2.z(composer, localMap, setLocalMap)
                    val setHash = y1.j_2.g
                    if (composer.S || composer.L() != hashCode) {
                        com.appsflyer.internal.i_2.o(hashCode, composer, hashCode, setHash)
                    }
                    val setModifier = y1.j_2.d
                    M0.b_2.z(composer, materialized, setModifier)

                    // The same 20f inset is used for the image sides and the card sides, so both
                    // keep the same horizontal margin.
                    val horizontalPadding = 20f
                    val imageModifier = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a_2.k(horizontalPadding, 0.0f, 2, base), 1.0f
                    )
                    val cornerRadius = 8f
                    val clipped = V7.e_2.j(imageModifier, w0.f_2.a(cornerRadius))
                    // The image is emitted before the card, so it sits above it in the column,
                    // clipped to the same 8f corner shape that the card uses.
                    h.a_2.d(h.a_2.E(2131231486, 6, composer), null, clipped, null, ContentScale.d, 0.0f, null, composer, 24624, 104)

                    // The card is full width, with 20f sides and an 11f top value, and gets c_2.d
                    // with 1f, the (238, 238, 238) color and the 8f corner shape.
                    val cardModifier = com.bumptech.glide.c_2.d(
                        androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.layout.a_2.m(base, horizontalPadding, 11f, horizontalPadding, 0.0f, 8),
                            1.0f
                        ),
                        1f,
                        graphics.H_2.e(238, 238, 238),
                        w0.f_2.a(cornerRadius)
                    )
                    val cardPolicy = q0.v_2.a(top, startAlign, composer, 0)
                    val cardHash = java.lang.Long.hashCode(composer.T)
                    val cardLocalMap = composer.l()
                    val cardMaterialized = Z0.a_2.c(composer, cardModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    M0.b_2.z(composer, cardPolicy, setMeasurePolicy)
                    M0.b_2.z(composer, cardLocalMap, setLocalMap)
                    if (composer.S || composer.L() != cardHash) {
                        com.appsflyer.internal.i_2.o(cardHash, composer, cardHash, setHash)
                    }
                    M0.b_2.z(composer, cardMaterialized, setModifier)

                    // One label/message pair is picked at random and remembered
                    var remembered = composer.L()
                    // Because of the sentinel check, the random pick happens only when the slot
                    // holds M0.m_2.a; later passes read the stored Pair back from composer.L().
                    // Label and message always come from the same Pair, so the first label id is
                    // only ever shown with the first message id.
                    if (remembered == M0.m_2.a) {
                        val pairs = arrayOf(
                            Pair(2131952874, 2131952871),
                            Pair(2131952875, 2131952872),
                            Pair(2131952876, 2131952873)
                        )
                        remembered = kotlin.collections.y_2.j(pairs).random(Tb.e_2.a) as Pair<*, *>
                        composer.h0(remembered)
                    }
                    val texts = remembered as Pair<*, *>
                    val labelRes = (texts.first as Number).toInt()
                    val messageRes = (texts.second as Number).toInt()

                    val rowModifier = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a_2.m(base, 0.0f, 18f, 0.0f, 0.0f, 13), 1.0f
                    )
                    val boxPolicy = q0.r_2.d(Z0.c_2.a, false)
                    val rowHash = java.lang.Long.hashCode(composer.T)
                    val rowLocalMap = composer.l()
                    val rowMaterialized = Z0.a_2.c(composer, rowModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    M0.b_2.z(composer, boxPolicy, setMeasurePolicy)
                    M0.b_2.z(composer, rowLocalMap, setLocalMap)
                    if (composer.S || composer.L() != rowHash) {
                        com.appsflyer.internal.i_2.o(rowHash, composer, rowHash, setHash)
                    }
                    M0.b_2.z(composer, rowMaterialized, setModifier)

                    val iconAlign = Z0.c_2.d
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // The icon and the label share the row box but are aligned separately, with
                    // iconAlign and Z0.c_2.f, inside it.
                    val iconAligned = boxScope.a(base, iconAlign)
                    val textPadding = 22f
                    val iconModifier = androidx.compose.foundation.layout.a_2.m(iconAligned, textPadding, 0.0f, 0.0f, 0.0f, 14)
                    h.a_2.d(h.a_2.E(2131231492, 6, composer), null, iconModifier, null, null, 0.0f, null, composer, 48, 120)

                    val labelModifier = androidx.compose.foundation.layout.a_2.m(
                        boxScope.a(base, Z0.c_2.f), 0.0f, 0.0f, 27f, 0.0f, 11
                    )
                    val label = r6.g_2.V(labelRes, 0, composer)
                    val bodyStyle = AppTextStyles.body
                    val labelSize = com.bumptech.glide.c_2.q(13)
                    J0.N0_2.b(label, labelModifier, graphics.H_2.e(103, 101, 123), labelSize, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer,
                        384, 1572864, 65520)
                    // Closes the row box, so the title and message that follow are placed in the
                    // card below the row, not inside it.
                    composer.p(true)

                    val titleModifier = androidx.compose.foundation.layout.a_2.m(base, textPadding, 17f, textPadding, 0.0f, 8)
                    val title = r6.g_2.V(2131952877, 6, composer)
                    val titleStyle = AppTextStyles.title
                    val titleSize = com.bumptech.glide.c_2.q(18)
                    J0.N0_2.b(title, titleModifier, graphics.H_2.e(18, 12, 58), titleSize, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        384, 1572864, 65520)

                    val messageModifier = androidx.compose.foundation.layout.a_2.m(base, textPadding, 0.0f, textPadding, 21f, 2)
                    val message = r6.g_2.V(messageRes, 0, composer)
                    val messageSize = com.bumptech.glide.c_2.q(13)
                    val lineHeight = com.bumptech.glide.c_2.q(19)
                    // Only the message uses Color.b at 0.7f over the (47, 50, 58) color, and only
                    // it sets a line height, of 19.
                    J0.N0_2.b(message, messageModifier, Color.b(0.7f, graphics.H_2.e(47, 50, 58)), messageSize, null, 0L, null, null, lineHeight, 0, false, 0,
                        0, bodyStyle, composer, 432, 1572864, 64496)
                    // These two closes end the card and then the outer column; without both, the
                    // groups opened above stay unbalanced.
                    composer.p(true)
                    composer.p(true)

                } else {
                    composer.R()
                }
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                val i = p2 as Int
                if (composer.O(i and 1, (i and 3) != 2)) {

                    // A single full-width image whose height is tied to its width by the
                    // 1.3297873f value passed with the full-width modifier.
                    val aspectRatio = androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.d_2.c(Z0.n_2.a, 1.0f), 1.3297873f
                    )
                    h.a_2.d(h.a_2.E(2131231485, 6, composer), null, aspectRatio, null, ContentScale.d, 0.0f, null, composer, 25008, 104)

                } else {
                    composer.R()
                }
                return Unit
            }

            5 -> {
                val action = p2 as Action
                // Returns the bare key, without the index that id 24 appends.
                return action.key()
            }

            6 -> {
                val item = p2 as MyPlanDayItem
                return item.externalPicture
            }

            7 -> {
                val composer = p1 as Composer
                val p2i = p2 as Int
                // Emits nothing: the only work is the skip check, which calls composer.R() when
                // composer.O returns false.
                if (!composer.O(p2i and 1, (p2i and 3) != 2)) {
                    composer.R()
                }
                return Unit
            }

            8 -> {
                val registry = p2 as W0.d_2
                val saved = registry.a
                val holders = registry.b
                val keys = holders.b
                val values = holders.c
                val metadata = holders.a
                // The last metadata word is not walked as a group of its own, so groups run from 0
                // to size - 2. With fewer than two words, saved is returned without changes.
                val lastGroup = metadata.size - 2
                // Walk the occupied slots of the scatter map, eight metadata bytes per group
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // Skips a group whose eight bytes are all empty or deleted markers, which
                        // have the high bit set, so only groups with at least one full slot are
                        // scanned.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Every group but the last yields 8 slots. For the last group, group -
                            // lastGroup is 0, and 0.inv() ushr 31 is 1, so only 7 slots are read
                            // and the loop then stops.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A byte below 128 has its high bit clear and marks a full slot.
                                // The slot index is group * 8 + slot, so group 2, slot 3 gives 19.
                                if ((slots and 0xffL) < 128L) {
                                    val index = (group shl 3) + slot
                                    val key = keys[index]
                                    val entries = (values[index] as W0.f_2).c()
                                    // An empty result removes the key, so saved never keeps an
                                    // empty entry for a holder.
                                    if (entries.isEmpty()) {
                                        saved.remove(key)
                                    } else {
                                        saved.put(key, entries)
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }

                // An empty map is returned as null instead.
                return if (!saved.isEmpty()) saved else null
            }

            9 -> {

                // Returns the second argument unchanged.
                return p2
            }

            10 -> {
                val config = p1 as TrustpilotResolvedConfig
                val finalAdmission = p2 as Function1<*, *>

                // Passes the instance built from config with false, together with finalAdmission,
                // to show2, using DialogTimingConfig(0, 54).
                DialogLayoutFactory.show2(
                    newInstance(config, false),
                    finalAdmission,
                    null,
                    false,
                    DialogTimingConfig(0, 54),
                    26
                )

                return Unit
            }

            11 -> {
                val control = p1 as Boolean


                // The cast fails for anything that is not a Boolean; p2 is ignored.
                return control
            }

            12, 13 -> {
                // As with CoroutineContext.plus, an element whose key is already in the context
                // replaces the existing one.
                return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }

            14 -> {
                val composer = p1 as Composer
                val p2i = p2 as Int
                if (composer.O(p2i and 1, (p2i and 3) != 2)) {

                    // A fixed 20f icon tinted with Color.b; like the other render branches, it is
                    // skipped when composer.O returns false.
                    val iconModifier = androidx.compose.foundation.layout.d_2.l(Z0.n_2.a, 20f)
                    J0.B_2.a(h.a_2.E(2131230941, 6, composer), iconModifier, Color.b, composer, 3504)

                } else {
                    composer.R()
                }
                return Unit
            }

            15 -> {
                val recipe = p2 as RecipeWrapper
                return recipe.id
            }

            16 -> {

                val composer = p1 as Composer
                // Ignores p2, including any change flags, and always passes M0.b_2.C(1) to
                // CheckboxRow.
                CheckboxRow(
                    M0.b_2.C(1),
                    composer
                )

                return Unit
            }

            17, 19, 20, 25, 27 -> {
                val composer = p1 as Composer
                val p2i = p2 as Int
                // The same empty body as id 7, shared by five ids.
                if (!composer.O(p2i and 1, (p2i and 3) != 2)) {
                    composer.R()
                }
                return Unit
            }

            18 -> {
                val number = p1 as Int
                // Plain Int addition, so Int.MAX_VALUE wraps to Int.MIN_VALUE.
                return number + 1
            }

            21 -> {
                // Counts ThreadContextElement entries during a fold. An accumulator that is not an
                // Int counts as 1, so the first match returns 2. An accumulator of 0 returns the
                // element itself, and 3 becomes 4. Elements of other types pass the accumulator
                // through unchanged.
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    val count = p1 as? Int
                    val current = count ?: 1
                    return if (current == 0) element else current + 1
                }
                return p1
            }

            22 -> {

                // Keeps the first ThreadContextElement met in the fold: once found is non-null, it
                // is returned for every later element.
                val found = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element

                return found ?: (element as? ThreadContextElement<*>)
            }

            23 -> {
                val state = p1 as fc.z_2
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // For each ThreadContextElement, the value from W(state.a) goes into state.b
                    // and the element into state.c, both at index d, and then d advances. Both
                    // arrays need one free slot for each such element.
                    val oldValue = element.W(state.a)
                    val index = state.d
                    state.b[index] = oldValue
                    state.d = index + 1
                    state.c[index] = element
                }
                return state
            }

            24 -> {
                val index = p1 as Int
                val item = p2 as ListItem
                // The index keeps keys distinct when the same set or action repeats, for example
                // setIndex 2 at index 4 gives "set_2_4".
                return when (item) {
                    is SetHeaderItem -> "set_${item.setIndex}_${index}"
                    is ActionItem -> "action_${item.action.key()}_${index}"
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            26 -> {
                return (p2 as ScrollState).a.f()
            }

            28 -> {
                val size = p1 as Int
                // For Ltr the factor is 1 + (-1) = 0, so the result is 0. For any other direction,
                // -1.0f * -1 is 1, the factor is 2, and the result is round(2 * size / 2), so 240
                // gives 240.
                return Math.round((1 + (if ((p2 as LayoutDirection) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f))
            }

            else -> {
                val size = p1 as Int
                // The factor is 1 for both directions, because 0 times -1 is still 0, so the
                // result is half the size rounded by Math.round: 101 gives round(50.5) = 51, and
                // 100 gives 50.
                return Math.round((1 + (if ((p2 as LayoutDirection) != LayoutDirection.Ltr) 0.0f * -1 else 0.0f)) * ((size - 0) / 2.0f))
            }
        }
    }

}
