// Library name: the Facebook SDK's CallbackManagerImpl.RequestCodeOffset request codes as app.dispatch.DispatchFunction
// kind 3 (LoginFragment's login-method handler callback) asks for them: forIndex(n) is the request code of the n-th offset,
// counted from 1 (1 = Login, LoginClient.getLoginRequestCode()).
package requests

import com.facebook.internal.CallbackManagerImpl

object RequestCodes {
    @JvmStatic
    fun forIndex(index: Int): Int = CallbackManagerImpl.RequestCodeOffset.values()[index - 1].toRequestCode()
}
