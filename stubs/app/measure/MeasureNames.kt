// Library names: Compose's Measurable (MeasurableNode) and MeasureScope (MeasureContext) as app.screens.MultiLambda kind 12
// measures its child.
package app.measure

typealias MeasurableNode = androidx.compose.ui.layout.Measurable
typealias MeasureContext = androidx.compose.ui.layout.MeasureScope
