// Library names: Coil's ImageRequest under the renamed package imageloading.
package imageloading

typealias ImageRequest = coil.request.ImageRequest
