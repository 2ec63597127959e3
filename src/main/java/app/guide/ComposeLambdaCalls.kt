package app.guide

import M0.callComposable
import androidx.compose.runtime.Composer
import app.achievement.ui.AchievementRecord
import app.achievement.ui.ItemAdapter

/*
 * Composables that app.guide.ComposeLambda calls in compiled form (composer and changed flags last) and that their
 * classes hold only in source form, written beside their caller.
 */

/** Kind 26: one achievement row of the list is the adapter's renderItem (the same item and click; step 1). */
@Suppress("UNUSED_PARAMETER")
internal fun ItemAdapter.achievementItem(item: AchievementRecord, onClick: (Any?) -> Unit, composer: Composer, changed: Int) =
    composer.callComposable { renderItem(item, onClick) }
