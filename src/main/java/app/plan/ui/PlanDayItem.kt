/*
 * Builds one entry of the plan's day path for a lazy list through an explicit Composer. g receives
 * the LazyItemScope, the item index, the Composer and a set of change bits, takes items[itemIndex]
 * and lays it out. The index fixes which of five columns the day occupies, using count and count2
 * on either side of the tile. The day's finished and current flags, together with today, choose
 * the tile pictures and text colors. A current day also gets a clickable badge driven by an
 * Animatable rotation value, and a day with a workout in column 1 or 5 gets a workout picture
 * whose male variant is decided by PathTracker.
 */
package app.plan.ui

import g1.*
import J1.b

import Z0.a
import M0.*
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.anim.AnimationSequence
import app.anim.GraphicsLayerUpdate
import app.main.ui.PremiumState
import app.plan2.MyPlanData
import app.plan2.MyPlanDayItem
import app.style.AppTextStyles
import app.style.ColorPalette
import androidx.compose.ui.Modifier

/**
 * Holds the inputs shared by every index passed to g. items is indexed directly by itemIndex.
 * today enables highlighting and sets the badge text color, day1 allows the extra top value on
 * item 0, and planState supplies the MyPlanData whose path selects the picture theme.
 */
class PlanDayItem(
    val items: List<MyPlanDayItem>,
    val today: Boolean,
    val day1: Boolean,
    val onDayClick: (MyPlanDayItem) -> Unit,
    val planState: androidx.compose.runtime.MutableState<Any?>
) : Pb.d_2 {

    /**
     * Casts its four arguments to the scope, the item index, the Composer and the change bits, and
     * returns Unit on both branches.
     */
    override fun g(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any {
        val scope = o as androidx.compose.foundation.lazy.LazyItemScope
        val itemIndex = (o1 as Number).toInt()
        val composer = o2 as androidx.compose.runtime.Composer
        val changed = (o3 as Number).toInt()
        // When the caller's bits under mask 6 are clear, the scope is checked and 4 or 2 is merged
        // in; the index is handled the same way with mask 0x30 and 32 or 16. For example, changed
        // 0 with both checks false gives dirty = 2 or 16 = 18.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.d(itemIndex)) 32 else 16
        }
        // The second argument is false only when dirty masked with 0x93 equals 146, meaning bits
        // 2, 16 and 128 are set and bit 1 is clear; the value 18 from the example masks to 18, so
        // it is true.
        if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            val currentDay = items[itemIndex]
            composer.W(-474106273)
            // Column of the day on the zig-zag path (1..5), repeating every 8 items
            val dayIndex = if (itemIndex < 0) {
                -1
            } else {
                // Steps 0 to 7 map to columns 3, 2, 1, 2, 3, 4, 5, 4. For example, itemIndex 10
                // has step 2 and column 1, and itemIndex 14 has step 6 and column 5.
                val step = itemIndex % 8
                if (step <= 2) {
                    3 - step
                } else if (step <= 6) {
                    step - 1
                } else {
                    11 - step
                }
            }
            // For columns 1 to 5, count and count2 always add up to 4 and are the values placed on
            // the two sides of the tile. Column 3 gives 2 and 2; column 1 gives 0 and 4.
            val count = dayIndex - 1
            val count2 = 5 - dayIndex
            val highlightToday = today
            // The highlighted look needs both the today flag and a current day. today on its own
            // still decides the badge text color below.
            val shouldHighlight = highlightToday && currentDay.isCurrent
            // Only item 0 in the first-day layout, and only while it is current, takes the branch
            // with the extra 80f value.
            val shouldShowPaddingTop = day1 && itemIndex == 0 && currentDay.isCurrent
            val modifier = androidx.compose.ui.Modifier.Companion.a
            val fillWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
            val rootModifier = androidx.compose.foundation.layout.d_2.d(
                if (shouldShowPaddingTop) {
                    androidx.compose.foundation.layout.a_2.m(fillWidth, 0.0f, 80f, 0.0f, 0.0f, 13)
                } else {
                    fillWidth
                },
                99f
            )
            val topStart = Z0.c_2.a
            val rootPolicy = q0.r_2.d(topStart, false)
            val rootHash = java.lang.Long.hashCode(composer.T)
            val rootLocals = composer.l()
            val rootMaterialized = Z0.a_2.c(composer, rootModifier)
            val nodeFactory = y1.j_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = y1.j_2.f
            M0.b_2.z(composer, rootPolicy, setMeasurePolicy)
            val setLocals = y1.j_2.e
            M0.b_2.z(composer, rootLocals, setLocals)
            val setHash = y1.j_2.g
            // Runs when composer.S is true or the value read back differs from rootHash. The row,
            // content, column, day box, label box and badge each repeat this sequence with their
            // own values.
            if (composer.S || composer.L() != rootHash) {
                com.appsflyer.internal.i_2.o(rootHash, composer, rootHash, setHash)
            }
            val setModifier = y1.j_2.d
            M0.b_2.z(composer, rootMaterialized, setModifier)

            val rowModifier = androidx.compose.foundation.layout.a_2.k(41f, 0.0f, 2, modifier)
            val rowPolicy = q0.e0_2.a(q0.m_2.a, Z0.c_2.X, composer, 0)
            val rowHash = java.lang.Long.hashCode(composer.T)
            val rowLocals = composer.l()
            val rowMaterialized = Z0.a_2.c(composer, rowModifier)
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            M0.b_2.z(composer, rowPolicy, setMeasurePolicy)
            M0.b_2.z(composer, rowLocals, setLocals)
            if (composer.S || composer.L() != rowHash) {
                com.appsflyer.internal.i_2.o(rowHash, composer, rowHash, setHash)
            }
            M0.b_2.z(composer, rowMaterialized, setModifier)
            // The leading count value is used only when it is positive, so column 1 adds nothing
            // before the tile.
            if (count > 0) {
                composer.W(-912394776)
                q0.g_2.d(composer, q0.h0_2.a(modifier, count.toFloat()))
            } else {
                composer.W(-917892967)
            }
            composer.p(false)

            val contentModifier = androidx.compose.foundation.layout.d_2.l(
                androidx.compose.foundation.layout.a_2.k(0.0f, 3f, 1, modifier),
                93f
            )
            // The click object is rebuilt only when onDayClick or currentDay reports a change, or
            // when the stored value is still empty. The badge builds a second one with 1 in place
            // of 0.
            val clickChanged = composer.f(onDayClick) or composer.h(currentDay)
            var onClick = composer.L()
            // empty is the marker that each value read back below is compared with, to tell
            // whether a cached object exists yet.
            val empty = M0.m_2.a
            if (clickChanged || onClick === empty) {
                onClick = DayItemClick(onDayClick, currentDay, 0)
                composer.h0(onClick)
            }
            val clickableModifier = u6.i_2.f0(3, contentModifier, onClick as () -> Unit, false)
            val contentPolicy = q0.r_2.d(topStart, false)
            val contentHash = java.lang.Long.hashCode(composer.T)
            val contentLocals = composer.l()
            val contentMaterialized = Z0.a_2.c(composer, clickableModifier)
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            M0.b_2.z(composer, contentPolicy, setMeasurePolicy)
            M0.b_2.z(composer, contentLocals, setLocals)
            if (composer.S || composer.L() != contentHash) {
                com.appsflyer.internal.i_2.o(contentHash, composer, contentHash, setHash)
            }
            M0.b_2.z(composer, contentMaterialized, setModifier)
            val fillMaxSize: Modifier = androidx.compose.foundation.layout.d_2.c
            h.a_2.d(
                h.a_2.E(
                    if (shouldHighlight) 2131231542 else if (!currentDay.isFinished && !currentDay.isCurrent) 2131231544 else 2131231543,
                    0,
                    composer
                ),
                null,
                fillMaxSize,
                null,
                null,
                0.0f,
                null,
                composer,
                432,
                120
            )
            val isFinished = currentDay.isFinished
            val isCurrent = currentDay.isCurrent
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The finished mark is drawn only for finished days, and a day that is both finished
            // and current still gets it.
            if (isFinished) {
                composer.W(-60716081)
                val finishedMarkModifier = androidx.compose.foundation.layout.d_2.l(
                    boxScope.a(modifier, Z0.c_2.c),
                    26f
                )
                h.a_2.d(h.a_2.E(2131231541, 6, composer), null, finishedMarkModifier, null, null, 0.0f, null, composer, 48, 120)
            } else {
                composer.W(-67387777)
            }
            composer.p(false)

            val columnPolicy = q0.v_2.a(q0.m_2.b, Z0.c_2.j0, composer, 0)
            val columnHash = java.lang.Long.hashCode(composer.T)
            val columnLocals = composer.l()
            val columnMaterialized = Z0.a_2.c(composer, fillMaxSize)
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            M0.b_2.z(composer, columnPolicy, setMeasurePolicy)
            M0.b_2.z(composer, columnLocals, setLocals)
            if (composer.S || composer.L() != columnHash) {
                com.appsflyer.internal.i_2.o(columnHash, composer, columnHash, setHash)
            }
            M0.b_2.z(composer, columnMaterialized, setModifier)

            // The 0.718 here and the 0.282 of the label box add up to 1 and are the two parts of
            // the column.
            val dayBoxModifier = q0.x_2.a(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 0.718f)
            val dayBoxPolicy = q0.r_2.d(topStart, false)
            val dayBoxHash = java.lang.Long.hashCode(composer.T)
            val dayBoxLocals = composer.l()
            val dayBoxMaterialized = Z0.a_2.c(composer, dayBoxModifier)
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            M0.b_2.z(composer, dayBoxPolicy, setMeasurePolicy)
            M0.b_2.z(composer, dayBoxLocals, setLocals)
            if (composer.S || composer.L() != dayBoxHash) {
                com.appsflyer.internal.i_2.o(dayBoxHash, composer, dayBoxHash, setHash)
            }
            M0.b_2.z(composer, dayBoxMaterialized, setModifier)
            val dayNumberModifier = androidx.compose.foundation.layout.a_2.g(
                0.0f,
                4f,
                1,
                boxScope.a(modifier, Z0.c_2.v)
            )
            val dayNumberText = currentDay.dayNumber.toString()
            val displayStyle = AppTextStyles.display
            // The number uses size 45, the label 11 and the badge text 18, each passed through the
            // same com.bumptech.glide.c_2.q call.
            val dayNumberSize = com.bumptech.glide.c_2.q(45)
            // The number color follows the same order as the tile picture: the highlighted color
            // first, the color built from 107, 110, 116 for locked days, and textPrimary
            // otherwise.
            J0.N0_2.b(
                dayNumberText,
                dayNumberModifier,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                androidx.compose.ui.text.TextStyle.b(
                    displayStyle,
                    if (shouldHighlight) androidx.compose.ui.graphics.Color.f else if (!isFinished && !isCurrent) graphics.H_2.e(107, 110, 116) else ColorPalette.textPrimary.value.toLong(),
                    dayNumberSize,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    16777212
                ),
                composer,
                0,
                0,
                65532
            )
            composer.p(true)

            val labelBoxModifier = q0.x_2.a(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 0.282f)
            val labelBoxPolicy = q0.r_2.d(topStart, false)
            val labelBoxHash = java.lang.Long.hashCode(composer.T)
            val labelBoxLocals = composer.l()
            val labelBoxMaterialized = Z0.a_2.c(composer, labelBoxModifier)
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            M0.b_2.z(composer, labelBoxPolicy, setMeasurePolicy)
            M0.b_2.z(composer, labelBoxLocals, setLocals)
            if (composer.S || composer.L() != labelBoxHash) {
                com.appsflyer.internal.i_2.o(labelBoxHash, composer, labelBoxHash, setHash)
            }
            M0.b_2.z(composer, labelBoxMaterialized, setModifier)
            val topCenter = Z0.c_2.b
            val labelModifier = boxScope.a(modifier, topCenter)
            val labelText = r6.g_2.V(2131953036, 6, composer)
            val labelStyle = AppTextStyles.label
            val labelSize = com.bumptech.glide.c_2.q(11)
            // The label has no highlighted case, so a highlighted current day keeps textPrimary
            // here while its number changes color.
            J0.N0_2.b(
                labelText,
                labelModifier,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                androidx.compose.ui.text.TextStyle.b(
                    labelStyle,
                    if (!isFinished && !isCurrent) graphics.H_2.e(107, 110, 116) else ColorPalette.textPrimary.value.toLong(),
                    labelSize,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    16777212
                ),
                composer,
                0,
                0,
                65532
            )
            composer.p(true)
            composer.p(true)

            // The badge depends only on the day being current, not on today.
            if (isCurrent) {
                composer.W(-57867708)
                val badgeWidth = 124f
                val badgeHeight = 88f
                // The rotation starts at -18 and is created only while the stored value is empty,
                // so later passes reuse the Animatable built first.
                var rememberedRotation = composer.L()
                if (rememberedRotation === empty) {
                    rememberedRotation = j0.d_2.a(-18.0f)
                    composer.h0(rememberedRotation)
                }
                val rotation = rememberedRotation as androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
                // The badge is anchored at topCenter with -2f and the negated badge height, -88,
                // as its two values.
                val badgeOffsetModifier = androidx.compose.foundation.layout.a_2.f(
                    boxScope.a(modifier, topCenter),
                    -2f,
                    -badgeHeight
                )
                val rotationChanged = composer.h(rotation)
                var layerBlock = composer.L()
                if (rotationChanged || layerBlock === empty) {
                    // The layer block and the animation block below wrap this same rotation
                    // object, and each is rebuilt only when rotation reports a change or nothing
                    // is stored yet.
                    layerBlock = GraphicsLayerUpdate(rotation, 1)
                    composer.h0(layerBlock)
                }
                val badgeLayerModifier = androidx.compose.ui.graphics.a_2.a(
                    badgeOffsetModifier,
                    layerBlock as Function1<Any?, Unit>
                )
                val badgeClickChanged = composer.f(onDayClick) or composer.h(currentDay)
                var onBadgeClick = composer.L()
                if (badgeClickChanged || onBadgeClick === empty) {
                    onBadgeClick = DayItemClick(onDayClick, currentDay, 1)
                    composer.h0(onBadgeClick)
                }
                // The badge area is 124 by 88, and the badge picture inside it reuses the same two
                // values around its center alignment.
                val badgeModifier = androidx.compose.foundation.layout.d_2.i(
                    u6.i_2.f0(3, badgeLayerModifier, onBadgeClick as () -> Unit, false),
                    badgeWidth,
                    badgeHeight
                )
                val badgePolicy = q0.r_2.d(topStart, false)
                val badgeHash = java.lang.Long.hashCode(composer.T)
                val badgeLocals = composer.l()
                val badgeMaterialized = Z0.a_2.c(composer, badgeModifier)
                composer.a0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.k0()
                }
                M0.b_2.z(composer, badgePolicy, setMeasurePolicy)
                M0.b_2.z(composer, badgeLocals, setLocals)
                if (composer.S || composer.L() != badgeHash) {
                    com.appsflyer.internal.i_2.o(badgeHash, composer, badgeHash, setHash)
                }
                M0.b_2.z(composer, badgeMaterialized, setModifier)
                val badgePainter = h.a_2.E(2131231548, 6, composer)
                val center = Z0.c_2.e
                h.a_2.d(
                    badgePainter,
                    null,
                    androidx.compose.foundation.layout.d_2.m(boxScope.a(modifier, center), badgeWidth, badgeHeight),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    48,
                    120
                )
                val badgeText = r6.g_2.V(2131952931, 6, composer)
                val badgeTextSize = com.bumptech.glide.c_2.q(18)
                // The color depends on highlightToday alone. Because the badge exists only for a
                // current day, this matches shouldHighlight here.
                val badgeTextStyle = androidx.compose.ui.text.TextStyle.b(
                    displayStyle,
                    if (highlightToday) ColorPalette.textPrimary.value.toLong() else androidx.compose.ui.graphics.Color.b,
                    badgeTextSize,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    16777212
                )
                J0.N0_2.b(
                    badgeText,
                    androidx.compose.foundation.layout.a_2.g(0.0f, -4f, 1, boxScope.a(modifier, center)),
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    badgeTextStyle,
                    composer,
                    0,
                    0,
                    65532
                )
                composer.p(true)
                val animationChanged = composer.h(rotation)
                var animationBlock = composer.L()
                if (animationChanged || animationBlock === empty) {
                    animationBlock = AnimationSequence(rotation, null, 18)
                    composer.h0(animationBlock)
                }
                M0.b_2.f(composer, Unit, animationBlock as Function2<Any?, Any?, Any?>)
            } else {
                composer.W(-67387777)
            }
            composer.p(false)
            composer.p(true)
            // The trailing counterpart of count: column 5 gives 0 and adds nothing after the tile.
            if (count2 > 0) {
                composer.W(-905751414)
                q0.g_2.d(composer, q0.h0_2.a(modifier, count2.toFloat()))
            } else {
                composer.W(-917892967)
            }
            composer.p(false)
            composer.p(true)

            // A workout picture needs a non-null workout and an outer column, 1 or 5; items in
            // columns 2 to 4 draw nothing here.
            val workout = currentDay.workout
            if (workout == null) {
                composer.W(643112574)
                composer.p(false)
            } else {
                composer.W(643112575)
                if (dayIndex != 1 && dayIndex != 5) {
                    composer.W(1230715479)
                    composer.p(false)
                } else {
                    composer.W(1243132932)
                    // A null plan or a null or empty path skips the theme check and uses the plain
                    // picture name.
                    val plan = planState.value as MyPlanData?
                    val path = plan?.path
                    // Male pictures are used only for VIP users whose path uses the male theme
                    val useMalePicture = if (path != null && path.length != 0 && PremiumState.isVip()) {
                        PathTracker.isMaleTheme(path)
                    } else {
                        false
                    }
                    // The name is the prefix plus the workout value. For example, workout 3 gives
                    // ws_my_plan_external_picture_3, or ws_my_plan_external_picture_male_3 for the
                    // male variant.
                    val resourceName = (if (useMalePicture) {
                        "ws_my_plan_external_picture_male_"
                    } else {
                        "ws_my_plan_external_picture_"
                    }) + workout
                    // Resources and package name both come from the LocalContext read here, so the
                    // lookup runs against that context's package.
                    val context = composer.j(LocalContext) as Context
                    val resources = context.resources
                    val packageName = context.packageName
                    val drawableId = try {
                        // getIdentifier returns 0 when no drawable has that name, and any
                        // exception also becomes 0, so nothing is drawn. A missing male variant
                        // does not fall back to the plain one.
                        resources.getIdentifier(resourceName, "drawable", packageName)
                    } catch (e: Exception) {
                        0
                    }
                    if (drawableId != 0) {
                        composer.W(1243493462)
                        h.a_2.d(
                            h.a_2.E(drawableId, 0, composer),
                            null,
                            boxScope.a(
                                androidx.compose.foundation.layout.d_2.h(modifier, 172f),
                                if (dayIndex == 1) Z0.c_2.f else Z0.c_2.d
                            ),
                            null,
                            null,
                            0.0f,
                            null,
                            composer,
                            48,
                            120
                        )
                    } else {
                        composer.W(1230715479)
                    }
                    composer.p(false)
                    composer.p(false)
                }
                composer.p(false)
            }
            composer.p(true)
            composer.p(false)
        } else {
            composer.R()
        }
        return Unit
    }
}
