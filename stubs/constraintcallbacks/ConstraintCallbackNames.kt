// Library names: the lambdas of constraintlayout-compose's inline ConstraintLayout (its measure policy, the helpers-changed
// action, the design-info semantics; stand-ins in app.constraintui) under the constraintcallbacks names that
// app.activitytemplate.ActivityTemplateFragment2 uses.
package constraintcallbacks

typealias MeasurePolicyLambda = app.constraintui.ConstraintMeasureRule
typealias RemeasureLambda = app.constraintui.InvalidateAction
typealias SemanticsLambda = app.constraintui.SemanticsBlock
