// Library name: Compose's Density (androidx.compose.ui.unit) under the name that app.helpers.AppUtils imports from units.
package units

typealias Density = androidx.compose.ui.unit.Density
