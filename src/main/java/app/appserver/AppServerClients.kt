package app.appserver

import app.db.query.ModuleProvider

/** Holds the app server's HTTP client, made on first use. */
object AppServerClients {
    @JvmField
    val clientHolder = lazy(ModuleProvider(5))
}
