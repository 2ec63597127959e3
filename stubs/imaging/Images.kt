// Library names: painterResource and Image under the name that imaging importers use (see image/Images.kt).
package imaging

typealias Images = image.Images
