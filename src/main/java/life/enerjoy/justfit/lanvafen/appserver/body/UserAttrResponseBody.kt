package life.enerjoy.justfit.lanvafen.appserver.body

import serialization.JsonName

/**
 * One attribute as a field and value string pair; either may be null.
 */
data class UserAttrResponseBody(

    @JsonName("field")
    var field: String? = null,

    @JsonName("value")
    var value: String? = null

)
