/*
 * Renders one of three lazy-list item bodies from a shared BoostState, picked by kind: kind 0 is a
 * Box with a remote image, a vertical gradient and a status banner, kind 1 is a centered subtitle
 * line, and any other kind is a Row of two stat items. Each body receives the item scope, the
 * Composer and a changed-bits Int, then either emits its nodes or skips the whole group. Layout
 * nodes are emitted by hand in a fixed order: start a reusable node, create or reuse it, set
 * measure policy, composition locals, key hash and modifier, emit children, then end(true).
 */
package app.boost.recipe

import coil.request.end
import coil.request.shouldExecute
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import boostwidgets.StatItems
import boostwidgets.StatusBanners
import composefoundation.Arrangements
import composefoundation.BoxLayout
import composefoundation.RowLayout
import composefoundation.RowWeight
import composefoundation.Spacers
import composelayout.ContentScales
import composenode.ComposeUiNodeOps
import androidx.compose.runtime.Composer
import composeruntime.Updater
import composeui.Alignments
import composeui.ModifierCompanion
import composeui.ModifierMaterializer
import gradients.Brushes
import graphics.Color
import graphics.Colors
import graphics.black
import graphics.withAlpha
import image.Images
import imageloading.AsyncImagePainters
import coil.request.ImageRequest
import imagesize.Scales
import kotlin.text.toIntOrNull
import app.ui2.StringResources
import ui.AppText
import textstyle.TextStyle
import runtime.currentCompositionLocalMap
import theme.AppTypography
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Implements Function3 so one class can serve as the content lambda for several items. kind is
 * fixed at construction, and every invocation returns Unit.
 */
class LazyItemContent2(
    val state: BoostState,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * p1 must be a LazyItemScope, p2 a Composer and p3 an Int, or the casts throw
     * ClassCastException. The scope is not used after its cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Bit 0 of changed, and whether changed & 0x11 differs from 16, are passed to
                // shouldExecute. When it returns false, skipToGroupEnd keeps the nodes emitted
                // earlier. Example: changed = 16 gives 0 and false, while changed = 17 gives 1 and
                // true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = ModifierCompanion.INSTANCE
                    val boxModifier = androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                        0.9868421f,
                    )
                    // Box node holding the image, the gradient overlay and the state-dependent content
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    // The compound key hash identifies this position in the composition. It is
                    // written to the node only when the node is new or the remembered value
                    // differs.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = ComposeUiNodeOps.nodeFactory
                    // startReusableNode must precede createNode/useNode and every Updater.set
                    // call. It is balanced by composer.end(true) at the end of this branch, and
                    // dropping either end leaves the node group unbalanced.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, ComposeUiNodeOps.setMeasurePolicy)
                    Updater.set(composer, localMap, ComposeUiNodeOps.setCompositionLocals)
                    val setKeyHash = ComposeUiNodeOps.setCompositeKeyHash
                    // On first insertion the hash is always written; after that, only a changed
                    // hash triggers the write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, ComposeUiNodeOps.setModifier)

                    // The request is built from the Context read through LocalContext, so this
                    // must run while composing.
                    val requestBuilder =
                        ImageRequest.Builder(composer.consume(LocalContext) as Context)
                    val boostState = state
                    // If detail or info is null, the request data is null. Placeholder and error
                    // use the same drawable resource, so loading and failure look alike.
                    requestBuilder.data(boostState.detail?.info?.imageUrl)
                    requestBuilder.placeholder(2131231656)
                    requestBuilder.error(2131231656)
                    requestBuilder.scale(Scales.fill)
                    // Emitted as the first Box child, so the gradient and banner emitted after it
                    // draw over it.
                    Images.image(
                        AsyncImagePainters.rememberPainter(requestBuilder.build(), composer),
                        null,
                        com.bumptech.glide.d_2.h0(modifier, 0.0f, 0.0f, 0.0f, 1.0f, 7)
                            .then(androidx.compose.foundation.layout.d_2.c),
                        null,
                        ContentScales.crop,
                        0.0f,
                        null,
                        composer,
                        24624,
                        104,
                    )

                    val bottomCenter = Alignments.bottomCenter
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val gradientModifier = androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.d_2.c(boxScope.a(modifier, bottomCenter), 1.0f),
                        2.4038463f,
                    )
                    // Three stops, placed at 0, 0.42 and 0.69 of the gradient's height from the
                    // top.
                    val colorStops = arrayOf(
                        Pair(0.0f, Color(Colors.fromInt(16777215))),
                        Pair(0.42f, Color(Colors.fromLong(3053453311L))),
                        Pair(0.69f, Color(Colors.fromLong(4294967295L))),
                    )
                    // An empty box whose only job is to paint the gradient, aligned to the bottom
                    // center of the enclosing Box.
                    BoxLayout.emptyBox(
                        androidx.compose.foundation.a_2.a(gradientModifier, Brushes.verticalGradient(colorStops), null, 6),
                        composer,
                        0,
                    )
                    // The banner shares the gradient's bottom-center alignment and, being emitted
                    // last, draws above it.
                    val overlayModifier = boxScope.a(modifier, bottomCenter)
                    // isActive takes precedence over isPending: if both are true, the active
                    // banner shows, and with neither the inactive one shows. Each branch has its
                    // own replace-group key, so a state change replaces the banner's slots instead
                    // of reusing another branch's.
                    if (boostState.isActive) {
                        composer.startReplaceGroup(2048726753)
                        StatusBanners.active(overlayModifier, composer, 0)
                        composer.end(false)
                    } else if (boostState.isPending) {
                        composer.startReplaceGroup(2048935042)
                        StatusBanners.pending(overlayModifier, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(2049125568)
                        StatusBanners.inactive(overlayModifier, composer, 0)
                        composer.end(false)
                    }
                    // Closes the Box node opened by startReusableNode.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val horizontalPadding = 57.0f
                    val modifier = androidx.compose.foundation.layout.d_2.c(
                        com.bumptech.glide.d_2.h0(ModifierCompanion.INSTANCE, horizontalPadding, 8.0f, horizontalPadding, 0.0f, 8),
                        1.0f,
                    )
                    val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(modifier, Alignments.center)
                    // A missing detail or subTitle gives an empty string, so the text renders
                    // empty rather than failing.
                    val text = state.detail?.subTitle ?: ""
                    // Example: a boostName of "turbo" gives the tag
                    // "fnnf_service=turbo_sub_title".
                    val tag = "fnnf_service=" + state.boostName + "_sub_title"
                    val captionStyle = AppTypography.caption
                    val fontSize = android.support.v4.media.session.a_2.o(13)
                    // The caption style is copied with black at 0.6 alpha and the size value
                    // derived from 13 replacing its color and size.
                    AppText.keyedText(
                        text, tag, alignedModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                        TextStyle.copyWith(
                            captionStyle, Color.withAlpha(0.6f, Color.black), fontSize, null, null, 0L, null, null,
                            3, 0L, null, null, null, 16744444,
                        ),
                        null, composer, 0, 0, 393208,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Reached for every kind other than 0 and 1, including negative values.
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val horizontalPadding = 20.0f
                    val modifier = ModifierCompanion.INSTANCE
                    val rowModifier = androidx.compose.foundation.layout.d_2.c(
                        com.bumptech.glide.d_2.h0(modifier, horizontalPadding, 37.0f, horizontalPadding, 0.0f, 8),
                        1.0f,
                    )
                    // Row node with the two stat items
                    val measurePolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.top, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = ComposeUiNodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, ComposeUiNodeOps.setMeasurePolicy)
                    Updater.set(composer, localMap, ComposeUiNodeOps.setCompositionLocals)
                    val setKeyHash = ComposeUiNodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, ComposeUiNodeOps.setModifier)

                    // Both stat items get weight 1, so they share equally the row width left over
                    // after the spacer.
                    val firstModifier = RowWeight.weight(modifier, 1.0f)
                    val boostState = state
                    // Counts are parsed with toIntOrNull: "12" gives 12, while null, "1.5" or
                    // "abc" give 0, so a bad value shows as zero instead of throwing.
                    val primaryCount = boostState.detail?.info?.primaryCount?.toIntOrNull() ?: 0
                    // The parsed count is the single format argument of the label string resource
                    // passed to statItem.
                    StatItems.statItem(
                        2131231756, 2131951754, 54, composer, firstModifier,
                        StringResources.stringResourceWithArgs(2131953221, arrayOf<Any>(primaryCount), composer),
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.o(modifier, 12.0f))
                    val secondModifier = RowWeight.weight(modifier, 1.0f)
                    val secondaryCount = boostState.detail?.info?.secondaryCount?.toIntOrNull() ?: 0
                    StatItems.statItem(
                        2131231266, 2131952389, 54, composer, secondModifier,
                        StringResources.stringResourceWithArgs(2131953229, arrayOf<Any>(secondaryCount), composer),
                    )
                    // Closes the Row node opened above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
