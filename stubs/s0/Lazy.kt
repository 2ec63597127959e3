// Library name: Compose foundation's LazyListState (androidx.compose.foundation.lazy) under the short name s0.s.
package s0

typealias s = androidx.compose.foundation.lazy.LazyListState
