/*
 * Fills a session store with device, install and attribution values. setUp must run first: it
 * looks up the ClockStore, NetworkState and BaseCaseFilter components and returns false at the
 * first one missing. If all are found, it registers as a listener on the ClockSource and writes
 * the device info. createSource, onEvent and storeDeviceInfo all dereference their stores with !!,
 * so they rely on setUp having succeeded. Each batch of writes goes through an editor from
 * sessionStore.edit() and ends with commit on that editor.
 */
package tracking3

import attribution.AttributionData
import config.BaseCaseFilter
import config.ConfigKeyH
import config.LabelKeys
import app.source.SourceProvider
import device.NetworkState
import app.callbacks.FeedbackSubmission
import app.handler.MultiTypeHandler
import app.contracts.Labeled
import listener.ItemListener
import prefs.Storage
import app.events2.EventRouter
import scheduler.ConfigFetchScheduler
import session.StoreSource
import source.ClockSource
import store.ClockStore
import java.util.UUID

class DeviceInfoReporter : SourceProvider(), ItemListener {
    var sessionStore: ClockStore? = null
    private var deviceStore: NetworkState? = null
    private var configStore: BaseCaseFilter? = null

    override fun createSource(): StoreSource {
        return StoreSource(sessionStore!!)
    }

    override fun setUp(): Boolean {
        // The assignment and the null check share one expression. A missing component makes setUp
        // return false before the later fields are set, which leaves them null.
        sessionStore = getComponent(ClockStore::class.java) as ClockStore? ?: return false
        deviceStore = getComponent(NetworkState::class.java) as NetworkState? ?: return false
        configStore = getComponent(BaseCaseFilter::class.java) as BaseCaseFilter? ?: return false

        val key = getComponent(ClockSource::class.java) as ClockSource? ?: return false
        key.addListener(this)
        storeDeviceInfo()
        return true
    }

    override fun onEvent(router: EventRouter) {
        // A null payload ends the handler before any editor is opened.
        val key = router.payload as AttributionData? ?: return
        val storage: ConfigFetchScheduler = sessionStore!!.edit()
        val storage1 = storage.storage as Storage

        // With a label, the label is written and committed on its own first. Without one, only
        // code, source and campaign are stored, with a single commit at the end.
        val key3 = key.label as Labeled?
        if (key3 != null) {
            storage1.put(key3, (storage.labelKeys as LabelKeys).labelKey())
            storage.commit()
        }

        val configKeyH = storage.keys as ConfigKeyH
        storage1.put(key.code, configKeyH.codeKey())
        storage1.put(key.source as String?, configKeyH.sourceKey())
        storage1.put(key.campaign as String?, configKeyH.campaignKey())

        storage.commit()
    }

    private fun storeDeviceInfo() {
        val configConstants = FeedbackSubmission.enabled
        val storage: ConfigFetchScheduler = sessionStore!!.edit()
        val configKeyH = storage.keys as ConfigKeyH
        val storage1 = storage.storage as Storage
        // The flag is rewritten on each run while tracking is on. The identity values below are
        // set only when the store has none, so they keep their first value.
        if (sessionStore!!.isFlagTracked()) {
            storage1.put(configConstants, configKeyH.flagKey())
        }
        if (sessionStore!!.installId() == null) {
            storage1.put(UUID.randomUUID().toString(), configKeyH.installIdKey())
        }
        if (sessionStore!!.advertisingId() == null) {
            storage1.put(deviceStore!!.advertisingId(), configKeyH.advertisingIdKey())
        }
        if (sessionStore!!.platform() == null) {
            storage1.put("android", configKeyH.platformKey())
        }
        if (sessionStore!!.deviceType() == null) {
            storage1.put("Phone", configKeyH.deviceTypeKey())
        }
        if (sessionStore!!.bucket() == null) {
            // Random bucket in 0..99
            val flag = (100 * Math.random()).toInt()
            // For example, a random value of 0.734 gives 73.4, which is truncated to 73.
            storage1.put(flag, configKeyH.bucketKey())
        }

        // Missing screen sizes are stored as 0 rather than skipped, and so are a missing density
        // and API level.
        val i1 = deviceStore!!.screenWidth() ?: 0
        val j1 = deviceStore!!.screenHeight() ?: 0

        // Unlike the identity values above, these device fields are overwritten on every call.
        storage1.put(deviceStore!!.osVersion(), configKeyH.osVersionKey())
        storage1.put(deviceStore!!.deviceModel(), configKeyH.deviceModelKey())
        storage1.put(deviceStore!!.manufacturer(), configKeyH.manufacturerKey())
        storage1.put(deviceStore!!.language(), configKeyH.languageKey())
        storage1.put("1.1.7.ey", configKeyH.sdkVersionKey())
        storage1.put(deviceStore!!.appVersion(), configKeyH.appVersionKey())
        storage1.put(deviceStore!!.installTime(), configKeyH.installTimeKey())
        storage1.put(deviceStore!!.carrier(), configKeyH.carrierKey())
        storage1.put(deviceStore!!.timeZone(), configKeyH.timeZoneKey())

        storage1.put(i1, configKeyH.screenWidthKey())
        storage1.put(j1, configKeyH.screenHeightKey())
        storage1.put(deviceStore!!.densityDpi() ?: 0, configKeyH.densityDpiKey())
        storage1.put(deviceStore!!.osApiLevel() ?: 0, configKeyH.osApiLevelKey())

        storage.commit()

        // The listener is added only after the commit, so it is not in place while these values
        // are written.
        deviceStore!!.addChangeListener(MultiTypeHandler(this, 29))
    }

}
