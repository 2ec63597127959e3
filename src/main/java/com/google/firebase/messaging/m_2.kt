package com.google.firebase.messaging

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Merged callback; [kind] tells the job. Kind 21: the HTTP logger of
 * app.config3.LoggingInterceptor, which appends each logged line to its StringBuilder.
 */
class m_2(@JvmField val target: Any?, @JvmField val kind: Int) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        when (kind) {
            21 -> (target as StringBuilder).append(message).append('\n')
        }
    }
}
