// Library names: Compose foundation's CircleShape and RoundedCornerShape(dp) (shapes.CornerShapes) under the name
// app.workout2.WorkoutItemContent imports from shape.
package shape

typealias DefaultShape = shapes.CornerShapes
