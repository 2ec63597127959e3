/*
 * Plain value holding a content string with its compose id, project, language, state and update
 * time.
 */
package life.enerjoy.parrot.db

data class ParrotContentStringsEntity(
    val id: Long = 0L,

    val composeId: String = "",

    val projectName: String = "",

    val language: String = "",

    val state: Int = 0,

    val updateUnix: Long = -1L,

    val content: String = ""
)
