// Library names: Compose foundation's LazyListScope.items(count, key, contentType, itemContent) under the short name b
// that compiled code calls with a compiled content lambda (`import s0.b`; MultiCaseLambda kind 6).
package s0

import androidx.compose.foundation.lazy.LazyListScope
import app.main.actions.items

fun LazyListScope.b(count: Int, key: Any?, contentType: Any?, content: Any) = items(count, key, contentType, content)
