// Library names: Media3's Player, MediaItem and Timeline.Window under player's names; a MediaItem's local configuration
// as location, and a window's item as mediaEntry.
package player

val androidx.media3.common.MediaItem.location: androidx.media3.common.MediaItem.LocalConfiguration? get() = localConfiguration

val androidx.media3.common.Timeline.Window.mediaEntry: androidx.media3.common.MediaItem get() = mediaItem
