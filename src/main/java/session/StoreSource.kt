package session

import app.holder.ResourceHolder
import store.ClockStore

/**
 * The source that the test-solution SDK's device reporter (tracking3.DeviceInfoReporter.createSource) builds over its
 * session store: a ResourceHolder, which SourceProvider.createSource hands back, holding that store.
 */
typealias StoreSource = ResourceHolder

fun StoreSource(store: ClockStore): ResourceHolder = ResourceHolder(false, store, null, 16)
