package app.common

/**
 * Constraint blocks placed from a reference (app.guide3 BmiResultContent 16, SliderItemContent 17/18): the same
 * (reference, case) blocks as app.auth.form.ConstrainAsSpec (16 beside the reference, 17 under it, 18 end to its end).
 */
typealias ReferenceConstraints = app.auth.form.ConstrainAsSpec
