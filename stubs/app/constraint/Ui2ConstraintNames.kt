// Library names: constraintlayout-compose's inline ConstraintLayout parts under the app.constraint names that
// app.ui2.ComposeUtils uses: its measurer (Measurer, internal there: typed by its public DesignInfoProvider side)
// and the constraint set of the inline DSL (ConstraintSetForInlineDsl, internal: typed as a ConstraintSet).
package app.constraint

typealias LayoutMeasurer = androidx.constraintlayout.compose.DesignInfoProvider
typealias ConstraintSetHolder = androidx.constraintlayout.compose.ConstraintSet
