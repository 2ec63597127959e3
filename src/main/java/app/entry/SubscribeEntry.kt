package app.entry

/** The subscribe page a purchase comes from, as the subscribe events report it (app.placement.InAppPlacement's page types). */
typealias SubscribeEntry = app.placement.InAppPlacement
