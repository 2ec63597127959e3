// Library name: Compose foundation's LazyListState under the name layout.DispatchFunction1 kind 19 restores
// it by (its Saver's restore: first visible item index and scroll offset).
package scroll

typealias ScrollTarget = androidx.compose.foundation.lazy.LazyListState
