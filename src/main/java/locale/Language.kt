package locale

/** The app's languages (ValueHolder's fallback language list) are app.home.loader.DownloadRequest. */
typealias Language = app.home.loader.DownloadRequest
