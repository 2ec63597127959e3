/*
 * Returns one of many objects, chosen by the integer kind fixed at construction, each time invoke
 * is called. Some kinds build Retrofit service proxies: ApiService, AppServerApi and two
 * BackendApi variants. Others build a Gson with a map deserializer, an HttpClientHolder, or
 * database instances opened by file name. Several kinds only return Unit or null. Nothing is
 * cached in this class, so each invocation runs its branch again and reads the current config and
 * client values.
 */
package app.db.query

import M0.*
import Fg.y_2
import M0.h0_2
import androidx.lifecycle.d0_2
import app.api.ApiClient
import app.api.ApiService
import app.appserver.AppServerClients
import app.appserver.HttpClientHolder
import app.appserver.api.AppServerApi
import app.backend.BackendApi
import app.backend.HttpClients
import app.backend.ServerSettings
import app.config.remote.RemoteConfig
import app.mainthread.MainThreadHelper as AppContext
import app.gson.MapTypeToken
import com.google.gson.GsonBuilder
import kotlin.jvm.functions.Function0
import life.enerjoy.customtracker.core.CustomTrackerDatabase
import life.enerjoy.justfit.lanvafen.appserver.body.NumberPreservingMapDeserializer
import life.enerjoy.justfit.lanvafen.db.WSDatabase
import life.enerjoy.push.db.PushDataBase
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import V8.a
import V8.b
import V8.h
import Q0.e
import Q0.g
import pa.b
import network.HttpResultCallAdapterFactory

/**
 * kind selects the branch in invoke; a value outside 0..28 falls to the else branch, which builds
 * the WSDatabase for ws.db.
 */
class AutoLoginDestination(@JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> d0_2()
        1 -> Q0.e_2(16).apply { e(SavedStateViewModel::class, RoomTaskFunction(0)) }.g()
        2 -> md.b_2.a.also { md.b_2.b(md.c_2.b) }
        // Registers NumberPreservingMapDeserializer against MapTypeToken's b before create(), so
        // only Gson instances built here carry that adapter.
        3 -> GsonBuilder().also { gson -> MapTypeToken().let { gson.registerTypeAdapter(it.b, NumberPreservingMapDeserializer()) } }.create()
        // The cast fails with ClassCastException if ApiClient.retrofit.value does not hold a
        // Retrofit.
        4 -> (ApiClient.retrofit.value as Retrofit).create(ApiService::class.java)
        5 -> HttpClientHolder()
        // The base URL is read from RemoteConfig at call time, and Retrofit's baseUrl throws if
        // that string is not a valid URL or its path does not end in a slash.
        6 -> (AppServerClients.clientHolder.value as HttpClientHolder).let { RemoteConfig.getString("App", "Server", "BP", "AppServerUrl").let { baseUrl -> Retrofit.Builder().client(it.client).baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(HttpResultCallAdapterFactory()).build().create(AppServerApi::class.java) } }
        // Kinds 7 through 13 build nothing and yield Unit.
        7 -> Unit
        8 -> Unit
        9 -> Unit
        10 -> Unit
        11 -> Unit
        12 -> Unit
        13 -> Unit
        // Kind 14 runs the same code as kind 2.
        14 -> md.b_2.a.also { md.b_2.b(md.c_2.b) }
        15 -> {
            // The value read here is discarded, and the branch yields null.
            E0.g_2.a
            null
        }
        // h is set on the builder before b() is called, so it takes effect for the built
        // PushDataBase.
        16 -> V8.b_2.w(AppContext.get(), PushDataBase::class.java, "notification_sdk.db").apply { h = true }.b() as PushDataBase
        17 -> Ih.i_2()
        18 -> Unit
        19 -> Unit
        // CustomTrackerDatabase.MIGRATION_1_2 is handed to the builder before b(), so it is part
        // of the built database.
        20 -> V8.b_2.w(AppContext.get(), CustomTrackerDatabase::class.java, "custom_tracker.db").apply { a(CustomTrackerDatabase.MIGRATION_1_2) }.b() as CustomTrackerDatabase
        21 -> {
            kd.c_2.d
            U8.a_2.R("CustomTracker")
        }
        22 -> Unit
        23 -> Unit
        24 -> Unit
        25 -> h0_2(0)
        26 -> {
            y_2.q1
            Unit
        }
        // Kinds 27 and 28 differ only in the OkHttp-style client passed in; both read
        // ServerSettings.current() when invoked.
        27 -> Retrofit.Builder().client(HttpClients.defaultClient).baseUrl(ServerSettings.current().baseUrl()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(HttpResultCallAdapterFactory()).build().create(BackendApi::class.java)
        28 -> Retrofit.Builder().client(HttpClients.alternateClient).baseUrl(ServerSettings.current().baseUrl()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(HttpResultCallAdapterFactory()).build().create(BackendApi::class.java)
        else -> V8.b_2.w(AppContext.get(), WSDatabase::class.java, "ws.db").apply { h = true }.b() as WSDatabase
    }
}
