// Library name: Compose's LayoutCoordinates under the short name w1.x_2 (app.actions.ActionDispatcher kind 1).
package w1

typealias x_2 = androidx.compose.ui.layout.LayoutCoordinates
