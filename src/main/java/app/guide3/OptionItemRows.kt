/*
 * Renders one row of a lazy option list from its index: the item at that index is mapped to an
 * icon and a label, then drawn as an InfoRow whose click hands the item back. The kind fixed at
 * construction decides how items are read: kind 0 treats each as an InjuredAreaSet, any other kind
 * as a ChoiceKind.
 */
package app.guide3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.guide2.InfoRow
import M0.callComposable
import model.ChoiceKind
import model.InjuredAreaSet

/**
 * One row of the guide's option lists in compiled form (BadgeListBuilder's item content, items[index]):
 * kind 0 an InjuredAreaSet row as OptionItemContent draws it, any other kind a ChoiceKind row as
 * ChoiceKindItemContent draws it (the same icons and labels); a row is selected when its item is in selected.
 */
class OptionItemContent(
    private val items: List<Any?>,
    private val selected: Set<Any>,
    private val enabled: Boolean,
    private val onSelect: (Any?) -> Unit,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * The lazy list calls this with each visible index, which must lie within items or the lookup
     * throws.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        composer.callComposable { Row(items[index]) }
    }

    @Composable
    private fun Row(item: Any?) {
        val icon: Int
        val label: String
        if (kind == 0) {
            // A kind-0 list holding anything but InjuredAreaSet values fails this cast; each
            // branch sets both icon and label.
            when (item as InjuredAreaSet) {
                InjuredAreaSet.ARM -> { icon = life.enerjoy.justfit.R.drawable.arm; label = stringResource(life.enerjoy.justfit.R.string.injured_arm) }
                InjuredAreaSet.BACK -> { icon = life.enerjoy.justfit.R.drawable.body; label = stringResource(life.enerjoy.justfit.R.string.injured_body) }
                InjuredAreaSet.BUTT -> { icon = life.enerjoy.justfit.R.drawable.butt; label = stringResource(life.enerjoy.justfit.R.string.injured_butt) }
                InjuredAreaSet.FOOT -> { icon = life.enerjoy.justfit.R.drawable.leg; label = stringResource(life.enerjoy.justfit.R.string.injured_leg) }
                InjuredAreaSet.HAND -> { icon = life.enerjoy.justfit.R.drawable.hand; label = stringResource(life.enerjoy.justfit.R.string.injured_hand) }
                InjuredAreaSet.HIP -> { icon = life.enerjoy.justfit.R.drawable.groin; label = stringResource(life.enerjoy.justfit.R.string.injured_groin) }
                InjuredAreaSet.ABDOMEN -> { icon = life.enerjoy.justfit.R.drawable.abdomen; label = stringResource(life.enerjoy.justfit.R.string.injured_abdomen) }
            }
        } else {
            val ordinal = (item as ChoiceKind).ordinal
            // Both tables are indexed by the ordinal, so their entry positions must follow
            // ChoiceKind's declaration order; an ordinal of 6 or more throws
            // ArrayIndexOutOfBoundsException.
            icon = intArrayOf(2131231134, 2131231136, 2131231135, 2131231137, 2131231133, 2131231132)[ordinal]
            label = stringResource(intArrayOf(2131951978, 2131951980, 2131951979, 2131951981, 2131951977, 2131951976)[ordinal])
        }
        // A row shows as selected when the item itself is in selected, so equal items share the
        // same state.
        InfoRow(Modifier, icon, label, item in selected, enabled) { onSelect(item) }
    }
}
