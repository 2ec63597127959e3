// Library names: a layout's measure policy and the multi-measure layout that the inline ConstraintLayout emits, in compiled
// form (app.measure.LayoutHost), under the measure names of app.activitytemplate.ActivityTemplateFragment2.
package measure

typealias LayoutComposables = app.measure.LayoutHost

// The same under app.guide3.ConstrainedBoxContent's names: its measure policy, and layout(...) the multi-measure layout.
typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
typealias BoxWithConstraintsHelper = app.measure.LayoutHost
