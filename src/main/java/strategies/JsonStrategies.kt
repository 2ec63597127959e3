package strategies

import contract.JsonStrategy

/** The app's JSON strategies, one per kind (0, 1, 2). */
class JsonStrategies(val kind: Int) : JsonStrategy
