/*
 * Builds a content-strings row from a fetched content item, turning backslash escapes into real
 * characters, filling a missing project name from the compose id and raising the update time to at
 * least minUpdateAt.
 */
package xh

import app.parrot.ParrotContentsResponse
import life.enerjoy.parrot.db.ParrotContentStringsEntity

object ContentStringMapper {
    fun toEntity(
        contentId: String,
        content: ParrotContentsResponse.ContentsData.Content,
        minUpdateAt: Long
    ): ParrotContentStringsEntity {
        val decodedContent = content.content
            .replace("\\\"", "\"")
            .replace("\\'", "'")
            .replace("'", "'")
            .replace("\\n", "\n")
            .replace("\\r", "\r")
            .replace("\\t", "\t")

        // For contentId "shop=title", an empty projectName becomes "shop"; an id without '=' is
        // used whole.
        val projectName = content.projectName.ifEmpty {
            contentId.split("=").firstOrNull() ?: ""
        }

        val updateAt = if (content.updateAt < minUpdateAt) minUpdateAt else content.updateAt

        return ParrotContentStringsEntity(
            composeId = contentId,
            projectName = projectName,
            language = content.language,
            state = content.state,
            updateUnix = updateAt,
            content = decodedContent,
            id = 0L
        )
    }
}
