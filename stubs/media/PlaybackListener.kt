package media

/** Library name: Media3's player listener. */
typealias PlaybackListener = androidx.media3.common.Player.Listener
