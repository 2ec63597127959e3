// Library names: ConstraintLayout for Compose's layout state under the short names that app.util7's
// importers use (as b2.r_2 / b2.n_2): r_2 Measurer, n_2 ConstraintSetForInlineDsl, whose d is knownDirty
// (ToggleAction marks the inline constraint set dirty after flipping its flag: `import app.util7.d`).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.util7

typealias r_2 = androidx.constraintlayout.compose.Measurer
typealias n_2 = androidx.constraintlayout.compose.ConstraintSetForInlineDsl

var androidx.constraintlayout.compose.ConstraintSetForInlineDsl.d: Boolean
    get() = knownDirty
    set(value) { knownDirty = value }
