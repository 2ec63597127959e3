package app.plan.ui

import app.model.PathInfoData
import com.google.gson.Gson

/** A path's request as the server's JSON body (PlanSuspendLambda kind 2 posts it): {"path": path}. */
val PathInfoData.pathUrl: String get() = Gson().toJson(mapOf("path" to path))

/**
 * The content config of a path's answer as the server sends it (PlanSuspendLambda kind 1): the "content_config" entry of
 * its "config" (OnboardingConfigResponseBody's PathConfig).
 */
val Map<String, Any>.contentConfig: Any? get() = (get("config") as? Map<*, *>)?.get("content_config")
