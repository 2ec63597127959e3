package nav

/** The screen that a route button belongs to (the guide's view model hands itself in). */
interface RouteOptions
