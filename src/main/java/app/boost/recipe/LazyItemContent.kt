/*
 * Supplies the composable body for one lazy-list item, with kind picking the layout. Kind 0 builds
 * a bordered card column of labels and texts taken from a BoostInfo's details, and any other kind
 * renders the boost's name as a single large text. Each call casts its three arguments to the item
 * scope, the Composer and the changed bit mask, then either emits the content or skips the group.
 * Every text shown through taggedText gets a tag built from the service name in viewState, so the
 * body reads that state while composing.
 */
package app.boost.recipe

import coil.request.currentLocalMap
import coil.request.end
import coil.request.shouldExecute
import androidx.compose.foundation.lazy.LazyItemScope
import life.enerjoy.justfit.lanvafen.appserver.body.BoostInfo
import app.style.AppTextStyles
import app.ui2.ComposeUtils
import app.ui2.StringResources
import functions.ContentSlot
import graphics.ColorFactory
import androidx.compose.ui.graphics.Color
import graphics.primary
import graphics.withAlpha
import kotlin.jvm.internal.Intrinsics
import layoutpolicy.Arrangements
import layoutpolicy.ColumnPolicies
import node.ComposeNodeSetters
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.Updaters
import shapes.CornerShapes
import app.ui.graphics.TextComposable
import app.dispatch2.TextStyle2
import androidx.compose.ui.Alignment
import ui.boxAlignment
import ui.defaultHorizontal
import ui.ModifierCompanion
import ui.ModifierMaterializer

/**
 * data supplies the displayed strings and viewState supplies the service name for tags. Both are
 * read on every invocation rather than captured as strings at construction.
 */
class LazyItemContent(
    val data: BoostInfo,
    val viewState: MutableState<RecipeSetUiState>,
    val kind: Int,
) : ContentSlot {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                Intrinsics.checkNotNullParameter(itemScope, "${'$'}this${'$'}item")
                // The second argument is false only when the 0x11 bits of changed equal exactly
                // 16. For example, changed = 0x10 gives 0x10 and 0x11 = 16, so the body may be
                // skipped through skipToGroupEnd.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val borderRadius = 20f
                    val modifier = ModifierCompanion.instance
                    // borderRadius goes in as the second and fourth arguments of h0, and that
                    // result is then wrapped with 1f, a fixed ARGB color and an 8f rounded shape.
                    val cardModifier = com.bumptech.glide.c_2.d(
                        androidx.compose.foundation.layout.d_2.c(
                            com.bumptech.glide.d_2.h0(modifier, borderRadius, 12f, borderRadius, 0f, 8), 1.0f
                        ),
                        1f, ColorFactory.fromArgb(4293848814L), CornerShapes.rounded(8f)
                    )

                    // Column node for the card content
                    val columnPolicy = ColumnPolicies.columnPolicy(
                        Arrangements.defaultVertical, Alignment.defaultHorizontal, composer, 0
                    )
                    // The compound key hash and the current local map are captured before the node
                    // starts so they can be written into it below.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, cardModifier)
                    val factory = ComposeNodeSetters.nodeFactory
                    // Reuses the existing node when recomposing and creates one only while
                    // inserting. The setters that follow target the current node, so they must run
                    // after this choice.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, columnPolicy, ComposeNodeSetters.setMeasurePolicy)
                    Updaters.set(composer, localMap, ComposeNodeSetters.setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs, so an unchanged item does not rewrite it.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.appsflyer.internal.i_2.o(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, materialized, ComposeNodeSetters.setModifier)

                    val textPadding = 14f
                    val titleModifier = com.bumptech.glide.d_2.h0(modifier, textPadding, 15.5f, textPadding, 0f, 8)
                    val title = StringResources.stringResource(2131952390, 6, composer)
                    val labelStyle = AppTextStyles.labelStyle
                    val titleSize = android.support.v4.media.session.a_2.o(12)
                    // Both small labels use the primary color at half alpha, while the value texts
                    // use a fixed ARGB color.
                    val baseColor = Color.primary
                    TextComposable.render(
                        title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            labelStyle, Color.withAlpha(0.5f, baseColor), titleSize, null, null, 0L,
                            null, null, 3, 0L, null, null, null, 16744444
                        ),
                        composer, 0, 0, 65532
                    )

                    val gap = 2f
                    val designedForModifier = com.bumptech.glide.d_2.h0(modifier, textPadding, gap, textPadding, 0f, 8)
                    // A null anywhere along boost, details or designedFor shows an empty string
                    // instead of failing.
                    val s_1 = data.boost()?.details()?.designedFor() ?: ""
                    // Reading viewState.value here ties this item to that state. With serviceName
                    // yoga, the tag becomes fnnf_service=yoga_designed_for.
                    val tag_1 = "fnnf_service=" + viewState.value.serviceName + "_designed_for"
                    val contentStyle = AppTextStyles.contentStyle
                    val designedForSize = android.support.v4.media.session.a_2.o(16)
                    ComposeUtils.taggedText(
                        s_1, tag_1, designedForModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            contentStyle, ColorFactory.fromArgb(4279372858L), designedForSize, null, null, 0L,
                            null, null, 0, 0L, null, null, null, 16777212
                        ),
                        null, composer, 0, 0, 393208
                    )

                    // Placed between the two label-and-text pairs, using the same fixed color as
                    // the card.
                    com.bumptech.glide.f_2.a(
                        com.bumptech.glide.d_2.h0(modifier, textPadding, 20.5f, textPadding, 0f, 8),
                        ColorFactory.fromArgb(4293848814L), 0f, 0f, composer, 48, 12
                    )

                    val resultsTitleModifier = com.bumptech.glide.d_2.h0(modifier, textPadding, 19f, textPadding, 0f, 8)
                    val s = StringResources.stringResource(2131952393, 6, composer)
                    val resultsTitleSize = android.support.v4.media.session.a_2.o(12)
                    TextComposable.render(
                        s, resultsTitleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            labelStyle, Color.withAlpha(0.5f, baseColor), resultsTitleSize, null, null, 0L,
                            null, null, 0, 0L, null, null, null, 16777212
                        ),
                        composer, 0, 0, 65532
                    )

                    val resultsModifier = com.bumptech.glide.d_2.h0(modifier, textPadding, gap, textPadding, 16f, 0)
                    // Uses the same null fallback for the results text, and its tag ends in
                    // _results.
                    val s_2 = data.boost()?.details()?.results() ?: ""
                    val tag_2 = "fnnf_service=" + viewState.value.serviceName + "_results"
                    val resultsSize = android.support.v4.media.session.a_2.o(16)
                    ComposeUtils.taggedText(
                        s_2, tag_2, resultsModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            contentStyle, ColorFactory.fromArgb(4279372858L), resultsSize, null, null, 0L,
                            null, null, 0, 0L, null, null, null, 16777212
                        ),
                        null, composer, 0, 0, 393208
                    )
                    // Closes the column whose node began at startReusableNode; every child emitted
                    // above sits inside it.
                    composer.end(true)
                } else {
                    // Taken when shouldExecute declines, leaving the previously composed card in
                    // place.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val itemScope = receiver as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                Intrinsics.checkNotNullParameter(itemScope, "${'$'}this${'$'}item")
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Passed to h0 as the second and fourth arguments, as in the card branch,
                    // before the result is wrapped with 1.0f.
                    val borderRadius = 42f
                    val rowModifier = androidx.compose.foundation.layout.d_2.c(
                        com.bumptech.glide.d_2.h0(ModifierCompanion.instance, borderRadius, 3f, borderRadius, 0f, 8),
                        1.0f
                    )
                    val alignment = Alignment.boxAlignment
                    val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(rowModifier, alignment)
                    // A missing boost or name renders an empty string, and the tag suffix here is
                    // _boost_name.
                    val s_2 = data.boost()?.name() ?: ""
                    val tag_2 = "fnnf_service=" + viewState.value.serviceName + "_boost_name"
                    val contentStyle = AppTextStyles.contentStyle
                    val nameSize = android.support.v4.media.session.a_2.o(38)
                    ComposeUtils.taggedText(
                        s_2, tag_2, alignedModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            contentStyle, Color.primary, nameSize, null, null, 0L,
                            null, null, 3, 0L, null, null, null, 16744444
                        ),
                        null, composer, 0, 0, 393208
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Both kinds return Unit, including the skipped path.
        return Unit
    }
}
