package content

import contract.JsonStrategy

/** The app's content strategies, one per kind (0, 1). */
class ContentStrategies(val kind: Int) : JsonStrategy
