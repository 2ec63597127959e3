// Library name: Compose's Path.Direction under the name graphics.AndroidPath's copy gives it (ActionHandler.CounterClockwise).
package graphics

typealias ActionHandler = androidx.compose.ui.graphics.Path.Direction
