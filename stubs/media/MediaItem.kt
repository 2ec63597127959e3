// Library name: media.MediaItem is Media3's MediaItem (MediaItem.fromUri through the alias).
package media

typealias MediaItem = androidx.media3.common.MediaItem
typealias MediaItems = androidx.media3.common.MediaItem
