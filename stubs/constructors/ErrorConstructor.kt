// Stand-in for Gson ConstructorConstructor's private failing constructors (R8 merged them as kinds 1 and 2): an ObjectConstructor that throws JsonIOException with the message it was made with.
package constructors

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

class ErrorConstructor(private val message: String, val kind: Int) : ObjectConstructor<Any> {
    override fun construct(): Any = throw JsonIOException(message)
}
