/*
 * Retrofit endpoint that fetches the upgrade config as an untyped map.
 */
package app.upgrade

import life.enerjoy.core.http.HttpResult
import retrofit2.http.GET

interface UpgradeConfigApi {

    @GET("bp/appserver_config/file/upload_config/0")
    suspend fun fetchUpgradeConfig(): HttpResult<Map<*, *>>
}
