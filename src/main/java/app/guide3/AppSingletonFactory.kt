/*
 * Builds or performs whatever an integer id selects: `invoke` switches on `providerId` and returns
 * a new object or a constant. The new objects include Retrofit services, preference stores,
 * reflective SQLite method handles and a state holder. Other ids run a side effect, such as
 * logging a guide event or showing a fragment, and return its result or `Unit`. No result is
 * cached, so each call builds a fresh instance. Id 17 defers id 16 through `TaskRunner`, and any
 * id not listed falls to `else`, which returns an `InstanceOptions` whose fields are all null or
 * empty lists.
 */
package app.guide3

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import receipt.api.ReceiptApi
import app.appserver.AppServerClients
import app.appserver.HttpClientHolder
import app.common.newPlanFragment
import app.config.remote.RemoteConfig
import app.dispatch.Dispatcher
import app.env.ServerEnv
import tsmodel.ConfigValue as InstanceOptions
import app.navigation.showFragment
import app.api.ApiService
import network.HttpResultCallAdapterFactory
import app.plan.ui.PlanFragment
import app.prefs.PrefsStore
import app.preferences.SharedPrefs
import app.sqlite.SqliteReflection
import app.state.StateMapHolder
import app.task.TaskRunner
import app.tracking.trackGuideEvent
import kotlin.Unit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class AppSingletonFactory(private val providerId: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (providerId) {
            0 -> {
                trackGuideEvent("Guide_Motivation_View")
            }

            1 -> {
                trackGuideEvent("Guide_WorkoutPlace_View")
            }

            2 -> {
                trackGuideEvent("Guide_Welcome_View")
            }

            3 -> {
                // Id 3 never yields a value; invoking it always throws with this message.
                throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
            }

            4 -> {
                Dispatcher()
            }

            5 -> {
                // All three timeouts are 15 seconds; inside `run` the built client is `this`,
                // which is what `.client(this)` passes to Retrofit.
                OkHttpClient.Builder().apply {
                    connectTimeout(15L, TimeUnit.SECONDS)
                    readTimeout(15L, TimeUnit.SECONDS)
                    writeTimeout(15L, TimeUnit.SECONDS)
                }.build().run {
                    // The base URL depends on `ServerEnv.isItServer()`, and the two choices differ
                    // only by an extra path segment; unlike id 6, no converter or call adapter
                    // factory is registered.
                    Retrofit.Builder()
                        .baseUrl(
                            if (ServerEnv.isItServer()) {
                                "https://service.example/it/ts/v6/"
                            } else "https://service.example/ts/v6/"
                        )
                        .client(this)
                        .build().create(ApiService::class.java)
                }
            }

            6 -> {
                // The holder value is cast to `HttpClientHolder`, so any other type throws
                // `ClassCastException`; Retrofit also rejects a remote-config base URL that does
                // not end in a slash.
                Retrofit.Builder().client((AppServerClients.clientHolder.value as HttpClientHolder).client)
                    .baseUrl(RemoteConfig.getString("App", "Server", "CP", "BaseUrl"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(HttpResultCallAdapterFactory())
                    .build().create(ReceiptApi::class.java)
            }

            7 -> SharedPrefs.open("mmkv.with.ReportBilling")

            8 -> true

            9 -> SharedPrefs.open("af")

            10 -> Unit

            // `Application.getProcessName()` is only available from API 28.
            11 -> Application.getProcessName()

            12 -> SharedPrefs.open("mmkv.with.MalePathEvent")

            13, 14, 15 -> Unit

            16 -> {
                showFragment(PlanFragment())
                Unit
            }

            17 -> {
                // Showing `PlanFragment` happens later, when `TaskRunner` runs the id-16 instance;
                // this call returns `Unit` at once.
                TaskRunner.post(AppSingletonFactory(16))
                Unit
            }

            18 -> {
                showFragment(newPlanFragment(false))
                Unit
            }

            19, 20 -> Unit

            21 -> {
                try {
                    // `isAccessible` lets the hidden method be invoked; any `Throwable`, such as
                    // `NoSuchMethodException`, turns into a null result.
                    SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply {
                        isAccessible = true
                    }
                } catch (t: Throwable) {
                    null
                }
            }

            22 -> {
                try {
                    // Looks up `beginTransaction(int, listener, int, CancellationSignal)` on the
                    // type returned by `getThreadSession`; if id 21's lookup gave null, the safe
                    // calls give null too.
                    SqliteReflection.threadSessionMethod.value?.returnType?.getDeclaredMethod(
                        "beginTransaction",
                        Int::class.java,
                        SQLiteTransactionListener::class.java,
                        Int::class.java,
                        CancellationSignal::class.java
                    )
                } catch (t: Throwable) {
                    null
                }
            }

            23, 24, 25 -> Unit

            // A `LinkedHashMap` keeps its keys in insertion order, and each call wraps a new empty
            // map.
            26 -> StateMapHolder(LinkedHashMap())

            27 -> null

            // Returns a new `PrefsStore` bound to the "ts_instance.options" name on every call.
            28 -> PrefsStore("ts_instance.options")

            else -> InstanceOptions(
                null,
                null,
                null,
                null,
                null,
                emptyList(),
                null,
                emptyList()
            )
        }
    }
}
