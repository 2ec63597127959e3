// Library name: foundation-layout's BoxWithConstraintsScope under its short name (the scope that compiled
// BoxWithConstraints content receives).
package androidx.compose.foundation.layout

typealias c_2 = BoxWithConstraintsScope
