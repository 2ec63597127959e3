package scroll

/**
 * What layout.DispatchFunction1's (Int, ScrollHost) constructor is built for; it keeps nothing of
 * it (that constructor always gives kind 20). Nothing else names the type.
 */
interface ScrollHost
