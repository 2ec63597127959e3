package ai.plan

/** AI 计划开关/算法配置 */
data class AIPlanConfig(
    val aiAlgorithm: WSAIAlgorithm,
    val fallbackMap: Map<*, *>
)
