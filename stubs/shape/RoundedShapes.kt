// Library name: RoundedCornerShape(dp) under the name shape.RoundedShapes (the same as shapes.RoundedShapes).
package shape

typealias RoundedShapes = shapes.RoundedShapes
