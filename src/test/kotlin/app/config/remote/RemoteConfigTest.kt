package app.config.remote

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The config's reads, which every config-driven page and task takes its values from. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigTest {
    @After
    fun forget() {
        ConfigLoader.cachedConfig = null
    }

    @Test
    fun readsWalkTheConfigsNestedMapsAndFallBackToTheirDefaults() {
        ConfigLoader.cachedConfig = mapOf(
            "Framework" to mapOf("RemoteConfig" to mapOf("FetchIntervalMinutes" to " 15\n", "Url" to "config.dl", "Retries" to 2.0)),
            "App" to mapOf("Data" to "plain"),
        )
        // a number written as text is trimmed and read; a JSON number (Gson's Double) is read as an int or as text
        assertEquals(15, RemoteConfig.getInt(-1, "Framework", "RemoteConfig", "FetchIntervalMinutes"))
        assertEquals(2, RemoteConfig.getInt(-1, "Framework", "RemoteConfig", "Retries"))
        assertEquals("2.0", RemoteConfig.getString("Framework", "RemoteConfig", "Retries"))
        assertEquals("config.dl", RemoteConfig.getString("Framework", "RemoteConfig", "Url"))
        assertEquals(-1, RemoteConfig.getInt(-1, "Framework", "RemoteConfig", "Url"))
        assertEquals(setOf("FetchIntervalMinutes", "Url", "Retries"), RemoteConfig.getMap("Framework", "RemoteConfig").keys)
        // a path through a value that is no map, or to a key the config lacks, gives the default
        assertEquals(-1, RemoteConfig.getInt(-1, "App", "Data", "Count"))
        assertEquals("", RemoteConfig.getString("App", "Missing"))
        assertEquals(emptyMap<String, Any?>(), RemoteConfig.getMap("App", "Data"))
    }
}
