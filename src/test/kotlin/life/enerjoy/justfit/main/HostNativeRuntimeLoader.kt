package life.enerjoy.justfit.main

import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader
import java.net.URL
import javax.annotation.Priority

/**
 * Host: Robolectric's native graphics runtime takes the first `fonts/` folder on the class path as the
 * system font folder, and the app's own package `fonts` (stubs/fonts) is a folder of that name in the
 * class output, ahead of Robolectric's fonts, so no system font would load (Typeface.setSystemFontMap
 * fails before the app starts). This loader hands it the `fonts/` folder that holds Robolectric's fonts.xml.
 * Registered in META-INF/services; used by the tests in NATIVE graphics mode (StartExample).
 */
@Priority(1)
class HostNativeRuntimeLoader : DefaultNativeRuntimeLoader() {
    @Synchronized
    override fun ensureLoaded() {
        val thread = Thread.currentThread()
        val loader = thread.contextClassLoader
        thread.contextClassLoader = object : ClassLoader(loader) {
            override fun getResource(name: String): URL? =
                if (name == "fonts/") loader.getResource("fonts/fonts.xml")?.let { URL(it.toString().removeSuffix("fonts.xml")) }
                else super.getResource(name)
        }
        try {
            super.ensureLoaded()
        } finally {
            thread.contextClassLoader = loader
        }
    }
}
