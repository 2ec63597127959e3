package app.constraint

/*
 * A ConstraintLayout's measure policy, helpers-change callback and semantics in compiled form under the names
 * app.guide3.UnitSettingsContent imports: the same (tracker, measurer, set, remeasure, kind), (remeasure, set, kind)
 * and (measurer, kind) classes as the settings sheet's Cf.c_2, Cf.d_2 and Cf.e_2, whose bodies do not depend on kind.
 */

typealias ConstraintLayoutPolicy = Cf.c_2
typealias ConstraintLayoutInvalidation = Cf.d_2
typealias ConstraintLayoutSemantics = Cf.e_2
