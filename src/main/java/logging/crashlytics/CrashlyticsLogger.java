package logging.crashlytics;

import android.util.Log;

import records.LogRecord;

public final class CrashlyticsLogger implements LogSink {

    /**
     * Level 3 is Log.DEBUG, checked under the FirebaseCrashlytics tag.
     */
    @Override
    public final void log(LogRecord record) {
        // Only the level check is left; nothing is written.
        Log.isLoggable("FirebaseCrashlytics", 3);
    }
}
