/*
 * Thread factory whose kind picks the thread: kind 0 names it action-sync and changes its
 * priority, and any other kind uses a fixed audio-release name with no priority change.
 */
package app.sync;

import android.os.Process;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(() -> {
                    // This is set inside the new thread because Process.setThreadPriority applies
                    // to the calling thread.
                    Process.setThreadPriority(-2);
                    runnable.run();
                }, "action-sync");
                return thread;
            default:
                return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
        }
    }
}
