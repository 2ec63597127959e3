// Library name: foundation-layout's BoxWithConstraintsScope under its short name (the scope that compiled
// BoxWithConstraints content receives); b its constraints packed (`import androidx.compose.foundation.layout.b`).
package androidx.compose.foundation.layout

/** The scope's constraints packed as compiled code reads them (V1.a_2.h(b) is the max width). */
val BoxWithConstraintsScope.b: Long
    get() = V1.b_2.h(constraints.minWidth, constraints.maxWidth, constraints.minHeight, constraints.maxHeight)
