// Library names: painterResource and Image under the name that images importers use (see image/Images.kt).
package images

typealias Images = image.Images

/** painterResource and Image under the name ImageComposables (painterResource(id, changed, composer), image(...)). */
typealias ImageComposables = image.Images
