// Library names: painterResource and Image under the name that images importers use (see image/Images.kt).
package images

typealias Images = image.Images

/** Coil's ImageLoader.Builder (layout.DispatchFunction1 kind 10 builds the prefetch loader with it). */
typealias ImageLoaderBuilder = coil.ImageLoader.Builder

/** painterResource and Image under the name ImageComposables (painterResource(id, changed, composer), image(...)). */
typealias ImageComposables = image.Images
