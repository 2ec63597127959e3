/*
 * Builds one object per integer index when invoked, so a single class can serve as the initializer
 * for many lazy values. ServiceLocator wraps indices 0 to 3 in lazy, and reading one can build the
 * others in a chain. Index 1 reads index 0's HTTP factory and the download cache, index 2 reads
 * index 1, and index 3 reads the cache, the database provider and both factories. Other indices
 * return shared values, preference handles, a Retrofit service or a database. Some run a side
 * effect and return Unit. Any index not listed, including a negative one, falls to the else branch
 * and returns the screen width in pixels.
 */
package app.di

import V1.*
import app.api.ApiService
import appcontext.AppContext
import database.ParrotDatabaseCallback
import app.backend.HttpClients
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.time.LocalTime
import life.enerjoy.parrot.db.ParrotDatabase
import media.MediaCallbacks
import C3.h
import downloads.DownloadTracker
import network.HttpResultCallAdapterFactory
import app.coroutines.LocalData
import app.coroutines.LocalRule
import app.coroutines.PushAlarmScheduler
import app.push2.DauPushNotifier
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.backend.ServerSettings
import app.preferences.SharedPrefs
import A3.b
import A3.d
import A3.f
import V8.a
import V8.b
import V8.h
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.DataSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.database.DatabaseProvider
import androidx.media3.exoplayer.offline.DownloadManager

/**
 * Each instance is fixed to one index and is used as a no-argument function.
 */
class ProviderFactory(
    val index: Int,
) : () -> Any? {
    /**
     * Callers get Any? and must cast to the type their index produces; for example,
     * lazy(ProviderFactory(0)).value is a DefaultHttpDataSource.Factory.
     */
    override fun invoke(): Any? =
        when (index) {
            0 -> {
                // Installs a process-wide default cookie handler that accepts cookies only from
                // the server that set them. This runs as a side effect of building the HTTP
                // factory, before the factory is returned.
                val manager = CookieManager()
                manager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
                CookieHandler.setDefault(manager)
                DefaultHttpDataSource.Factory()
            }
            1 -> {
                val application = ServiceLocator.application()
                // Reading value here builds index 0 on first use, so this branch also triggers the
                // cookie setup.
                val httpFactory = ServiceLocator.httpDataSourceFactory.value as DefaultHttpDataSource.Factory
                // DefaultDataSource serves local and content URIs itself and hands http and https
                // URIs to httpFactory.
                val upstreamFactory = DefaultDataSource.Factory(application, httpFactory)
                val cacheFactory = o3.c_2()
                cacheFactory.a = ServiceLocator.downloadCache.value as Cache
                cacheFactory.c = upstreamFactory
                cacheFactory.d = 2
                cacheFactory
            }
            2 -> {
                // Reading this value builds index 1, and through it index 0, if they are not built
                // yet.
                val dataSourceFactory = ServiceLocator.cacheDataSourceFactory.value as DataSource.Factory
                val extractorsFactory = DefaultExtractorsFactory()
                val sourceFactory = DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory)
                sourceFactory.h(MediaCallbacks(7))
                sourceFactory
            }
            3 -> {
                val executor = A3.w_2(2)
                val application = ServiceLocator.application()
                // The download manager shares the same Cache and cache-backed source factory as
                // playback.
                val databaseProvider = ServiceLocator.databaseProvider.value as DatabaseProvider
                val cache = ServiceLocator.downloadCache.value as Cache
                val dataSourceFactory = ServiceLocator.cacheDataSourceFactory.value as DataSource.Factory
                val downloadManager = DownloadManager(application, databaseProvider, cache, dataSourceFactory, executor)
                // Switch the download manager's setting to 3 and notify its handler.
                if (downloadManager.f != 3) {
                    downloadManager.f = 3
                    downloadManager.d++
                    downloadManager.b.obtainMessage(5, 3, 0).sendToTarget()
                }
                val helperApplication = ServiceLocator.application()
                val httpFactory = ServiceLocator.httpDataSourceFactory.value as DefaultHttpDataSource.Factory
                // The tracker also gets the plain HTTP factory next to the manager.
                DownloadTracker(helperApplication, httpFactory, downloadManager)
            }
            4 -> Unit
            5 -> Unit
            6 -> layout.F_2()
            7 -> qc.y_2.b
            8 -> qc.r_2.b
            9 -> qc.o_2.b
            10 -> qc.v_2.b
            11 -> qc.f_2.b
            12 -> Unit
            13 -> Unit
            14 -> Unit
            15 -> Unit
            16 -> SharedPrefs.get("appInfo")
            17 -> SharedPrefs.get("OneLinkAutoLogin")
            // A monotonic count converted to milliseconds, not wall-clock time; for example,
            // 5,000,000,000 ns gives 5000.
            18 -> System.nanoTime() / 1000000
            19 -> SharedPrefs.get("account_manager")
            20 -> {
                // The base URL is read from ServerSettings once, when this index is invoked.
                // Responses are parsed with Gson and wrapped by HttpResultCallAdapterFactory.
                val builder = Retrofit.Builder().client(HttpClients.defaultClient)
                builder
                    .baseUrl(ServerSettings.current().baseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(HttpResultCallAdapterFactory())
                    .build()
                    .create(ApiService::class.java)
            }
            21 -> Unit
            22 -> {
                // The stored time must be in a format LocalTime.parse accepts, such as 09:30;
                // otherwise the parse throws before the alarm is cancelled.
                val time = LocalTime.parse(DauPushNotifier.pushTimeString)
                val context = AppContext.get()
                val pushRequest = LocalData(LocalRule(time), "DAUPush", "DAUPush")
                // Cancels the alarm registered under the DAUPush tag pair, then clears the stored
                // time.
                PushAlarmScheduler.cancelAlarm(context, "DAUPush", "DAUPush")
                DauPushNotifier.pushTimeString = ""
                Unit
            }
            23 -> Unit
            24 -> null
            25 -> V1.j_2(0L)
            26 -> V1.j_2(0L)
            27 -> SharedPrefs.get("mmkv.with.Activities")
            28 -> {
                val builder = V8.b_2.w(AppContext.get(), ParrotDatabase::class.java, "parrot_content.db")
                // The callback is registered before the database is built, so it applies from the
                // first open of parrot_content.db.
                builder.a(ParrotDatabaseCallback)
                builder.h = true
                builder.b() as ParrotDatabase
            }
            else -> AppContext.get().resources.displayMetrics.widthPixels
        }
}
