package crypto

/** The crypto interceptor's logger: the app's AppLog. */
typealias CryptoLog = app.util.AppLog
