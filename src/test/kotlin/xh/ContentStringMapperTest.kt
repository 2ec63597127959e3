package xh

import app.parrot.ParrotContentsResponse.ContentsData.Content
import org.junit.Assert.assertEquals
import org.junit.Test

class ContentStringMapperTest {
    @Test
    fun remoteContentBecomesTheStoredRow() {
        val entity = ContentStringMapper.toEntity(
            "shop=title", Content(content = "Say \\\"hi\\\"\\nnow", language = "en", state = 1, updateAt = 50L), 100L,
        )
        // escapes decoded, the project from the id, the update time raised to the minimum, a new row (id 0)
        assertEquals("Say \"hi\"\nnow", entity.content)
        assertEquals("shop", entity.projectName)
        assertEquals(100L, entity.updateUnix)
        assertEquals(0L, entity.id)
        assertEquals("en", entity.language)
        assertEquals(1, entity.state)

        val named = ContentStringMapper.toEntity("x", Content(projectName = "p", updateAt = 200L), 100L)
        assertEquals("p", named.projectName)
        assertEquals(200L, named.updateUnix)
    }
}
