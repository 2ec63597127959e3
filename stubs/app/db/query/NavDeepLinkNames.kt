// Stands in for Navigation's internal NavDeepLink.argumentsNames (app.db.query.NegatedKeyPresence, a copy of its
// missing-argument check, reads it as c()): the {name} placeholders of the link's URI pattern, in order.
package app.db.query

import androidx.navigation.NavDeepLink

fun NavDeepLink.c(): List<String> =
    Regex("\\{(.+?)\\}").findAll(uriPattern ?: "").map { it.groupValues[1] }.toList()
