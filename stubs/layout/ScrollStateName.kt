// Library name: the lazy list's scroll state as com.bumptech.glide.f_2 imports it from `layout` (f_2.L, scrollDistanceToPercent:
// its three callers, the workout detail and the boost recipe pages, hand it their LazyListState).
package layout

typealias ScrollState = androidx.compose.foundation.lazy.LazyListState
