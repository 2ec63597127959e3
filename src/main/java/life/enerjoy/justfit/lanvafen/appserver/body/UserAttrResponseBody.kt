/*
 * Holds one user attribute as a field name and a value, both nullable strings.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import com.google.gson.annotations.SerializedName

data class UserAttrResponseBody(

    @SerializedName("field")
    var field: String? = null,

    @SerializedName("value")
    var value: String? = null

)
