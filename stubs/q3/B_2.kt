// Library name: q3.B_2 is Media3's ExoPlayer as compiled code names its implementation (Kotlin callers).
package q3

typealias B_2 = androidx.media3.exoplayer.ExoPlayer
