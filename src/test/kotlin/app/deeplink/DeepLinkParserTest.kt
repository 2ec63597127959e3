/*
 * Exercises three deep-link parsers on plain URLs and maps under Robolectric with a bare
 * Application. DeepLinkParser.resolveMode picks the link flow from a sub-parameter.
 * DeepLinkParser2 builds a link identity and finds the URL even one level down. DeepLinkParser4
 * recognises the lqbp route and reads a sub value from a list of key names.
 */
package app.deeplink

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkParserTest {

    @Test
    fun linkModeComesFromTheSubParameter() {
        // deep_link_sub3=1 in the link's query selects the legacy (auto-login) flow.
        assertEquals(LinkMode.Legacy, DeepLinkParser.resolveMode("https://go.example/lqbp?deep_link_sub3=1", emptyMap()))
        // Nested JSON in the payload is searched too; any other value gives the one-link flow.
        assertEquals(LinkMode.Legacy, DeepLinkParser.resolveMode(null, mapOf("data" to """{"af_sub2":"1"}""")))
        // Only the value 1 selects Legacy. Here 2 gives Optimized, as does having no sub-parameter
        // at all on the next line.
        assertEquals(LinkMode.Optimized, DeepLinkParser.resolveMode("https://go.example/lqbp?deep_link_sub3=2", emptyMap()))
        assertEquals(LinkMode.Optimized, DeepLinkParser.resolveMode(null, emptyMap()))
    }

    @Test
    fun sameLinkGivesAnIdentityThatSharesTheLink() {
        val url = "https://go.example/lqbp?af_sub1=token"
        val first = DeepLinkParser2.createLinkKey(mapOf("link" to url), null)!!
        // The same URL nested under deep_link then url, so sharing is checked across the two
        // payload shapes.
        val nested = mapOf("deep_link" to mapOf("url" to url))
        val again = DeepLinkParser2.createLinkKey(nested, null)!!
        val other = DeepLinkParser2.createLinkKey(mapOf("link" to "https://go.example/other"), null)!!
        assertEquals(url, DeepLinkParser2.findUrl(nested))
        // Built from the flat and the nested payload, the two identities carry the same URL and so
        // share the link.
        assertTrue(first.sharesLink(again))
        // A different URL gives an identity that does not share the first one's link.
        assertFalse(first.sharesLink(other))
        // No URL and nothing to convert: no identity.
        assertNull(DeepLinkParser2.createLinkKey(null, null))
    }

    @Test
    fun lqbpRouteAndSubValues() {
        val payload = mapOf<String, Any?>("deep_link_value" to "/LQBP/", "af_sub1" to "abc")
        // With a null URL the route comes from the payload's deep_link_value, and "/LQBP/" comes
        // back as "lqbp" without slashes and in lower case.
        assertEquals("lqbp", DeepLinkParser4.resolveLqbpLink(null, payload))
        // deep_link_sub1 is absent from the payload, so the value comes from af_sub1.
        assertEquals("abc", DeepLinkParser4.findDeepLinkValue(payload, null, listOf("deep_link_sub1", "af_sub1")))
        // A URL without the route and an empty payload give null, not an empty route.
        assertNull(DeepLinkParser4.resolveLqbpLink("https://go.example/other", emptyMap<String, Any?>()))
    }
}
