package app.config.remote

class RemoteConfigDownload(val remoteConfigDownloadUrl: String) {
    /**
     * The lazy holds the constructor URL as it is and computes nothing on first access.
     */
    val downloadUrlLazy: Lazy<String> = lazy { remoteConfigDownloadUrl }
}
