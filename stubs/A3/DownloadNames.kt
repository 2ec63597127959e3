// Library names under A3's short names for app.di.ProviderFactory's download kind: Media3's DownloadManager, whose
// internal fields the compiled setMaxParallelDownloads reaches (f the max parallel downloads, handed to the real
// setter, which counts and sends its own message; d that pending-message count, kept by the library, so it reads 0 and
// a write is dropped; b a main-thread handler where message 5 sets the max parallel downloads to arg1). w_2(2) stands
// in for the direct executor (Runnable::run) that the manager is given.
package A3

import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.offline.DownloadManager
import java.util.concurrent.Executor

class w_2(@JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}

var DownloadManager.f: Int
    get() = maxParallelDownloads
    set(value) { maxParallelDownloads = value }

var DownloadManager.d: Int
    get() = 0
    @Suppress("UNUSED_PARAMETER") set(value) {}

val DownloadManager.b: Handler
    get() = Handler(Looper.getMainLooper()) { message ->
        if (message.what == 5) maxParallelDownloads = message.arg1
        true
    }
