// Library name: foundation's Image and painterResource in compiled form (image.Images: image, loadPainter) under the name ui.dialog.RatingDialogUi calls.
package image

typealias ImageComponents = Images
