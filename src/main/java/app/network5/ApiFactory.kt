/*
 * Supplies the value for each of NetworkModule's lazy properties, chosen by kind. Kind 0 builds a
 * client with 60-second timeouts and logging, and kind 1 copies that client with the FNNF
 * interceptors added. Kind 2 creates PlanApi over the kind-1 client, and any other kind creates
 * AvatarApi over the kind-0 client.
 */
package app.network5

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Factory for API clients and services.
 */
class ApiFactory(
    private val owner: NetworkModule,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                OkHttpClient.Builder().apply {
                    connectTimeout(60, TimeUnit.SECONDS)
                    readTimeout(60, TimeUnit.SECONDS)
                    writeTimeout(60, TimeUnit.SECONDS)
                    addInterceptor(owner.loggingInterceptor)
                }.build()
            }

            1 -> {
                (owner.baseClient.value as OkHttpClient).newBuilder().apply {
                    // Index 0 puts the tag-to-parameters step before the copied logging
                    // interceptor. The encrypting interceptor appended next runs last, so the
                    // order is FNNF, logging, encrypting.
                    interceptors().add(0, FnnfRequestInterceptor())
                    addInterceptor(EncryptingInterceptor(owner.config))
                }.build()
            }

            2 -> owner.createRetrofit(owner.authClient.value as OkHttpClient).create(PlanApi::class.java)
            else -> owner.createRetrofit(owner.baseClient.value as OkHttpClient).create(AvatarApi::class.java)
        }
    }
}
