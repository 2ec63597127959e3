package network

import life.enerjoy.core.http.HttpResult

/**
 * 网络请求基于类
 */
sealed class BaseHttpResult : HttpResult<Nothing>()
