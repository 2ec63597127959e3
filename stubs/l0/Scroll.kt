// Library name: Compose foundation's ScrollState (androidx.compose.foundation) under the short name l0.h0_2;
// a constructor call h0_2(initial) builds it.
package l0

typealias h0_2 = androidx.compose.foundation.ScrollState
