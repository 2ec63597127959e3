package app.db.query

import app.api.ApiClient
import app.api2.DeviceRuleApi
import app.parrot.ContentService
import storage.StorageApi

/**
 * AutoLoginDestination under the name that the API and database holders use: invoking it builds
 * the object of its kind. The companion builds the push-rule and storage APIs on the app
 * server's Retrofit.
 */
class ModuleProvider(@JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = AutoLoginDestination(kind).invoke()

    companion object {
        @JvmStatic
        fun getDeviceRuleApi(): DeviceRuleApi = ApiClient.retrofit.value.create(DeviceRuleApi::class.java)

        /** The content service (RemoteDataSource's string contents). */
        @JvmStatic
        fun apiService(): ContentService = ApiClient.retrofit.value.create(ContentService::class.java)

        @JvmStatic
        fun createStorageApi(): StorageApi = ApiClient.retrofit.value.create(StorageApi::class.java)
    }
}
