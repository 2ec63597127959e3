package layout

/**
 * A singleton lambda of the web page (WorkoutComposables' WebPage, kind 16): the WebView's onDispose, which has nothing to do
 * when the view goes (the default of a WebView composable's onDispose).
 */
class IndexedLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? = Unit
}
