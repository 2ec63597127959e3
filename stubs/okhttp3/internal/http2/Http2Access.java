// Library names: OkHttp's Http2Connection internals (Kotlin-internal, or private/synthetic: read by reflection) that the merged
// settings tasks of app.compose3.LambdaDispatcher (kinds 17-19) read; Java reaches them under their JVM names.
package okhttp3.internal.http2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import okhttp3.internal.concurrent.TaskQueue;

public final class Http2Access {
    private Http2Access() {}

    public static Http2Connection.Listener listener(Http2Connection connection) {
        return connection.getListener$okhttp();
    }

    public static String connectionName(Http2Connection connection) {
        return connection.getConnectionName$okhttp();
    }

    public static Map<Integer, Http2Stream> streams(Http2Connection connection) {
        return connection.getStreams$okhttp();
    }

    public static TaskQueue settingsListenerQueue(Http2Connection connection) {
        return (TaskQueue) read(Http2Connection.class, "settingsListenerQueue", connection);
    }

    public static void close(Http2Connection connection, ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        connection.close$okhttp(connectionCode, streamCode, cause);
    }

    public static Http2Connection outer(Http2Connection.ReaderRunnable runnable) {
        return (Http2Connection) read(Http2Connection.ReaderRunnable.class, "this$0", runnable);
    }

    // A private or synthetic field (javac can't name synthetic members).
    private static Object read(Class<?> type, String name, Object owner) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setWriteBytesMaximum(Http2Stream stream, long value) {
        stream.setWriteBytesMaximum$okhttp(value);
    }
}
