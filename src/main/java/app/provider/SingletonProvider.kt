/*
 * Returns a different value or runs a different action for each integer id. invoke keeps no cache,
 * so branches that call a constructor build a new object on every call. Ids 0 to 28 are listed one
 * by one, and any other id, such as 29 or -1, falls to the else branch that builds the media
 * cache. Branches 25 to 28 and else read ServiceLocator, so it must be ready before they run.
 */
package app.provider

import context.AppContext
import app.di.ServiceLocator
import executor.AppExecutors
import java.io.File
import life.enerjoy.justfit.db.AppDatabase
import life.enerjoy.justfit.workout.data.workout.source.WorkoutLocalSource
import migration.DbMigrations
import navigation.navigate
import app.network5.ApiServiceProvider
import app.network5.AvatarApi
import network.NetworkConfig
import app.network5.NetworkModule
import app.network5.WorkoutRepository as SchemeRemoteSource
import okhttp3.OkHttpClient
import app.workout.sync.WorkoutRepository
import router.Router
import screen.MainScreen
import setup.SetupManager
import setup.SetupMode
import util.AppUtils
import V8.a
import V8.b
import V8.h
import X0.e

/**
 * Shared factory whose result is selected by [id].
 */
class SingletonProvider(val id: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (id) {
            // apply returns SetupManager itself, so configure(DEFAULT) runs again each time id 0
            // is invoked.
            0 -> SetupManager.apply { configure(SetupMode.DEFAULT) }
            1 -> OkHttpClient()
            2 -> NetworkModule()
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> null
            7 -> AppUtils.mmkvWithId("SubscribeTiming")
            8 -> androidx.compose.runtime.snapshots.SnapshotStateObserver(ig.t(3)).apply { e() }
            9 -> {
                // The builder gets DbMigrations.FIRST and then SECOND, in that order, before b()
                // builds it. The cast throws ClassCastException if b() returns anything other than
                // an AppDatabase.
                val builder = V8.b_2.w(AppContext.get(), AppDatabase::class.java, "jf.db")
                builder.a(DbMigrations.FIRST)
                builder.a(DbMigrations.SECOND)
                builder.h = true
                builder.b() as AppDatabase
            }
            10 -> Unit
            11 -> AppUtils.mmkvWithId("mmkv.with.WorkoutData")
            12 -> Unit
            13 -> l0.y_2.a
            14 -> app.ui.effects.Y_2()
            15 -> androidx.compose.foundation.ScrollState(0)
            16 -> Unit
            17 -> Unit
            18 -> Unit
            19 -> true
            20 -> 1.0f
            21 -> Unit
            // Cases 22 to 24 matter only for their side effect. Router.back or navigate runs as
            // soon as invoke is called, and the caller gets back only Unit.
            22 -> {
                Router.back()
                Unit
            }
            23 -> {
                navigate(MainScreen())
                Unit
            }
            24 -> {
                navigate(MainScreen())
                Unit
            }
            25 -> ServiceLocator.workoutApp.application
            26 -> ServiceLocator.app.filesDir
            27 -> {
                val assets = ServiceLocator.app.assets
                // The local source reads the bundled assets plus two cache files under
                // ServiceLocator.filesDir, named CachedWorkout and CachedScheme.
                val workoutDataSource = WorkoutLocalSource(
                    assets,
                    File(
                        ServiceLocator.filesDir,
                        "CachedWorkout"
                    ), File(
                        ServiceLocator.filesDir,
                        "CachedScheme"
                    )
                )
                val apiService = ApiServiceProvider.getApiService()
                // NetworkModule keeps the avatar API as its lazy; the value is the API.
                val avatarApi = ApiServiceProvider.networkModule.avatarApi.value as AvatarApi
                // The bound reference fixes workoutApp now but calls getUid only when the remote
                // source uses it, so it sees the uid current at that moment.
                val schemeRemoteSource = SchemeRemoteSource(
                    apiService, avatarApi,
                    ServiceLocator.workoutApp::getUid
                )
                // Reading workoutApp fails fast while it is not initialised yet.
                val cacheKey = ServiceLocator.workoutApp.let { NetworkConfig.cacheKey }
                WorkoutRepository(
                    workoutDataSource,
                    cacheKey,
                    schemeRemoteSource,
                    AppExecutors.instance
                )
            }
            // Case 28 passes the application context, not app itself. The else branch below builds
            // a SimpleCache in exo-download that never evicts. media3 allows only one SimpleCache
            // per folder at a time, so that branch must not run again while an earlier cache is
            // still open.
            28 -> m3.b_2(
                ServiceLocator.app.applicationContext,
                "exoplayer_internal.db",
                null,
                1
            )
            else -> androidx.media3.datasource.cache.SimpleCache(
                File(
                    ServiceLocator.filesDir,
                    "exo-download"
                ),
                androidx.media3.datasource.cache.NoOpCacheEvictor(),
                ServiceLocator.exoplayerDb
            )
        }
    }
}
