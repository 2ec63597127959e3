// Library names: Okio's BufferedSource, Source, Buffer and Timeout under the package of io.peek.PeekSource (Okio's own
// peek source, an internal class merged into the app); getBuffer() = BufferedSource.buffer as Java callers name it.
package io.peek

typealias BufferedSource = okio.BufferedSource
typealias Source = okio.Source
typealias Buffer = okio.Buffer
typealias Timeout = okio.Timeout

fun okio.BufferedSource.getBuffer(): okio.Buffer = buffer
