// Library names: Compose painterResource and foundation Image (image.Images: loadPainter, drawImage) under the name
// that app.activitytemplate.WorkoutScreenKt imports from imaging.
package imaging

typealias ImageComposables = image.Images
