// Library member as app.dispatch.DispatchFunction kind 0 calls it (same package): Deferred.completedValue = getCompleted.
@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package app.dispatch

import kotlinx.coroutines.Deferred

internal fun Deferred<*>.completedValue(): Any? = getCompleted()

// The Facebook SDK's LoginFragment (kind 3 imports it as ActivityProvider): resultRouter() = its LoginClient,
// dispatchResult = LoginClient.onActivityResult(requestCode, resultCode, data).
internal fun com.facebook.login.LoginFragment.resultRouter(): com.facebook.login.LoginClient = loginClient

internal fun com.facebook.login.LoginClient.dispatchResult(requestCode: Int, resultCode: Int, data: android.content.Intent?): Boolean =
    onActivityResult(requestCode, resultCode, data)
