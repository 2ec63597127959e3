// Stand-in for firebase-perf's RemoteConfigManager (the registry does not serve firebase-perf): one
// shared instance that holds no configuration.
package com.google.firebase.perf.config

class RemoteConfigManager private constructor() {
    companion object {
        private val instance = RemoteConfigManager()

        @JvmStatic fun getInstance(): RemoteConfigManager = instance
    }
}
