/*
 * Supplies the login layer with endpoints, keys and consent state read from remote config, and
 * builds the parameters sent with a login request. After the server answers, loadUserProfile runs
 * a fixed sequence: load the granted assets, sync user info, start and wait for S2sManager's first
 * fetch, run LoginExtraSteps, then record the chosen path. Any failing stage resets BoostManager,
 * reports a "DevEvent" through reportFailSteps and returns Fail. The companion's lock and
 * selectedPathId are shared by every instance.
 */
package app.coroutine5

import account.AccountManager
import accountlogin.LoginConfig
import analytics.CommonParams
import appinfo.AppInfo
import appinfo.versionCode
import appinfo.versionName
import app.billing4.BillingFacade
import app.boost.BoostManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import app.billing.SharedUtils
import core.AppCore
import deviceid.DeviceIdProvider
import gdpr.ConsentState
import gdpr.GdprManager
import app.util8.AppHelpers
import app.ui.workout2.WorkoutComposables
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import life.enerjoy.justfit.lanvafen.appserver.body.LoginResponseV2
import life.enerjoy.utils.LEPackageUtils
import loginresult.SelectorRootLambda
import app.model.PathInfoData
import network.ParamEncoding
import org.json.JSONObject
import app.main.ui.PremiumState
import app.config.remote.RemoteConfig
import s2s.S2sManager
import s2s.S2sState
import s2s.awaitFirstFetch
import s2s.ensureConfigured
import s2s.preload
import s2s.start
import app.profile.TrackingHelper
import websales.WsSessionManager
import app.achievement.WsUserInfoStore

class AccountLoginService : LoginConfig {

    override fun isEnabled(): Boolean = true
    override fun getBaseUrl(): String = RemoteConfig.getString("App", "Server", "BP", "BaseUrl")
    /**
     * These three endpoints append fixed paths to ParamEncoding.baseUrl(), not to getBaseUrl(),
     * and the string is rebuilt on each call.
     */
    override fun getTokenLoginUrl(): String = ParamEncoding.baseUrl() + "api/account/token/login"
    override fun getVerifyCodeUrl(): String = ParamEncoding.baseUrl() + "api/account/email/send_verify_code"
    override fun getLoginUrl(): String = ParamEncoding.baseUrl() + "api/account/login"
    override fun getAppId(): String = RemoteConfig.getString("App", "Server", "BP", "AppID")
    /**
     * Sizes 16 and 32 both pass the bounds check in clarifyAndSlice, so orEmpty here only
     * satisfies the nullable return type.
     */
    override fun getEncryptedKey(): String = clarifyAndSlice(16, RemoteConfig.getString("App", "Server", "BP", "EncryptedKey")).orEmpty()
    override fun getSignKey(): String = clarifyAndSlice(32, RemoteConfig.getString("App", "Server", "BP", "SignKey")).orEmpty()
    override fun getKeyId(): String = RemoteConfig.getString("App", "Server", "BP", "KeyID")
    override fun getGoogleClientId(): String = LEPackageUtils.clarifyString(RemoteConfig.getString("App", "Account", "GoogleClientID"))
    /**
     * Only ACCEPTED counts; every other consent state reports false.
     */
    override fun isAccepted(): Boolean = GdprManager.state == ConsentState.ACCEPTED

    /**
     * Parses the JSON as an object, drops "include_expired" and reserializes it, so
     * {"a":1,"include_expired":true} becomes {"a":1}. Blank or unparsable input, or an exception
     * anywhere, returns the input unchanged.
     */
    override fun sanitizeLoginParams(originalLoginParamJson: String): String {
        return runCatching {
            val gson = WorkoutComposables.createGson()
            val jsonObject: JsonObject? = if (!originalLoginParamJson.isBlank()) {
                try {
                    gson.fromJson<JsonObject>(
                        originalLoginParamJson,
                        object : TypeToken<JsonObject>() {}.type
                    )
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            if (null == jsonObject) {
                originalLoginParamJson
            } else {
                jsonObject.remove("include_expired")
                jsonObject.toString()
            }
        }.getOrDefault(originalLoginParamJson)
    }

    override suspend fun buildLoginParams(productId: String?): HashMap<String, String> {
        val params = HashMap(CommonParams.buildParams())

        // A null session id is sent as an empty string rather than leaving the key out.
        params["ap_device_id"] = AppCore.getSessionId() ?: ""

        // 用户
        val userId = AccountManager.uid

        // 上次激活的信息
        val acquisitionId = WsUserInfoStore.lastAttributionPathInfo?.pathId
        // Name and language fall back to empty strings, while acquisitionId stays nullable because
        // it alone decides whether the web attribution block runs.
        val pathName = WsUserInfoStore.lastAttributionPathInfo?.pathName.orEmpty()
        val pathLanguage = WsUserInfoStore.lastAttributionPathInfo?.pathLanguage.orEmpty()

        // Account fields are added only for a signed-in uid. With AppID "A1" and uid "42",
        // account_id becomes "A1-42"; an empty AppID leaves account_id out.
        if (userId.isNotEmpty()) {
            val appId = RemoteConfig.getString("App", "Server", "BP", "AppID")
            if (appId.isNotEmpty()) {
                params["account_id"] = "$appId-$userId"
            }
            // A stored attribution id switches the request to the web identity and adds
            // extra_info, which carries the attribution details as a JSON string.
            if (!acquisitionId.isNullOrEmpty()) {
                params["mmp_name"] = "bp"
                params["mmp_id"] = userId
                params["bp_user_id"] = userId
                params["bundle_id"] = "15777170"
                params["platform"] = "web"
                val extraInfoMap = mutableMapOf(
                    "bm_id" to "15777170",
                    "acquisition_id" to acquisitionId,
                    "ap_bundle_id" to "15777170",
                    "ap_platform" to "Web",
                    "path_name" to pathName,
                    "path_language" to pathLanguage
                )
                // bp_product_id is included only when the caller passes a product id.
                if (productId != null) {
                    extraInfoMap["bp_product_id"] = productId
                }

                // If serialization throws, extra_info is left out but the other web fields set
                // above remain.
                try {
                    params["extra_info"] = Gson().toJson(extraInfoMap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        // bundle_id is still missing when there is no uid or no attribution id, so the package
        // name and "android" fill in; a uid with attribution keeps the web values.
        if (params["bundle_id"] == null) {
            val helper = AppHelpers.getInstance()
            params["bundle_id"] = helper.packageName ?: ""
            params["platform"] = "android"
        }
        return params
    }

    override suspend fun fetchToken(): String {
        return DeviceIdProvider.getGaidSuspend().id
    }

    override suspend fun fetchAccountInfo(): String {
        return DeviceIdProvider.getCuidSuspend().id
    }

    override suspend fun loadUserProfile(
        includeExpiredPath: Boolean,
        jsonObject: JSONObject
    ): SelectorRootLambda {
        // The response is converted through a map into LoginResponseV2; it may come back null, and
        // every later use guards against that.
        val properties = SharedUtils.jsonObjectToMap(jsonObject)
        val loginResponse: LoginResponseV2? =
            SharedUtils.fromMap(
                properties, LoginResponseV2::class.java
            )
        val assets = loginResponse?.rights?.assets
        // Suspends until BillingFacade invokes the callback, so the steps below run only after
        // asset loading reports back; a null asset list is passed through as is.
        suspendCancellableCoroutine<Unit> { continuation ->
            BillingFacade.loadAssets(assets = assets, assetJsonCallback = {
                continuation.resume(Unit)
            })
        }
        val rights = loginResponse?.rights

        // With no response, no rights or no paths, the login still ends as Success: boost state is
        // cleared and only the extra info is kept.
        if (loginResponse == null || rights == null || rights.pathList.isNullOrEmpty()) {
            BoostManager.reset()
            BoostManager.saveExtraInfo(loginResponse?.rights?.extraInfo)
            return SelectorRootLambda.Success
        }

        // A failed user-info sync is reported with a summary of the rights that were received.
        if (!WsUserInfoStore.syncUserInfo()) {
            reportFailSteps(listOf(LoginStepResult("fetchProfileInfo", describeRights(loginResponse.rights))))
            BoostManager.reset()
            return SelectorRootLambda.Fail
        }

        // The path value comes from BoostManager's current default path, or an empty string when
        // there is none.
        val s2sParams = mapOf(
            "ws_platform" to "Android",
            "ws_app_version" to (AppInfo.versionName() ?: ""),
            "ws_app_version_code" to AppInfo.versionCode().toString(),
            "path" to (BoostManager.selectDefaultPath()?.path ?: "")
        )
        // Moves the state from NONE to PRELOADED, and start runs only in PRELOADED; any other
        // state skips both and goes straight to waiting.
        S2sManager.ensureConfigured()
        if (S2sManager.state == S2sState.NONE) {
            S2sManager.preload()
            S2sManager.state = S2sState.PRELOADED
        }
        if (S2sManager.state == S2sState.PRELOADED) {
            S2sManager.start(s2sParams) {}
        }
        // Waits on the IO dispatcher; a false result is reported with the cached path details and
        // a masked device id.
        val s2sReady = withContext(Dispatchers.IO) {
            S2sManager.awaitFirstFetch()
        }
        if (!s2sReady) {
            val reason = listOf(
                describeCachePaths(),
                "wsDeviceId:" + maskString(WsUserInfoStore.wsDeviceId)
            ).joinToString(",")
            reportFailSteps(listOf(LoginStepResult("s2s.initializeAndAwaitFirstFetch", reason)))
            BoostManager.reset()
            return SelectorRootLambda.Fail
        }

        BoostManager.saveAccountIdIfAbsent(loginResponse.rights?.accountInfo)
        // coroutineScope keeps the function suspended until all work started by the extra steps
        // completes, so their results are final when checked.
        val stepResults = coroutineScope {
            LoginExtraSteps.run(this@AccountLoginService, loginResponse)
        }
        if (stepResults.any { it.failStep != null }) {
            reportFailSteps(stepResults)
            BoostManager.reset()
            return SelectorRootLambda.Fail
        }

        // The stored path is BoostManager's default when valid, else the first valid path in the
        // response, else "". Example: invalid default, paths [p1 invalid, p2 valid] stores
        // p2.path. Nothing is stored if the response has no valid path.
        WsSessionManager.onLoginSuccess()
        val validPath = loginResponse.rights?.pathList?.firstOrNull { it.isValid }
        val pathId = BoostManager.selectDefaultPath()?.takeIf { it.isValid }?.path ?: validPath?.path ?: ""
        if (validPath != null) {
            synchronized(lock) {
                selectedPathId = pathId
            }
        }
        return SelectorRootLambda.Success
    }

    /**
     * Premium users get the AppServerUrl entry; everyone else gets BaseUrl.
     */
    override fun getServerUrl(): String {
        return if (PremiumState.isVip()) {
            RemoteConfig.getString("App", "Server", "BP", "AppServerUrl")
        } else {
            RemoteConfig.getString("App", "Server", "BP", "BaseUrl")
        }
    }

    override fun describeCachePaths(): String {
        // The selected path if valid; otherwise a valid non-onboarding path, falling back as available
        val currentPath = BoostManager.getProgramResponse()?.pathList?.takeIf { it.isNotEmpty() }?.let { paths ->
            val selected = paths.firstOrNull { it.path == BoostManager.selectedPath }
            if (selected != null && selected.isValid) {
                selected
            } else if (selected != null) {
                paths.firstOrNull { it.isValid && !it.onBoarding } ?: selected
            } else {
                paths.firstOrNull { it.isValid && !it.onBoarding }
                    ?: paths.firstOrNull { !it.onBoarding }
                    ?: paths.first()
            }
        }
        // Produces "selectedPath:…,currentPath:…,programCachePaths:…", using "nil" where no
        // program response or path exists.
        return listOf(
            "selectedPath:" + BoostManager.selectedPath,
            "currentPath:" + (currentPath?.let { describePath(it) } ?: "nil"),
            "programCachePaths:" + (BoostManager.getProgramResponse()?.pathList?.let { paths ->
                joinWithOverflow(paths) { describePath(it) }
            } ?: "nil")
        ).joinToString(",")
    }

    /**
     * The fields are joined with ";" so that "," and "|" stay free for the outer summaries; subId
     * is masked.
     */
    fun describePath(value: PathInfoData): String {
        return listOf(
            "path:${value.path}",
            "programId:${value.programId}",
            "subId:${maskString(value.subId)}",
            "validSeconds:${value.validSeconds}",
            "statusV2:${value.statusV2.orEmpty()}",
            "isValid:${value.isValid}",
            "onBoarding:${value.onBoarding}"
        ).joinToString(";")
    }

    /**
     * "abcdefghij" becomes "abcd***ghij". Strings of one to eight characters become "***", so
     * short values are never shown, and an empty string stays empty.
     */
    fun maskString(value: String): String {
        return when {
            value.length > 8 -> "${value.take(4)}***${value.takeLast(4)}"
            value.isEmpty() -> ""
            else -> "***"
        }
    }

    /**
     * A null rights object yields zero counts and true null flags instead of failing.
     */
    fun describeRights(rights: LoginResponseV2.Rights?): String {
        val paths = rights?.pathList.orEmpty()
        val validPaths = paths.count { it.isValid }
        val assets = rights?.assets.orEmpty()
        return listOf(
            "rights=null:${rights == null}",
            "pathList=null:${rights?.pathList == null}",
            "pathList.count:${paths.size}",
            "validPaths.count:$validPaths",
            "assets.count:${assets.size}",
            "hasAccountInfo:${rights?.accountInfo != null}",
            "paths:${joinWithOverflow(paths) { describePath(it) }}"
        ).joinToString(",")
    }

    /**
     * Shows at most five entries joined by "|"; seven paths give five entries followed by
     * "|...+2". An empty list gives "".
     */
    fun joinWithOverflow(
        list: List<PathInfoData>,
        formatter: (PathInfoData) -> String
    ): String {
        val visible = list.take(5)
        val summary = visible.joinToString(separator = "|", transform = formatter)
        val remaining = list.size - visible.size
        return if (remaining > 0) {
            "$summary|...+${remaining}"
        } else {
            summary
        }
    }

    /**
     * selectedPathId is written in loadUserProfile while holding lock.
     */
    companion object {
        val lock = ParamEncoding()
        var selectedPathId: String? = null

        /**
         * Sizes outside 1..32 return null. Otherwise the clarified text is returned whole when it
         * is no longer than i; a 20-character result with i = 16 returns substring(16), the last
         * four characters.
         */
        fun clarifyAndSlice(i: Int, string: String): String? {
            if (i > 32 || i <= 0) {
                return null
            }
            val clarify = LEPackageUtils.clarifyString(string)
            return if (clarify.length <= i) {
                clarify
            } else {
                clarify.substring(i)
            }
        }

        /**
         * Only entries with a failStep are sent, and nothing is tracked when none fail. failSteps
         * and failReasons are parallel lists in the same order.
         */
        internal fun reportFailSteps(list: List<LoginStepResult>) {
            val list = list.filter { it.failStep != null }
            if (list.isNotEmpty()) {
                val msgMap = mapOf(
                    "failSteps" to list.map { it.failStep },
                    "failReasons" to list.map {
                        var reason = it.failReason
                        // Reasons longer than 2000 characters keep the first 2000 and end with
                        // "...truncated".
                        if (reason.length > 2000) {
                            reason = "${reason.take(2000)}..." + "truncated"
                        }
                        reason
                    }
                )
                val toJson = Gson().toJson(msgMap)
                // runCatching keeps a tracking error from escaping into the login flow.
                runCatching {
                    TrackingHelper.trackEvent(
                        "DevEvent",
                        mapOf(
                            "type" to "LoginExtraStepFail",
                            "msg" to toJson
                        )
                    )
                }
            }
        }
    }
}
