// Stands in for a Compose foundation modifier node (internal) whose draw app.db.query.DispatchFunction kind 18 invalidates.
package app.delegate.items

import androidx.compose.ui.Modifier

open class DelegateItem : Modifier.Node()
