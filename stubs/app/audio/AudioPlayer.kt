// Library name: the app's sound and music player is Media3's ExoPlayer.
package app.audio

typealias AudioPlayer = androidx.media3.exoplayer.ExoPlayer
