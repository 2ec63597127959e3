/*
 * Computes one value on demand, chosen by kind. Kind 0 gives the screen height from display
 * metrics, 1 and 2 give the full window width and height, and 3 gives the onboarding config map
 * read from preferences. Any other kind builds a Retrofit client. The result is typed Any, so
 * callers cast it. ResourceHelper passes instances of kinds 0 to 2 to lazy, so each of those
 * values is computed at most once per Lazy.
 */
package app.config4

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import app.boost.BoostManager
import app.boost.UserMapTypeToken
import app.config3.LoggingHolder
import app.config3.TagLogger
import app.home.loader.StringRepository
import app.mainthread.MainThreadHelper
import network.ErrorHandlingInterceptor
import app.network2.ApiHeaders
import app.parrot.SigningInterceptor
import app.util.Logger2
import app.util9.AppUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LazyProvider(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> MainThreadHelper.getMainContext().resources.displayMetrics.heightPixels
            1 -> {
                val wm = MainThreadHelper.getMainContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // On API 30 and above, the size comes from the current window metrics bounds.
                // Older versions read the default display's real size, which includes the system
                // bar area.
                if (Build.VERSION.SDK_INT >= 30) {
                    wm.currentWindowMetrics.bounds.width()
                } else {
                    val outSize = Point()
                    wm.defaultDisplay.getRealSize(outSize)
                    outSize.x
                }
            }
            2 -> {
                val wm = MainThreadHelper.getMainContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                if (Build.VERSION.SDK_INT >= 30) {
                    wm.currentWindowMetrics.bounds.height()
                } else {
                    val outSize = Point()
                    wm.defaultDisplay.getRealSize(outSize)
                    outSize.y
                }
            }
            3 -> {
                // A missing or null preference becomes "{}", which parses to an empty map.
                val config = BoostManager.getPrefs().getString("onboardingConfig", "{}") ?: "{}"
                try {
                    val map = AppUtils.createGson().fromJson<Map<String, Any>>(config, UserMapTypeToken().type)
                    if (TagLogger.enabled) {
                        Logger2.d(
                            "LeanplumConfigHelper",
                            "the leanplum data is = $map "
                        )
                    }
                    // If the stored JSON is the literal null, fromJson returns null. The !! then
                    // throws, and the catch below turns that into an empty map.
                    map!!
                } catch (e: Exception) {
                    if (TagLogger.enabled) {
                        Logger2.e("LeanplumConfigHelper", "Error occurred.")
                    }
                    // Any parse failure gives an empty, mutable map instead of propagating the
                    // exception.
                    LinkedHashMap<String, Any>()
                }
            }
            else -> {
                val interceptor = LoggingHolder.loggingInterceptor.value
                val builder = OkHttpClient.Builder()
                // OkHttp runs application interceptors in the order they are added: error handling
                // first, then logging, signing and headers.
                builder.addInterceptor(ErrorHandlingInterceptor())
                builder.addInterceptor(interceptor)
                builder.addInterceptor(SigningInterceptor())
                builder.addInterceptor(ApiHeaders(2))
                val client = builder.build()
                Retrofit.Builder()
                    .baseUrl(StringRepository.provider.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
            }
        }
    }
}
