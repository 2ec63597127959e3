// Library name: foundation layout's Modifier.systemBarsPadding (layout.Layouts.insetsPadding) under the name
// app.activitytemplate.WorkoutScreenKt imports from layout.
package layout

typealias InsetsPadding = Layouts
