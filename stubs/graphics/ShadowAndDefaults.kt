// Library names under graphics: Compose's text Shadow (app.dispatch2.ArgumentDispatcher restores a span
// style's shadow through the text savers), and GraphicsHelpers (a packed colour, the rectangle shape) as GraphicsDefaults
// (app.pricing.ui.ScreenLambda).
package graphics

typealias GraphicsDefaults = GraphicsHelpers
