// A renamed library name: the rest page's player (app.pricing.ui.ScreenLambda hands it to the player view's factory and update blocks, which take a media3 Player).
package web

typealias Listener = androidx.media3.common.Player
