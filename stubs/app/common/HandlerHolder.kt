package app.common

// kotlin.Triple (the hue, saturation and value that TrackList computes).
typealias HandlerHolder<A, B, C> = Triple<A, B, C>
