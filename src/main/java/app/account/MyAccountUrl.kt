package app.account

import app.api.ApiClient

/**
 * The web page of the user's account (the plan pause dialog's "manage subscription": DialogCallback kind 3 opens it
 * with its subscription tab and the session id): a page of the app's own server, so the server setting
 * (ApiClient.baseUrl) points it at this machine.
 */
fun getMyAccountUrl(): String = ApiClient.baseUrl() + "my-account"
