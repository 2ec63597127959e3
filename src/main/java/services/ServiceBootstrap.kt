/*
 * Sets up a service host. Initialization resolves the components it needs, gathers the model
 * services that act as item listeners, and runs one sync pass plus one import pass per registered
 * task. Import passes seed client storage from cached items and post them on the EventBus. The
 * sync pass reconciles client ids against the schema and reports the changes through a local
 * destination. Its results feed a SyncManager that dispatch forwards requests to and release
 * flushes.
 */
package services

import analytics.AnalyticsEvent
import app.util7.Anchor
import base.ModelBaseInitializer
import cache.FeatureCache
import clock.ClockStore
import com.bumptech.glide.e_2
import components.ClockSource
import components.ComponentHolder
import app.compose.DispatchRunnable
import util.concurrent.EventBus
import config.BaseCase2
import config.BaseCaseA
import config.BaseCaseC
import config.ConfigReader
import dispatchers.TaskDispatcher
import app.events2.EventRouter
import features.FeatureStore
import app.base.EventHandler
import listeners.ItemListener
import model.KeyedSource
import model.TimedEntry
import model.TypeTag
import modules.BaseComponent
import network.NetworkState
import preferences.PreferenceStore
import programs.ProgramListener
import registry.DefaultModels
import registry.DefaultTasks
import remote.RemoteWorkoutStore
import schema.base.BaseSchema
import settings.ColorBuilder
import app.base2.AbstractConfig
import app.achievement.cache.BaseCache
import app.sync.pipeline.SyncManager
import tasks.TaskEntry
import timestamps.TimestampStore

internal class ServiceBootstrap : EventHandler(), ComponentHolder {

	val services: MutableList<ItemListener> = mutableListOf()

	private var pipeline: SyncManager? = null

	private var eventBus: ClockSource? = null
	private var auth: NetworkState? = null
	private var featBackFilter: BaseCase2? = null
	private var navigator: ColorBuilder? = null

	private var ddl: PendingDeepLink? = null

	/**
	 * Each lookup returns false as soon as a component is missing, so later fields stay unset. The
	 * fields assigned here are what SyncManager later receives through non-null assertions.
	 */
	public override fun initialize(): Boolean {
		val featBackStore = get(PreferenceStore::class.java) ?: return false
		val featNavigator = get(AbstractConfig::class.java) ?: return false
		this.eventBus = get(ClockSource::class.java) ?: return false
		val featureManager = get(BaseComponent::class.java) ?: return false
		this.navigator = get(ColorBuilder::class.java) ?: return false
		val featBackBridge = get(ClockStore::class.java) ?: return false
		this.featBackFilter = get(BaseCase2::class.java) ?: return false
		val featReceiver = get(BaseCaseA::class.java) ?: return false
		this.auth = get(NetworkState::class.java) ?: return false
		val featStore = get(FeatureStore::class.java) ?: return false
		val competitionStore = get(FeatureCache::class.java) ?: return false
		val featSeqStore = get(BaseCaseC::class.java) ?: return false
		val drillListener = get(ProgramListener::class.java) ?: return false

		val modelClasses = e_2.i()
		// putAll lets a default entry replace an existing entry with the same key type.
		modelClasses.putAll(DefaultModels.serviceTypes)

		for ((moduleType, serviceType) in modelClasses) {
			// Only pairs whose key extends ModelBaseInitializer and whose value extends
			// ItemListener are kept. The cast below relies on the first check, and types that get
			// cannot resolve are skipped.
			if (ModelBaseInitializer::class.java.isAssignableFrom(moduleType) &&
				ItemListener::class.java.isAssignableFrom(serviceType)
			) {
				@Suppress("UNCHECKED_CAST")
				val service = get(moduleType as Class<ModelBaseInitializer>) ?: continue
				services.add(service as ItemListener)
			}
		}

		// This local shadows the ddl field. Every loop entry reports to this AutoLoginDestination,
		// while the field is assigned separately at the end.
		val ddl = AutoLoginDestination(this)
		// one sync entry, then one import entry per registered task
		val orderedServices = buildList {
			add(TaskEntry(this@ServiceBootstrap, 1))
			for (task in DefaultTasks.tasks.toList()) {
				add(TaskEntry(this@ServiceBootstrap, 0))
			}
		}

		for (entry in orderedServices) {
			when (entry.kind) {
				0 -> {
					val feature = entry.target
					val service = Anchor(17, feature, ddl)
					val auth = feature.get(ColorBuilder::class.java)
					// An entry is imported only if its ColorBuilder exists and allows import. An
					// empty item list skips the entry as well.
					if (auth == null || !auth.isImportEnabled()) {
						continue
					}

					val featSeqCache = feature.get(BaseCache::class.java) ?: continue
					val clientStore = feature.get(PreferenceStore::class.java) ?: continue
					val featSeqTokens = featSeqCache.items()
					if (featSeqTokens.isEmpty()) {
						continue
					}

					// Each cached item becomes an entry with its id and key, a 0L value and false.
					val mState = featSeqTokens.map {
						TimedEntry(it.id(), it.key, 0L, false)
					}
					(service.listener as AutoLoginDestination).send(
						EventRouter(timers = null, init = featSeqTokens, updated = null, failed = null, skipped = null)
					)
					// Storage happens only after the listener has been sent the items as init.
					clientStore.insertAll(mState)
					EventBus.post(
						TaskDispatcher(
							27,
							service,
							featSeqTokens
						)
					)
				}

				else -> {
					val module = entry.target
					val feature = module.get(ColorBuilder::class.java) ?: continue
					if (!feature.isSyncEnabled()) {
						continue
					}

					val tokenStore = feature.syncRecord()
					// The current time is recorded against the reader's current key and committed
					// before any reconciling.
					val currentTimeMillis = System.currentTimeMillis()
					val currentKey = (tokenStore.source as ConfigReader).currentKey()
					(tokenStore.store as TimestampStore).put(currentTimeMillis, currentKey)
					tokenStore.commit()

					val featSeqStore = module.get(BaseSchema::class.java) ?: continue
					val featSeqTokens = featSeqStore.entries()
					val featSeqNumbers = featSeqTokens.map { it.id() }.toHashSet()

					val clientStore = module.get(PreferenceStore::class.java) ?: continue
					val pushStore = module.get(RemoteWorkoutStore::class.java) ?: continue
					val clientTokens = clientStore.getAll().map { it.id() }.toHashSet()
					// ids known to the schema but not yet stored on the client
					val missingClientTokens = featSeqNumbers.toHashSet()
					missingClientTokens.removeAll(clientTokens)
					val mState = mutableListOf<TimedEntry>()
					val pushState = mutableListOf<KeyedSource>()
					for (token in missingClientTokens) {
						// Ids with no remote entry are neither inserted nor reported.
						pushStore.find(token)?.let {
							mState.add(TimedEntry(it.id(), it.key, 0L, it.active))
							pushState.add(it)
						}
					}

					clientStore.insertAll(mState)
					// ids stored on the client that the schema no longer has
					val clientBuffer = clientTokens.toHashSet()
					clientBuffer.removeAll(featSeqNumbers)

					val pullState = clientBuffer.toMutableList()
					// Stale ids are deleted and then sent as timers, with the found remote entries
					// sent as init.
					clientStore.deleteByIds(pullState)
					ddl.send(
						EventRouter(
							timers = pullState,
							init = pushState,
							updated = null,
							failed = null,
							skipped = null
						)
					)
				}
			}
		}

		val analyticsEvent = AnalyticsEvent(
			featBackStore, featNavigator, competitionStore, 21
		)

		// These assertions hold because initialize already returned false if any of these lookups
		// failed.
		val context = SyncManager(
			ddl,
			analyticsEvent,
			featureManager,
			featNavigator,
			featStore,
			featReceiver,
			eventBus!!,
			navigator!!,
			featBackBridge,
			auth!!,
			featSeqStore,
			drillListener
		)
		this.pipeline = context

		// The host is attached and then subscribed on the same ClockSource.
		eventBus!!.attach(this)
		eventBus!!.subscribe(this)

		// The field kept for release is a PendingDeepLink, separate from the destination used
		// above.
		this.ddl = PendingDeepLink(this)
		return true
	}

	/**
	 * Any pending refresh is posted once on the handler and then cleared, so a second release does
	 * not repost it. The stored listener is then removed from the NetworkState.
	 */
	public override fun release() {
		val feature = this.pipeline
		if (feature != null) {
			val pendingSync = feature.pendingRefresh
			if (pendingSync != null) {
				EventBus.handler.post(DispatchRunnable(pendingSync, 27))
				feature.pendingRefresh = null
			}
		}

		val auth = this.auth
		if (auth != null) {
			val listener = this.ddl!!
			auth.removeListener(listener)
		}
	}

	public override fun dispatch(tag: TypeTag) {
		// Does nothing until initialize has built the pipeline.
		this.pipeline?.requestSync(tag)
	}
}
