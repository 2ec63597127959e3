// Library names: Compose's DrawScope and its default Fill style under the names app.drawing's importers use
// (the members the compiled draw blocks call are drawing's: import drawing.size, drawContext, canvas, drawRoundRect).
package app.drawing

typealias DefaultDrawOptions = drawing.DefaultDrawOptions
