// Library names: foundation's LazyListScope under the name app.activitytemplate.ActivityTemplateListContent imports from
// lazylists, with its item(key, contentType, content) and items(count, key, contentType, itemContent) in compiled form
// (the content a ComposableLambda; a set bit of the mask leaves key (1) or contentType (2) at its default, null).
package lazylists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** LazyListScope.item$default(scope, key, content, mask): Kotlin can't name an interface's static default caller. */
@Suppress("UNCHECKED_CAST")
fun itemDefault(scope: LazyListScope, key: Any?, content: ComposableLambda, mask: Int) =
    scope.item(if (mask and 1 != 0) null else key, null) { content.invoke(this, currentComposer, 0) }

@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: ComposableLambda) =
    items(count, key as ((Int) -> Any)?, contentType as (Int) -> Any?, { index -> itemContent.invoke(this, index, currentComposer, 0) })
