// Library names: corner shapes under the name that shape importers use (see shapes/CornerShapes.kt).
package shape

typealias CornerShapes = shapes.CornerShapes
