package app.activities

import json.JsonName

/**
 * Top-level wrapper; "date" holds the list of sport groups, each with its own typeName.
 */
data class ActivitiesCustomData(
    @JsonName("date")
    val date: List<ActivitiesTypedClass>
)
