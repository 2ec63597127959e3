/*
 * Holds the AI switches read from the JSON keys ai_enabled_paths and ai_master_switch.
 */
package ai.plan

import com.google.gson.annotations.SerializedName

/**
 * AI算法配置数据类
 */
data class WSAIAlgorithm(
    @SerializedName("ai_enabled_paths")
    val aiEnabledPaths: Map<String, Boolean>? = null,
    @SerializedName("ai_master_switch")
    val aiMasterSwitch: Map<String, Boolean>? = null
) {
    /**
     * AI 总开关中 if_open 是否为 true
     */
    fun isIfOpen(): Boolean {
        // A missing map, a missing key or a null value all give false.
        return aiMasterSwitch?.get("if_open") == true
    }
    
    /**
     * 根据路径判断是否启用AI
     */
    fun isPathEnabled(path: String): Boolean {
        return aiEnabledPaths?.get(path) == true
    }
}
