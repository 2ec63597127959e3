package life.enerjoy.justfit.main

import android.app.Application
import android.app.Instrumentation
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The platform's start order on the host: the manifest's content providers are created before Application.onCreate
 * (ActivityThread.handleBindApplication: installContentProviders, then callApplicationOnCreate), in their initOrder.
 * Robolectric creates them only when first called (robolectric#8461), so FirebaseInitProvider never ran.
 * Before them, a default handler for uncaught exceptions, as the platform has, and services bound for real.
 */
@Implements(Instrumentation::class)
class ShadowStartInstrumentation : org.robolectric.shadows.ShadowInstrumentation() {
    @Implementation
    fun callApplicationOnCreate(app: Application) {
        // The platform's default handler for a thread's uncaught exception (RuntimeInit's), which the app's CrashHandler
        // hands on to: without one it ends the JVM, and an application started earlier in this JVM would be found there
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: ${e.stackTraceToString()}") }
        // bindService reaches the manifest's own services, as on the platform (Robolectric hands a null binder otherwise)
        System.setProperty("robolectric.bindRealServices", "true")
        @Suppress("DEPRECATION")
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (info: ProviderInfo in providers.sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<android.content.ContentProvider>
            Robolectric.buildContentProvider(type).create(info)
        }
        app.onCreate()
    }
}
