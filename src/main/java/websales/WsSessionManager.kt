package websales

import ws.WsSettings

/**
 * The web-sales session. A sign-in whose rights carry paths (AccountLoginService.loadUserProfile)
 * switches WS on, which the start's observers and the S2S config start (MultiTypeHandler) read.
 */
object WsSessionManager {
    fun onLoginSuccess() {
        WsSettings.enabledState.postValue(true)
    }
}
