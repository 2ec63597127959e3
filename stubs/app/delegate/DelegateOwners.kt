// Stand in for Compose foundation's text modifier nodes (internal: the annotated-string and plain-string text nodes) as
// app.db.query.DispatchFunction kinds 12 and 13 reach them: clearing the text substitution ([callback]) and invalidating
// the node (app.delegate.helpers.DelegateHelper).
package app.delegate

import androidx.compose.ui.Modifier

open class DelegateOwnerA : Modifier.Node() {
    var callback: Any? = null
}

open class DelegateOwnerB : Modifier.Node() {
    var callback: Any? = null
}
