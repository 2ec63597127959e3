// Library name: Gson's TypeToken under its short name; a_2(Class) is TypeToken.get and b its type.
package pa

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

typealias a_2<T> = TypeToken<T>

fun <T> a_2(type: Class<T>): TypeToken<T> = TypeToken.get(type)

val TypeToken<*>.b: Type get() = type
