/*
 * Fills a lazy list for two multi-select questions, injured body areas and ChoiceKind values. Each
 * item becomes an InfoRow with an icon and a localized label. A row is selected when its item is
 * in the given set, taps go to the callback, and enabled applies to all rows.
 */
package app.guide3

import life.enerjoy.justfit.R
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import components.InfoRow
import model.ChoiceKind
import model.InjuredAreaSet
import kotlin.NoWhenBranchMatchedException

/**
 * Some resources differ from the enum names: BACK uses the body icon and text, FOOT the leg ones,
 * and HIP the groin ones.
 */
fun LazyListScope.OptionItemContent(
    items: List<InjuredAreaSet>,
    selectedItems: Set<InjuredAreaSet>,
    enabled: Boolean,
    onItemClick: (InjuredAreaSet) -> Unit
) {
    // No key is passed, so rows are keyed by their position and row state follows the index when
    // the list order changes.
    items(items) { item ->
        InfoRow(
            modifier = Modifier,
            icon = when (item) {
                InjuredAreaSet.ARM -> (R.drawable.arm)
                InjuredAreaSet.BACK -> (R.drawable.body)
                InjuredAreaSet.BUTT -> (R.drawable.butt)
                InjuredAreaSet.FOOT -> (R.drawable.leg)
                InjuredAreaSet.HAND -> (R.drawable.hand)
                InjuredAreaSet.HIP -> (R.drawable.groin)
                InjuredAreaSet.ABDOMEN -> (R.drawable.abdomen)
            },
            content = when (item) {
                InjuredAreaSet.ARM -> stringResource(R.string.injured_arm)
                InjuredAreaSet.BACK -> stringResource(R.string.injured_body)
                InjuredAreaSet.BUTT -> stringResource(R.string.injured_butt)
                InjuredAreaSet.FOOT -> stringResource(R.string.injured_leg)
                InjuredAreaSet.HAND -> stringResource(R.string.injured_hand)
                InjuredAreaSet.HIP -> stringResource(R.string.injured_groin)
                InjuredAreaSet.ABDOMEN -> stringResource(R.string.injured_abdomen)
            },
            isSelected = item in selectedItems,
            enabled = enabled,
            onClick = { onItemClick(item) },

        )
    }
}

/**
 * Because the icon and label come from the ordinal, reordering or inserting ChoiceKind constants
 * changes the picture and text a row shows. An ordinal above 5 throws NoWhenBranchMatchedException
 * while that row is composed.
 */
fun LazyListScope.ChoiceKindItemContent(
    items: List<ChoiceKind>,
    selectedItems: Set<ChoiceKind>,
    enabled: Boolean,
    onItemClick: (ChoiceKind) -> Unit
) {
    items(items) { item ->
        // Icons and labels follow the declaration order of ChoiceKind
        InfoRow(
            modifier = Modifier,
            icon = when (item.ordinal) {
                // Icon and label for one ordinal are chosen in two separate when blocks, so both
                // tables must be changed together.
                0 -> 2131231134
                1 -> 2131231136
                2 -> 2131231135
                3 -> 2131231137
                4 -> 2131231133
                5 -> 2131231132
                else -> throw NoWhenBranchMatchedException()
            },
            content = when (item.ordinal) {
                0 -> stringResource(2131951978)
                1 -> stringResource(2131951980)
                2 -> stringResource(2131951979)
                3 -> stringResource(2131951981)
                4 -> stringResource(2131951977)
                5 -> stringResource(2131951976)
                else -> throw NoWhenBranchMatchedException()
            },
            isSelected = item in selectedItems,
            enabled = enabled,
            onClick = { onItemClick(item) },
        )
    }
}
