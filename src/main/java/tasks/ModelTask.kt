package tasks

import app.startup2.PendingDeepLink

/** One task of the SDK's startup run: kind 0 the storefront dispatch, kind 1 a provider's selection; [model] is the runner (kind 0) or the provider (kind 1). */
class ModelTask(@JvmField val model: PendingDeepLink, @JvmField val kind: Int)
