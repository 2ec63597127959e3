/*
 * Implements AppsFlyer's request listener, but both outcomes only emit a TagLogger trace with a
 * null message, and the error code and text are not used.
 */
package app.attribution

import app.config3.TagLogger
import app.provider.AppLogger
import com.appsflyer.attribution.AppsFlyerRequestListener

/**
 * 1. 定义 AppsFlyer 数据请求成功/失败的监听器
 */
class AppsFlyerRequestHandler : AppsFlyerRequestListener {
    override fun onError(i: Int, s: String) {
        TagLogger.t(
            AppLogger.logger,
        ) { null }
    }

    override fun onSuccess() {
        TagLogger.t(
            AppLogger.logger,
        ) { null }
    }
}
