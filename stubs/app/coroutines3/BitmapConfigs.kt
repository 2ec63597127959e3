// Stands in for Coil's internal utilities object (coil.util), which app.image.UriCacheKeyGenerator's compiled code loads
// before it reads the configuration's night-mode bits; nothing of it is read.
package app.coroutines3

object BitmapConfigs
