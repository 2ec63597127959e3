/*
 * Checks IDsProvider and IDs. A new provider stores a cuid and an install id that its m_get call
 * returns. A cuid requested through IDs receives the cuid once onCuidResult delivers it. isValidId
 * rejects placeholder ids. Each wait drains IDsProvider.executor, the single thread that the
 * refresh runs on.
 */
package com.welletix.ids

import android.os.Bundle
import android.util.Pair
import app.ids.IdType
import app.ids.InitStatus
import app.ids.ResultCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IDsProviderTest {
    @Test
    fun aNewProviderAnswersTheIdsItsRefreshStored() {
        val context = RuntimeEnvironment.getApplication()
        // The authority is the package name plus ".IDsProvider", matching how the provider is
        // registered.
        val provider = Robolectric.setupContentProvider(IDsProvider::class.java, context.packageName + ".IDsProvider")
        // onCreate queued the refresh on the provider's single thread; a later task runs after it.
        IDsProvider.executor.submit {}.get(30, TimeUnit.SECONDS)

        // "m_get" is the call method name that returns the ids in a Bundle.
        val reply = provider.call("m_get", null, Bundle())!!
        val cuid = reply.getString("cuid")
        // No advertising id under test, so the cuid is a UUID, kept in the provider's preferences.
        assertTrue(IDsProvider.isValidId(cuid))
        // cuid_t carries the kind of id; here it is UUID.
        assertEquals("UUID", reply.getString("cuid_t"))
        assertFalse(reply.getString("app_install_id").isNullOrEmpty())
        // The same cuid is kept in the package's ".IDs" preferences (mode 0 is MODE_PRIVATE), so
        // it persists across providers.
        assertEquals(cuid, context.getSharedPreferences(context.packageName + ".IDs", 0).getString("cuid", ""))
    }

    @Test
    fun aCuidAskedForOnceTheAdvertisingIdHasArrivedWaitsForTheCuid() {
        // IDs has a private constructor, so the test makes an instance through reflection.
        val ids = IDs::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        var got: Any? = null
        // The refresh hands the advertising id first, then the CUID (BackgroundTask).
        IDs.onGaidResult(ids, "")
        // The request is made before any cuid exists, so the callback has to wait.
        ids.getCUIDAsync(ResultCallback { got = it })
        IDsProvider.executor.submit {}.get(30, TimeUnit.SECONDS)
        IDs.onCuidResult(ids, Pair("c1", IdType.UUID))
        // The callback gets the (id, type) pair together with NOT_ERR once the cuid arrives.
        assertEquals(Pair(Pair("c1", IdType.UUID), InitStatus.NOT_ERR), got)
    }

    @Test
    fun placeholderAndAllZeroIdsAreRejected() {
        assertFalse(IDsProvider.isValidId("Unknown"))
        // An id made entirely of zeros is rejected even though it has the UUID shape.
        assertFalse(IDsProvider.isValidId("00000000-0000-0000-0000-000000000000"))
        // A well-formed, non-zero UUID is accepted.
        assertTrue(IDsProvider.isValidId("0f8fad5b-d9cb-469f-a165-70867728950e"))
    }
}
