package component

/** The app's component graph that ServiceLocator.appComponent keeps once one is built (none yet). */
interface AppComponent
