package ai.plan

import com.google.gson.reflect.TypeToken

/** Gson 反序列化用的 TypeToken 子类 */
internal class AiPlanMapTypeTokenSecond : TypeToken<Map<String, Any?>>()
