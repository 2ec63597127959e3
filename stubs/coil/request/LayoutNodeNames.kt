// Library names: Compose's MeasureScope and State under the renamed names that app.layout.BaseLayoutNode imports from
// coil.request (no Coil classes).
package coil.request

typealias MeasureScope = androidx.compose.ui.layout.MeasureScope

typealias ComposeState = androidx.compose.runtime.State<Any?>
