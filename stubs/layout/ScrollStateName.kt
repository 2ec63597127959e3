// Library name: androidx.compose.foundation.ScrollState as com.bumptech.glide.f_2 imports it from `layout`.
package layout

typealias ScrollState = androidx.compose.foundation.ScrollState
