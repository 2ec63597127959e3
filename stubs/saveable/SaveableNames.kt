// Library names: saveable.SearchResult is runtime-saveable's SaveableStateRegistry, saveable.ContextMenuArea its
// SaveableStateHolder (the parent registry and the wrapped holder that foundation's LazySaveableStateHolder is made from).
package saveable

typealias SearchResult = androidx.compose.runtime.saveable.SaveableStateRegistry
typealias ContextMenuArea = androidx.compose.runtime.saveable.SaveableStateHolder
