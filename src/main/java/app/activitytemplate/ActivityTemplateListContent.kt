/*
 * Builds the template list inside a lazy list. First comes a header item made from the template
 * config and the retry callback. Then comes one item per entry of items, keyed and typed by
 * lambdas over that list and rendered by EntrySource. Last comes a footer made from the config. An
 * empty items list leaves only the header and the footer.
 */
package app.activitytemplate

import boxlayout.IndexKeyLambda
import composablelambdas.ComposableLambdaHolder
import kotlinx.coroutines.CoroutineScope
import headers.HeaderLambda
import lazylists.itemDefault
import lazylists.items
import listlambdas.FooterLambda
import listlambdas.ItemKeyLambda
import listlambdas.ItemTypeLambda
import androidx.compose.foundation.lazy.LazyListScope
import activity.template.ActivityTemplateConfig
import viewmodels.TemplateViewModel
import androidx.compose.runtime.State

class ActivityTemplateListContent(
    @JvmField val items: List<*>,
    @JvmField val templateGroup: ActivityTemplateConfig,
    @JvmField val onRetry: () -> Unit,
    @JvmField val columns: Int,
    @JvmField val showHeader: Boolean,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val navigator: CoroutineScope,
    @JvmField val viewModel: TemplateViewModel,
    listState: State<Any?>,
    @JvmField val onScroll: (Any?) -> Unit
) : (LazyListScope) -> Unit {
    @JvmField
    val listState: State<Any?> = listState

    override fun invoke(scope: LazyListScope) {
        val group = templateGroup
        val header = HeaderLambda(17, group, onRetry)
        itemDefault(scope, null, ComposableLambdaHolder(-1232363715, header, true), 3)
        val indexKey = IndexKeyLambda(1)
        val list = items
        val size = list.size
        val keyLambda = ItemKeyLambda(16, indexKey, list)
        val typeLambda = ItemTypeLambda(24, list)
        // Every row shares the same callbacks, coroutine scope, view model and listState passed in
        // here.
        val entry = EntrySource(list, list, group, columns, showHeader, onSelect, navigator, viewModel, listState, onScroll)
        // The item count is read from the list when this runs, so a later change to the list needs
        // a new invocation to be reflected.
        scope.items(size, keyLambda, typeLambda, ComposableLambdaHolder(2039820996, entry, true))
        val footer = FooterLambda(group, 11)
        itemDefault(scope, null, ComposableLambdaHolder(-476747994, footer, true), 3)
    }
}
