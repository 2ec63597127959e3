// Library name: lazy.LazyListState is Compose foundation's LazyListState (account's ComposeLambda kind 28's list).
package lazy

typealias LazyListState = androidx.compose.foundation.lazy.LazyListState
