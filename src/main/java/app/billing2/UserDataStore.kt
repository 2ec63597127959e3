package app.billing2

import account.AccountManager
import androidx.lifecycle.MutableLiveData
import datalog.DataLogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.config3.TagLogger
import observers.ManagedListener
import registry.ReviewManagerTask
import app.sync.SyncManager
import app.sync2.SyncDataMerger
import sync.UserInfoSync
import syncstate.SyncResult as ExerciseItem
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

object UserDataStore : CoroutineScope {
	val listeners = ReviewManagerTask(20)

	init {
		// The modules kept in this store that the user-data sync merges: plan, user info, achievements.
		listeners.primary.addAll(listOf(SyncDataMerger(0), SyncDataMerger(1), SyncDataMerger(2)))
	}

	/** Cache per module: tag → (key → value) */
	/** The user's data changed: the saved module's tag (null after clearAll). ActivityTemplateState observes it. */
	val userLiveData = MutableLiveData<String?>()

	val cacheMap = ConcurrentHashMap<String, HashMap<String, Any>>()

	val storage = Any()

	/**
	 * Primitive class tokens accept any Number, so a cached Long read as Int truncates, e.g.
	 * 4294967297L gives 1. Other classes use cast, which throws on a mismatch.
	 */
	fun castValue(clazz: Class<*>, cached: Any): Any? = when (clazz) {
		Int::class.javaPrimitiveType -> if (cached is Number) cached.toInt() else null
		Long::class.javaPrimitiveType -> if (cached is Number) cached.toLong() else null
		Short::class.javaPrimitiveType -> if (cached is Number) cached.toShort() else null
		Byte::class.javaPrimitiveType -> if (cached is Number) cached.toByte() else null
		Double::class.javaPrimitiveType -> if (cached is Number) cached.toDouble() else null
		Float::class.javaPrimitiveType -> if (cached is Number) cached.toFloat() else null
		Boolean::class.javaPrimitiveType -> if (cached is Boolean) cached else null
		else -> clazz.cast(cached)
	}

	/** Returns the cached data of a module, loading it when missing. */
	fun getModuleData(tag: String): HashMap<String, Any> {
		val cached = cacheMap[tag]
		if (cached != null) return cached
		val data = UserInfoSync.loadUserData(tag, AccountManager.anonymousId)
		return cacheMap.putIfAbsent(tag, data) ?: data
	}

	@Suppress("UNCHECKED_CAST")
	fun <T> getValue(key: ValueHolder, default: T, expectedClass: Class<T>): T {
		// A ready key never reads data and always yields default.
		if (key.isReady()) return default
		val data = getModuleData(key.getTag())
		val cached = data[key.value] ?: return default
		// A cast failure yields default instead of propagating.
		val cast = try {
			castValue(expectedClass, cached)
		} catch (_: Exception) {
			return default
		}
		return cast as T? ?: default
	}

	/** Clear value for key, or entire module if key is ready. */
	@Synchronized
	fun remove(key: ValueHolder) {
		if (TagLogger.enabled) DataLogs.logger.debug("$key deleted")
		val data = getModuleData(key.getTag())
		// A ready key clears the whole module rather than one entry.
		if (key.isReady()) data.clear() else data.remove(key.value)
		saveModule(key.getTag(), data)
		UserInfoSync.scheduleExpiry(key.getTag())
	}

	/** Saves module data and updates the cache. */
	fun saveModule(tag: String, data: HashMap<String, Any>) {
		UserInfoSync.saveUserData(tag, AccountManager.anonymousId, data)
		// The cache is updated only after the data is saved.
		cacheMap[tag] = data
		userLiveData.postValue(tag)
	}

	override val coroutineContext: CoroutineContext
		get() = Dispatchers.IO

	fun clearAll(notifyListeners: Boolean) {
		val anonymousId = AccountManager.anonymousId
		if (TagLogger.enabled) DataLogs.logger.debug("memory: clearAll")
		if (notifyListeners) {
			if (TagLogger.enabled) DataLogs.logger.debug("listeners: clearAll")
			// Only ManagedListener entries among the primary listeners receive onClear.
			for (listener: ManagedListener<*> in listeners.primary.filterIsInstance<ManagedListener<*>>())
				listener.onClear()
		}
		UserInfoSync.clearUserData(anonymousId)
		UserInfoSync.metaStore.value.clearAll()
		SyncManager.reset(notifyListeners)
		// The memory cache is cleared last, after the stores are reset.
		cacheMap.clear()
		userLiveData.postValue(null)
	}

	/**
	 * Serializes putValue calls so their read, update and save steps on a module map do not
	 * interleave.
	 */
	@Synchronized
	fun putValue(key: ValueHolder, value: Any) {
		if (TagLogger.enabled) DataLogs.logger.debug("value persisted: $value")
		// The value is logged even when a ready key stores nothing.
		if (key.isReady()) return
		val data = getModuleData(key.getTag())
		data[key.value] = value
		saveModule(key.getTag(), data)
		UserInfoSync.scheduleExpiry(key.getTag())
	}

	/** A module whose rows live in the database changed here: its next sync merges and pushes them. */
	fun notifyModuleChanged(tag: String) = UserInfoSync.scheduleExpiry(tag)

	fun syncAll(onFinish: (ExerciseItem) -> Unit, verified: Boolean) {
		// Returns at once; onFinish runs later on an IO thread.
		launch { ResultsAwaitCoroutine(verified, onFinish) }
	}
}
