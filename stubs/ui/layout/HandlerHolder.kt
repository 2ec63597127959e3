// Library name: foundation's column measure policy in compiled form (layout.ColumnPolicies: measurePolicy(arrangement,
// alignment, composer, changed)) under the name app.exercise.GuideCardContent imports from ui.layout.
package ui.layout

typealias HandlerHolder = layout.ColumnPolicies
