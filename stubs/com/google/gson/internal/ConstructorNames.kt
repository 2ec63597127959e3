// Stand-ins for Gson's ConstructorConstructor internals as app.holder.ResourceHolder.getConstructor (a copy of it)
// calls them: b_2(0, type) makes an EnumSet of the type's element enum, b_2(1, type) an EnumMap keyed by it;
// f_2.h = $Gson$Types.getRawType, f_2.f(filters) the first reflection-access filter (null when none).
package com.google.gson.internal

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.EnumSet

class b_2(private val kind: Int, private val type: Type) : ObjectConstructor<Any> {
    override fun construct(): Any {
        val argument = (type as? ParameterizedType)?.actualTypeArguments?.getOrNull(0)
        val element = argument as? Class<*> ?: throw com.google.gson.JsonIOException("Invalid EnumSet/EnumMap type: $type")
        return when (kind) {
            0 -> EnumSet::class.java.getMethod("noneOf", Class::class.java).invoke(null, element)!!
            else -> EnumMap::class.java.getConstructor(Class::class.java).newInstance(element)
        }
    }
}

object f_2 {
    @JvmStatic fun h(type: Type): Class<*> = `$Gson$Types`.getRawType(type)
    @JvmStatic fun f(filters: List<*>): Any? = filters.firstOrNull()
}
