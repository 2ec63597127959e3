package app.billing5

import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AssetDataTest {
    private fun asset(json: String): AssetData = Gson().fromJson(json, AssetData::class.java)

    @Test
    fun anAssetIsActiveWhileItsLaterExpiryIsAhead() {
        val past = "2001-01-01T00:00:00Z"
        val future = "2999-01-01T00:00:00Z"
        assertTrue(asset("""{"valid_seconds":60,"expire_time":"$future"}""").isActive())
        // The custom expiry extends a past one; an unparsable one is ignored.
        assertTrue(asset("""{"valid_seconds":60,"expire_time":"$past","custom_expire_time":"$future"}""").isActive())
        assertFalse(asset("""{"valid_seconds":60,"expire_time":"$past","custom_expire_time":"soon"}""").isActive())
        // No valid seconds: inactive whatever the expiry says.
        assertFalse(asset("""{"valid_seconds":0,"expire_time":"$future"}""").isActive())
    }
}
