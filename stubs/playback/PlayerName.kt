// Library name: playback.Player is Media3's Player (as account.login.ComposeLambda's player effect reads it).
package playback

typealias Player = androidx.media3.common.Player
