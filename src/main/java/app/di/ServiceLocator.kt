/*
 * Holds the app's shared singletons as lazy fields, so each one is built on first read and then
 * reused. Fields backed by indices 25 to 29 come from SingletonProvider, and the media fields come
 * from ProviderFactory. Reading one field can build others: mediaSourceFactory pulls in
 * cacheDataSourceFactory, which pulls in httpDataSourceFactory and downloadCache. Values are
 * stored as Any and cast where they are read.
 */
package app.di

import android.app.Application
import component.AppComponent
import app.provider.SingletonProvider as CoreProviderFactory
import java.io.File
import workout.WorkoutAppImpl
import workoutapp.WorkoutAppHolder
import androidx.media3.database.DatabaseProvider
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource

object ServiceLocator {

    /**
     * Null until something assigns it.
     */
    @JvmField
    var appComponent: AppComponent? = null

    /**
     * Kotlin's default lazy is synchronized, so each initializer runs once even with concurrent
     * first reads.
     */
    @JvmField
    val applicationLazy = lazy(CoreProviderFactory(25))

    @JvmField
    val cacheDirectory = lazy(CoreProviderFactory(26))

    @JvmField
    val downloadDirectory = lazy(CoreProviderFactory(27))

    @JvmField
    val databaseProvider = lazy(CoreProviderFactory(28))

    /**
     * The one Cache shared by playback reads and by the DownloadManager.
     */
    @JvmField
    val downloadCache = lazy(CoreProviderFactory(29))

    /** The player's database provider (provider 28), where the download cache keeps its index. */
    val exoplayerDb: DatabaseProvider
        get() = databaseProvider.value as DatabaseProvider

    @JvmField
    val httpDataSourceFactory = lazy(ProviderFactory(0))

    @JvmField
    val cacheDataSourceFactory = lazy(ProviderFactory(1))

    @JvmField
    val mediaSourceFactory = lazy(ProviderFactory(2))

    /**
     * Holds the DownloadTracker built by index 3.
     */
    @JvmField
    val mediaDownloadHelper = lazy(ProviderFactory(3))

    /** The player session that the main page prepares the recommended activity on. */
    @JvmField
    val playerSession = lazy { PlayerSession() }

    /** The workout app that the application sets at start; throws while it is not set. */
    val workoutApp: WorkoutAppImpl
        get() = WorkoutAppHolder.workoutApp as WorkoutAppImpl

    val app: Application
        get() = application()

    /** The app's files directory (provider 26). */
    val filesDir: File
        get() = cacheDirectory.value as File

    /**
     * Casts on each call; the underlying value is built only once.
     */
    fun application(): Application = applicationLazy.value as Application

    /**
     * Not cached: each call builds a new player. Every player still reads media through the shared
     * cache-backed source factory.
     */
    fun createPlayer(): ExoPlayer {
        val application = application()
        val sourceFactory = mediaSourceFactory.value as MediaSource.Factory
        val renderersFactory = q3.d_2(application, 1)
        val sourceFactorySupplier = C3.t(sourceFactory, 2)
        val builder = q3.n_2(application, renderersFactory, sourceFactorySupplier)
        val selectorApplication = application()
        val trackSelector = q3.l_2(selectorApplication)
        trackSelector.c = true
        builder.c(trackSelector)
        // Check the buffer duration constraints.
        q3.k_2.a(1000, "bufferForPlaybackMs", "0", 0)
        // The literal pairs satisfy each check: minBufferMs 50000 is at least 1000 and at least
        // 2000, and maxBufferMs 50000 equals minBufferMs.
        q3.k_2.a(2000, "bufferForPlaybackAfterRebufferMs", "0", 0)
        q3.k_2.a(50000, "minBufferMs", "bufferForPlaybackMs", 1000)
        q3.k_2.a(50000, "minBufferMs", "bufferForPlaybackAfterRebufferMs", 2000)
        q3.k_2.a(50000, "maxBufferMs", "minBufferMs", 50000)
        val allocator = G3.e_2()
        builder.b(q3.k_2(allocator))
        return builder.a()
    }
}
