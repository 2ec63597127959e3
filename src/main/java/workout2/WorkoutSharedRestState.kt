/*
 * Rest state for a session: content strings keyed by index, an optional active key, and the
 * completed keys.
 */
package workout2

import java.io.Serializable

data class WorkoutSharedRestState(
    val sessionId: String,
    val config: WorkoutExperienceConfig,
    val selector: WorkoutRestSelectorState?,
    val contentByIndex: Map<Int, String>,
    val activeKey: String?,
    val completedKeys: Set<String>,
    val episodeId: String?
) : Serializable
