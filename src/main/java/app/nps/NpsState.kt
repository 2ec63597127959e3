package app.nps

/** The NPS survey's view model under the name that the NPS screens' lambdas and the tag toggle cast to. */
typealias NpsState = NpsViewModel
