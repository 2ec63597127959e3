// Library name: androidx.compose.foundation.gestures.FlingBehavior as com.bumptech.glide.f_2 imports it.
package fling

typealias FlingBehavior = androidx.compose.foundation.gestures.FlingBehavior
