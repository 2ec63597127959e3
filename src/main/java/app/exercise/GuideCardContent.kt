/*
 * Draws a padded card holding four guide steps inside one layout node. content first records
 * whether each padding changed, then either skips the whole group or builds the node. When it
 * builds, it creates or reuses the node, applies a measure policy from AlignmentRegistry.top and
 * Alignment.start, sets locals, the key hash and the padded modifier, and then emits four
 * CalendarScreen.guideStep calls in order. These composer calls must keep their sequence, because
 * the setters and the closing end(true) pair with the node opened by startReusableNode.
 */
package app.exercise

import coil.request.currentContext
import coil.request.end
import coil.request.shouldExecute
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import app.ui2.StringResources
import com.appsflyer.internal.i_2
import ui.card.PaddedCardContent
import layout.AlignmentRegistry
import ui.layout.HandlerHolder
import ui.modifier.Alignment
import ui.modifier.ComposedModifierKt
import androidx.compose.ui.Modifier
import ui.node.ComposeNodeSetters
import androidx.compose.runtime.Composer
import ui.runtime.Updater
import androidx.compose.ui.unit.Dp

class GuideCardContent : PaddedCardContent {
    override fun content(
        paddingTop: Dp,
        paddingLeft: Dp,
        paddingRight: Dp,
        paddingBottom: Dp,
        composer: Composer,
        flags: Int?
    ): Any {
        var flags = flags
        var pt = paddingTop.value
        var pl = paddingLeft.value
        var pr = paddingRight.value
        var pb = paddingBottom.value

        // flags must not be null, or !! throws. Bits 16 and 32 hold the top padding's state: if
        // neither is set, the composer is asked, and a changed value sets 32 while an unchanged
        // one sets 16. The next three checks do the same for left (128/256), right (1024/2048) and
        // bottom (8192/16384).
        if (flags!! and 48 == 0) {
            flags = flags or if (composer.changed(pt)) 32 else 16
        }
        if (flags and 384 == 0) {
            flags = flags or if (composer.changed(pl)) 256 else 128
        }
        if (flags and 3072 == 0) {
            flags = flags or if (composer.changed(pr)) 2048 else 1024
        }
        if (flags and 24576 == 0) {
            flags = flags or if (composer.changed(pb)) 16384 else 8192
        }

        // 74896 is 16+128+1024+8192+65536, so the masked value equals it only when all four
        // paddings are marked unchanged, bit 65536 is set and bit 0 is clear. In that case the
        // second argument is false. When shouldExecute returns false, the group is skipped.
        if (composer.shouldExecute(flags and 1, flags and 74897 != 74896)) {
            // The caller's paddings are passed with 32 added to top and right and 45 added to
            // bottom; for example, top 8, left 0, right 0 and bottom 0 become 40, 0, 32 and 45.
            val innerPadding = a_2.l(
                d_2.c(
                    Modifier,
                    1.0f
                ),
                pt + 32,
                pl,
                pr + 32,
                pb + 45
            )
            val boxMeasurePolicy =
                HandlerHolder.measurePolicy(AlignmentRegistry.top, Alignment.start, composer, 0)
            // compoundKeyHash is an Int, so hashCode returns that same number.
            val hash = composer.compoundKeyHash.hashCode()
            val context = composer.currentContext()
            val composedModifier = ComposedModifierKt.materialize(
                composer,
                innerPadding
            )
            val factory = ComposeNodeSetters.nodeFactory
            // Create or reuse the layout node, then apply policy, locals, key hash and modifier.
            composer.startReusableNode()
            // The first composition creates a new node from the factory, and later passes reuse
            // the node already in the slot table.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(
                composer,
                boxMeasurePolicy,
                ComposeNodeSetters.setMeasurePolicy
            )
            Updater.set(
                composer,
                context,
                ComposeNodeSetters.setLocalMap
            )
            val function22 = ComposeNodeSetters.setKeyHash
            // The key hash is written only on first insertion or when the remembered value differs
            // from the current hash, so an unchanged hash is not written again.
            if (composer.inserting || composer.rememberedValue() != hash) {
                i_2.o(
                    hash,
                    composer,
                    hash,
                    function22
                )
            }
            Updater.set(
                composer,
                composedModifier,
                ComposeNodeSetters.setModifier
            )
            // Each of the four steps builds its modifier from identical arguments, so all steps
            // get the same spacing.
            val padding = a_2.m(
                Modifier,
                0.0f,
                28f,
                0.0f,
                0.0f,
                13
            )
            // The same format resource is filled with the step number: 1 here, and 2, 3 and 4 in
            // the later steps. Only the second string and the drawable id change between steps.
            val stringResource = StringResources.stringResourceWithArgs(
                2131951884,
                arrayOf<Any>(1),
                composer
            )
            val stringResource2 =
                StringResources.stringResource(2131951880, 6, composer)
            CalendarScreen.guideStep(
                3078,
                composer,
                padding,
                2131231141,
                stringResource,
                stringResource2
            )
            val padding2 = a_2.m(
                Modifier,
                0.0f,
                28f,
                0.0f,
                0.0f,
                13
            )
            val stringResource3 = StringResources.stringResourceWithArgs(
                2131951884,
                arrayOf<Any>(2),
                composer
            )
            val stringResource4 =
                StringResources.stringResource(2131951882, 6, composer)
            CalendarScreen.guideStep(
                3078,
                composer,
                padding2,
                2131231142,
                stringResource3,
                stringResource4
            )
            val padding3 = a_2.m(
                Modifier,
                0.0f,
                28f,
                0.0f,
                0.0f,
                13
            )
            val stringResource5 = StringResources.stringResourceWithArgs(
                2131951884,
                arrayOf<Any>(3),
                composer
            )
            val stringResource6 =
                StringResources.stringResource(2131951883, 6, composer)
            CalendarScreen.guideStep(
                3078,
                composer,
                padding3,
                2131231143,
                stringResource5,
                stringResource6
            )
            val padding4 = a_2.m(
                Modifier,
                0.0f,
                28f,
                0.0f,
                0.0f,
                13
            )
            val stringResource7 = StringResources.stringResourceWithArgs(
                2131951884,
                arrayOf<Any>(4),
                composer
            )
            val stringResource8 =
                StringResources.stringResource(2131951881, 6, composer)
            CalendarScreen.guideStep(
                3078,
                composer,
                padding4,
                2131231144,
                stringResource7,
                stringResource8
            )
            // This closes the node opened by startReusableNode; it must come after all four steps
            // so that they become its children.
            composer.end(true)
        } else composer.skipToGroupEnd()

        return kotlin.Unit
    }
}
