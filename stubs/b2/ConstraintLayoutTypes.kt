// Library names: ConstraintLayout for Compose's layout state as compiled code holds it: r_2 Measurer,
// ConstraintLayoutScope, n_2 ConstraintSetForInlineDsl (the three that an inline ConstraintLayout remembers).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package b2

typealias r_2 = androidx.constraintlayout.compose.Measurer
typealias n_2 = androidx.constraintlayout.compose.ConstraintSetForInlineDsl
