/*
 * Builds a registry of models and services for one context, either primary (type 0) or secondary
 * (any other type), and answers lookups by class. initialize stores the context, settings and
 * parent, then runs registerServices, registerModels and validate in that order under a lock, and
 * a failure in any step makes it return false. Both registration steps map an interface class to
 * an implementation class, create the implementation with its no-argument constructor and store it
 * under the interface's class name, keeping only the kinds that suit the registry type. Lookups on
 * a primary registry fall back to its parent, and every model a lookup finds goes through
 * initModel before it is returned.
 */
package app.registry

import base.ActivityModule
import base.ContextModel
import base.ContextModelMarker
import base.Model
import base.ModelBase
import base.Module
import base.ModuleInitializer
import base.RemoteModule
import base.Settings
import base.SettingsModel
import services.ClientEtMetaService
import services.AppService
import services.PrideTroService
import services.AdditionalService
import services.CloudPrideTroService
import services.IssueMetaService
import services.IssueRenewInfoService
import services.ServiceType
import config.BaseCaseFilter
import config.BaseConfigLoader
import config.BaseValueProvider
import config.OptionsModel
import config.EventBatchModel
import config.ConfigModel
import config.ConfigReader
import presets.DefaultModels
import app.remoteconfig.CachedValueProvider
import app.remoteconfig.EventBatch
import providers.ConfigModelProvider
import providers.ConfigReaderProvider
import providers.OptionsProvider
import app.remoteconfig.ResultCaseFilter
import app.remoteconfig.TsConfigParser
import app.defaults.ContentCaptureWrapper
import app.pridetro.storage.ClientEtMetaRepository
import app.pridetro.storage.CloudPrideTroRepository
import app.pridetro.storage.DefaultPrideTroStore
import app.pridetro.storage.EtInfoStore
import app.pridetro.storage.ForeverPrideTroRepository
import app.pridetro.storage.IssueMetaStore
import app.pridetro.storage.IssueRenewInfoStore
import app.pridetro.storage.AdditionalServiceImpl
import app.pridetro.storage.ServiceImpl
import app.tasks.TaskDispatcher
import errors.ModuleException
import android.content.Context
import com.bumptech.glide.e_2
import api.ApiClient
import network.NetworkState
import session.SessionStore
import util.concurrent.EventBus

/**
 * The parent is consulted only when type is 0; every other type searches only its own maps.
 */
class ModuleRegistry(val type: Int) : Module {

    /**
     * Set only from the result of validate inside initialize; once it is true, later initialize
     * calls return false without doing any work.
     */
    var initialized: Boolean = false
    lateinit var context: Context
    lateinit var settings: Settings
    /**
     * Keyed by the interface class name, not the implementation name, so getModel must be asked
     * with the interface class.
     */
    val modelsByName: HashMap<String, ModelBase> = HashMap()
    var parent: ModuleRegistry? = null
    /**
     * Keyed the same way as modelsByName, by the interface class name used in registerServices.
     */
    val servicesByName: HashMap<String, Model<*, *>> = HashMap()

    /**
     * Calls setup with the stored context, first injecting registry and settings as the model type
     * allows, and posts a TaskDispatcher when setup did not return false.
     */
    fun initModel(model: ModelBase) {
        // A model in state 3 is returned untouched, so later lookups of it skip setup and posting.
        if (model.state == 3) {
            return
        }
        // Secondary registries give the registry only to a ContextModel; primary ones give
        // registry and settings to a ModuleInitializer, and treat any other model as an
        // ActivityModule that gets settings only.
        val success = if (isSecondary()) {
            if (model is ContextModel) {
                model.registry = this
                model.setup(context)
            } else {
                model.setup(context)
            }
        } else if (model is ModuleInitializer) {
            model.registry = this
            model.settings = settings
            model.setup(context)
        } else {
            val initializer = model as ActivityModule
            initializer.settings = settings
            initializer.setup(context)
        }
        // Only an explicit false aborts; the ModuleException reaches initialize, which turns it
        // into a false return, and no task is posted.
        if (success == false) {
            throw ModuleException()
        }
        // Posted after each successful setup, including repeated ones for a model that has not
        // reached state 3.
        EventBus.post(TaskDispatcher(model, 0))
    }

    /**
     * A primary registry tries its own models first and then asks the parent; a lookup can throw
     * ModuleException from initModel.
     */
    override fun getModel(clazz: Class<*>): ModelBase? {
        return when (type) {
            0 -> {
                val model = loadModel(clazz)
                if (model == null) {
                    parent?.getModel(clazz)
                } else {
                    model
                }
            }
            else -> loadModel(clazz)
        }
    }

    /**
     * Same fallback rule as getModel, but services are returned as stored, without any setup step.
     */
    override fun getService(clazz: Class<*>): Model<*, *>? {
        return when (type) {
            0 -> {
                val service = servicesByName[clazz.name]
                if (service == null) {
                    parent?.getService(clazz)
                } else {
                    service
                }
            }
            else -> servicesByName[clazz.name]
        }
    }

    /**
     * Returns null for an unregistered name; otherwise setup runs again through initModel on every
     * call.
     */
    fun loadModel(clazz: Class<*>): ModelBase? {
        val model = modelsByName[clazz.name]
        if (model == null) {
            return null
        }
        initModel(model)
        return model
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun registerServices() {
        // Each put sits in its own try, so an implementation class missing at runtime drops only
        // that one pair.
        val services = HashMap<Class<*>, Class<*>>()
        try {
            services.put(IssueMetaService::class.java, IssueMetaStore::class.java)
        } catch (_: NoClassDefFoundError) {
        }
        try {
            services.put(ServiceType::class.java, EtInfoStore::class.java)
        } catch (_: NoClassDefFoundError) {
        }
        try {
            services.put(ClientEtMetaService::class.java, ClientEtMetaRepository::class.java)
        } catch (_: NoClassDefFoundError) {
        }
        try {
            services.put(PrideTroService::class.java, DefaultPrideTroStore::class.java)
        } catch (_: NoClassDefFoundError) {
        }
        try {
            services.put(CloudPrideTroService::class.java, CloudPrideTroRepository::class.java)
        } catch (_: NoClassDefFoundError) {
        }
        try {
            services.put(IssueRenewInfoService::class.java, IssueRenewInfoStore::class.java)
        } catch (_: NoClassDefFoundError) {
        }
        try {
            services.put(AppService::class.java, ServiceImpl::class.java)
        } catch (_: NoClassDefFoundError) {
        }
        try {
            services.put(ApiClient::class.java, ForeverPrideTroRepository::class.java)
        } catch (_: NoClassDefFoundError) {
        }
        try {
            services.put(AdditionalService::class.java, AdditionalServiceImpl::class.java)
        } catch (_: NoClassDefFoundError) {
        }
        val serviceEntries = services.entries
        for (entry in serviceEntries) {
            val key = entry.key
            // Implementations that are not a Model are skipped, so the cast below cannot fail for
            // them.
            if (!Model::class.java.isAssignableFrom(entry.value)) {
                continue
            }
            // Needs a no-argument constructor; InstantiationException and IllegalAccessException
            // from creation go up to initialize.
            val constructor = entry.value.getDeclaredConstructor()
            val instance = constructor.newInstance() as Model<*, *>
            // Secondary registries keep only context services, primary ones only settings services.
            if (isSecondary() && instance is ContextModelMarker) {
                servicesByName.put(key.name, instance)
            } else if (isSecondary() || instance !is SettingsModel) {
                continue
            } else {
                val settingsModel = instance as SettingsModel
                // Settings are injected here, which is why initialize assigns settings before
                // calling this method.
                settingsModel.settings = settings
                servicesByName.put(key.name, instance)
            }
        }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun registerModels() {
        val classes = HashMap<Class<*>, Class<*>>()
        // Holds the fixed pairs, each guarded against a missing class in the same way as in
        // registerServices.
        val primaryModels = HashMap<Class<*>, Class<*>>()
        try {
            primaryModels.put(ConfigModel::class.java, ConfigModelProvider::class.java)
        } catch (_: NoClassDefFoundError) {
        }
        try {
            primaryModels.put(BaseConfigLoader::class.java, TsConfigParser::class.java)
        } catch (_: NoClassDefFoundError) {
        }
        try {
            primaryModels.put(BaseCaseFilter::class.java, ResultCaseFilter::class.java)
        } catch (_: NoClassDefFoundError) {
        }
        try {
            primaryModels.put(EventBatchModel::class.java, EventBatch::class.java)
        } catch (_: NoClassDefFoundError) {
        }
        try {
            primaryModels.put(ConfigReader::class.java, ConfigReaderProvider::class.java)
        } catch (_: NoClassDefFoundError) {
        }
        try {
            primaryModels.put(BaseValueProvider::class.java, CachedValueProvider::class.java)
        } catch (_: NoClassDefFoundError) {
        }
        try {
            primaryModels.put(OptionsModel::class.java, OptionsProvider::class.java)
        } catch (_: NoClassDefFoundError) {
        }
        classes.putAll(primaryModels)
        // Entries from e_2.i() are added after the fixed pairs, so on a duplicate key the
        // implementation from e_2.i() is kept.
        classes.putAll(e_2.i())
        val filteredModels = HashMap<Class<*>, Class<*>>()
        val classEntries = classes.entries
        for (entry in classEntries) {
            val key = entry.key
            val value = entry.value
            // Remote models belong to the secondary registry only.
            if (isSecondary() == RemoteModule::class.java.isAssignableFrom(key)) {
                filteredModels.put(key, value)
            }
        }
        // Defaults are added after the RemoteModule filter, so they are never checked against it
        // and replace any filtered entry with the same key.
        val defaultModels = if (isSecondary()) {
            DefaultModels.secondaryModels
        } else {
            DefaultModels.primaryModels
        }
        filteredModels.putAll(defaultModels)
        val modelEntries = filteredModels.entries
        val iterator = modelEntries.iterator()
        val mutableModels = modelsByName
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val key = entry.key
            // Every kept implementation must extend ModelBase for this cast.
            val instance = entry.value.getDeclaredConstructor().newInstance() as ModelBase
            mutableModels.put(key.name, instance)
        }
        // All models are created before any setup runs, so a setup that looks up another model
        // through the registry can find it; setup order follows HashMap iteration and is not
        // fixed.
        val initialModels = mutableModels.values
        for (model in initialModels) {
            initModel(model)
        }
    }

    fun isSecondary(): Boolean {
        return when (type) {
            0 -> false
            else -> true
        }
    }

    /**
     * A primary registry needs SessionStore, NetworkState and BaseCaseFilter models and returns
     * false if any is missing; each getModel call here also runs initModel. Secondary registries
     * always pass.
     */
    fun validate(): Boolean {
        return when (type) {
            0 -> {
                val session = getModel(SessionStore::class.java) as SessionStore?
                if (session != null) {
                    val state = getModel(NetworkState::class.java) as NetworkState?
                    if (state != null && getModel(BaseCaseFilter::class.java) != null) {
                        // The first three writes happen only while there is no current session;
                        // the build tag, carrier and country values are written on every call, and
                        // reset follows all writes.
                        val data = session.openSession()
                        val wrapper = data.clockStore as ContentCaptureWrapper
                        val config = data.state as ConfigReader
                        if (session.getCurrentSession() == null) {
                            wrapper.putValue(System.currentTimeMillis(), config.getSessionToken())
                            wrapper.putValue(state.getNetworkType(), config.getDeviceModel())
                            wrapper.putValue(state.getNetworkId(), config.getRegion())
                        }
                        wrapper.putValue("1.1.7.ey", config.getBuildTag())
                        wrapper.putValue(state.getNetworkType(), config.getCarrier())
                        wrapper.putValue(state.getNetworkId(), config.getCountry())
                        data.reset()
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            else -> true
        }
    }

    /**
     * The unlocked check returns early once initialized; the second check inside the lock stops
     * two callers from both registering.
     */
    fun initialize(context: Context, settings: Settings, parent: ModuleRegistry?): Boolean {
        if (initialized) {
            return false
        }
        synchronized(this) {
            if (initialized) {
                return false
            }
            // Assigned before registration, because registerServices injects settings and
            // initModel passes context to setup.
            this.context = context
            this.settings = settings
            this.parent = parent
            // Services are registered before models. Any caught failure, or a false validate,
            // leaves initialized false, so a later call runs registration again and overwrites
            // entries by name.
            try {
                registerServices()
                registerModels()
            } catch (_: InstantiationException) {
                return false
            } catch (_: IllegalAccessException) {
                return false
            } catch (_: ModuleException) {
                return false
            }
            initialized = validate()
            return initialized
        }
    }
}
