package app.websales

import app.config2.RemoteConfigReader

/**
 * Whether web sales are on: the guide's remote config switch "web_sales" (off by default, and off
 * while the config is not loaded). When on, the guide's end first looks for a pending web order.
 */
object WebSalesSwitch {
    fun isEnabled(): Boolean = RemoteConfigReader.getBoolean("issue-8xcmpub3d", "web_sales", false)
}
