package app.tabs

import M0.callComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Two category tabs in compiled form (app.guide.ComposeLambda kind 19): a tab for each of [list]'s
 * entries (its text), and under them the selected tab's content, [firstContent] for the first tab
 * and [secondContent] for the others.
 */
@Suppress("UNUSED_PARAMETER")
fun categoryTabs(list: List<*>, firstContent: ComposableLambda, secondContent: ComposableLambda, composer: Composer, changed: Int) =
    composer.callComposable {
        var selected by rememberSaveable { mutableIntStateOf(0) }
        Column {
            if (list.isNotEmpty()) {
                TabRow(selectedTabIndex = selected.coerceAtMost(list.size - 1)) {
                    list.forEachIndexed { index, item ->
                        Tab(selected = index == selected, onClick = { selected = index }, text = { Text(item.toString()) })
                    }
                }
            }
            (if (selected == 0) firstContent else secondContent).invoke(currentComposer, 0)
        }
    }
