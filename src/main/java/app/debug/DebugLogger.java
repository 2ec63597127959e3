/*
 * Provides one process-wide logger, created lazily with double-checked locking on a volatile
 * field. Its constructor takes the shared LogSink, or creates it, under LogSink's class lock. The
 * four log methods format their message with Locale.ENGLISH only while enabled is true. Because
 * enabled starts false, they return at once by default. reset and flush do nothing.
 */
package app.debug;

import java.util.Locale;

public final class DebugLogger {
    public static volatile DebugLogger instance;

    public boolean enabled = false;
    public final LogSink sink;

    public DebugLogger() {
        LogSink shared;
        synchronized (LogSink.class) {
            if (LogSink.instance == null) {
                LogSink.instance = new LogSink(0);
            }
            shared = LogSink.instance;
        }
        sink = shared;
    }

    public static DebugLogger getInstance() {
        if (instance == null) {
            synchronized (DebugLogger.class) {
                if (instance == null) {
                    instance = new DebugLogger();
                }
            }
        }
        return instance;
    }

    public final void reset() {
        // Intentionally empty.
    }

    public final void logDebug(String message, Object... args){
        if(!enabled) return;
        // When enabled, a message that doesn't match its args throws IllegalFormatException from
        // here.
        String.format(Locale.ENGLISH, message, args);
    }

    public final void logInfo(String message, Object... args){
        if(!enabled) return;
        String.format(Locale.ENGLISH, message, args);
    }

    public final void logWarning(String message, Object... args){
        if(!enabled) return;
        String.format(Locale.ENGLISH, message, args);
    }

    public final void logError(String message, Object... args){
        if(!enabled) return;
        String.format(Locale.ENGLISH, message, args);
    }

    public final void flush() {
        // Intentionally empty.
    }
}
