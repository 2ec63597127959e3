package ai.plan

/** AI 计划开关/算法配置 */
internal data class AIPlanConfig(
    val aiAlgorithm: WSAIAlgorithm,
    val fallbackMap: Map<*, *>
)
