package com.google.firebase.messaging

import android.content.Context
import android.os.Handler
import app.session.AutoLoginDestination
import app.session.ContentChangeObserver
import app.session.SettingsObserver
import life.enerjoy.session.inner.SessionProvider
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The app's own merged holder (not a Firebase class): its fields b..e hold what its job needs.
 * Built from a context and a destination (ConfigProvider: ConfigLoader; JustFitApplication: its
 * push token callback), it is the session watcher: [G] listens on the session uris, and each new
 * session reaches the destination ([c]) through ContentChangeObserver.
 * Kind 4 (RetrofitCallWrapper) is the callback that a wrapped call is enqueued with: [b] the
 * caller's callback, [c] the Retrofit, [d] the call adapter, [e] the method's annotations.
 */
class s : Callback<Any> {
    @JvmField
    var a: Int = 0

    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    constructor(context: Context, destination: AutoLoginDestination) {
        b = context
        c = destination
    }

    /**
     * A music app's row on the workout music page (WorkoutMusicFragment2; ConsentClickHandler kind 2 opens the app from [c]):
     * [b] the row, [c] the activity, [d] its icon, [e] its name (layout workout_music_item).
     */
    constructor(row: android.view.View, activity: android.app.Activity) {
        b = row
        c = activity
        d = row.findViewById<android.view.View>(life.enerjoy.justfit.R.id.music_item_icon)
        e = row.findViewById<android.view.View>(life.enerjoy.justfit.R.id.music_item_name)
    }

    /** The user attributes by type (AnchorLinker's): [b] strings, [c] numbers, [d] booleans. */
    constructor(strings: HashMap<String, String>, numbers: HashMap<String, Double>, booleans: HashMap<String, Boolean>) {
        b = strings
        c = numbers
        d = booleans
    }

    /** The workout's rest-message session (ReviewViewModel.beginSession, kind 27): [b] the session's rest message ids ([H]). */
    constructor(kind: Int) {
        a = kind
    }

    /** Hands the session its rest message ids (kind 27). */
    fun H(ids: List<String>) {
        b = ids
    }

    constructor(callback: Callback<Any>, retrofit: Retrofit, callAdapter: CallAdapter<*, *>, annotations: Array<Annotation>, kind: Int) {
        a = kind
        b = callback
        c = retrofit
        d = callAdapter
        e = annotations
    }

    /**
     * An answer that is not 2xx but carries a body reaches the callback as that body, read with
     * the call's own converter (so a server's error code in the body is seen); any other answer
     * is handed on as it is.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val callback = b as Callback<Any>
        val errorBody = response.errorBody()
        if (response.isSuccessful || errorBody == null) {
            callback.onResponse(call, response)
            return
        }
        val converted = try {
            (c as Retrofit).responseBodyConverter<Any>((d as CallAdapter<*, *>).responseType(), e as Array<Annotation>).convert(errorBody)
        } catch (t: Exception) {
            callback.onFailure(call, t)
            return
        }
        callback.onResponse(call, if (converted != null) Response.success(converted) else response)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        (b as Callback<Any>).onFailure(call, t)
    }

    /** Registers the session observers (start: ContentChangeObserver, end: SettingsObserver) on [handler]. */
    fun G(handler: Handler) {
        val context = b as Context
        val resolver = context.contentResolver
        resolver.registerContentObserver(SessionProvider.sessionStartUri(context), true, ContentChangeObserver(handler, this))
        resolver.registerContentObserver(SessionProvider.sessionEndUri(context), true, SettingsObserver(handler, this))
    }
}
