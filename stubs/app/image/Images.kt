// Library names: painterResource and Image under the name that app.image importers use (see image/Images.kt).
package app.image

typealias Images = image.Images
