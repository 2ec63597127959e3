package app.appserver.api

/** The app server's API, built on the remote-config base URL: the same interface as ApiService. */
typealias AppServerApi = app.api.ApiService
