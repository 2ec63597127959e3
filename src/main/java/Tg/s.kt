package Tg

import app.api.ServerApi
import app.model.PathInfoData
import json.GsonUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.justfit.lanvafen.appserver.body.OnboardingConfigResponseBody

/**
 * One path's onboarding config fetch of BoostManager's config prefetch (DispatchingSuspendLambda kind 23 runs one per
 * program path with async): the path with its config from the app server, or (null, null) when the fetch failed.
 */
@Suppress("UNUSED_PARAMETER")
fun s(item: PathInfoData, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Pair<String?, OnboardingConfigResponseBody?> = {
    val body = ServerApi.postString(item.path)
    if (body == null) {
        null to null
    } else {
        val gson = GsonUtils.createGson()
        item.path to gson.fromJson(gson.toJsonTree(body), OnboardingConfigResponseBody::class.java)
    }
}
