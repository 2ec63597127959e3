// Library name: J6.i_2 is the Facebook SDK's argument checks (com.facebook.internal.Validate) as
// compiled code reaches them: h = notNullOrEmpty.
package J6

import com.facebook.internal.Validate

object i_2 {
    fun h(arg: String?, name: String) = Validate.notNullOrEmpty(arg, name)
}
