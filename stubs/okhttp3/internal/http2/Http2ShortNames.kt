// Library names: OkHttp's HTTP/2 members under the short names that compiled code calls (app.compose3.LambdaDispatcher
// kinds 17-19, the connection's stream and settings tasks): Http2Connection a listener, b streams, c connectionName,
// u0 writer, p0 peerSettings, X settingsListenerQueue, i(code, code, e) close; ReaderRunnable's this$0 its connection;
// Listener b onStream, a onSettings; Http2Stream c close, e writeBytesMaximum; Settings b merge, a() initial window
// size; Http2Writer i applyAndAckSettings; Platform.b = Platform.get(), j log. `import okhttp3.internal.http2.*`.
package okhttp3.internal.http2

import java.io.IOException
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.platform.Platform

val Http2Connection.a: Http2Connection.Listener get() = Http2Access.listener(this)
val Http2Connection.b: MutableMap<Int, Http2Stream> get() = Http2Access.streams(this)
val Http2Connection.c: String get() = Http2Access.connectionName(this)
val Http2Connection.u0: Http2Writer get() = writer
var Http2Connection.p0: Settings
    get() = peerSettings
    set(value) { peerSettings = value }
val Http2Connection.X: TaskQueue get() = Http2Access.settingsListenerQueue(this)
fun Http2Connection.i(connectionCode: ErrorCode, streamCode: ErrorCode, cause: IOException?) =
    Http2Access.close(this, connectionCode, streamCode, cause)

val Http2Connection.ReaderRunnable.`this$0`: Http2Connection get() = Http2Access.outer(this)

fun Http2Connection.Listener.b(stream: Http2Stream) = onStream(stream)
fun Http2Connection.Listener.a(connection: Http2Connection, settings: Settings) = onSettings(connection, settings)

fun Http2Stream.c(code: ErrorCode, cause: IOException?) = close(code, cause)
var Http2Stream.e: Long
    get() = writeBytesMaximum
    set(value) = Http2Access.setWriteBytesMaximum(this, value)

fun Settings.b(other: Settings) = merge(other)
fun Settings.a(): Int = initialWindowSize

fun Http2Writer.i(settings: Settings) = applyAndAckSettings(settings)

val Platform.Companion.b: Platform get() = get()
fun Platform.j(message: String, level: Int, t: Throwable?) = log(message, level, t)
