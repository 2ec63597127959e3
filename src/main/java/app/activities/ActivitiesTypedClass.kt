package app.activities

import json.JsonName

/**
 * One named group of sports; typeName labels the group and sport holds its entries.
 */
data class ActivitiesTypedClass(
    @JsonName("sport")
    var sport: List<ActivitiesCustomInfo>,
    @JsonName("typeName")
    var typeName: String
)
