/*
 * Supplies config values from a lazily created store: readValue casts the shared lazy value to
 * PrefsStore and looks the key up by the type's value class, createDefaults returns a fresh
 * Storage, and scheduleInit posts a task only in debuggable builds.
 */
package app.remoteconfig

import app.guide3.AppSingletonFactory
import app.util8.AppHelpers
import app.prefs.PrefsStore
import app.tasks.TaskDispatcher
import configbase.BaseValueProvider
import configbase.ValueType
import storage.Storage
import util.concurrent.EventBus

class CachedValueProvider : BaseValueProvider() {

    companion object {
        @JvmField
        val lazyStore = lazy(AppSingletonFactory(28))
    }

    override fun scheduleInit() {
        // Release builds return here and post nothing.
        if (!AppHelpers.isDebuggable()) {
            return
        }
        val task = TaskDispatcher(this, 18)
        EventBus.handler.postDelayed(task, 0L)
    }

    /** The application context (the debug toast of TaskDispatcher kind 18 shows with it). */
    fun context(): android.content.Context = AppHelpers.getInstance()

    override fun createDefaults(): Storage {
        return Storage(1)
    }

    override fun readValue(key: String, type: ValueType): Any? {
        val store = lazyStore.value as PrefsStore
        return store.getValue(type.valueClass, key)
    }
}
