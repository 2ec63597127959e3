// Library name: media.Listener is Media3's Player.Listener (PlayerDelegate, the merged player, listens as one).
package media

typealias Listener = androidx.media3.common.Player.Listener
