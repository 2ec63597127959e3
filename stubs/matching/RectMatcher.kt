// Stand-in for the library rectangle test that app.compose.ComposeLambda kind 4 merges (mode 21: overlap; else: centre inside).
package matching

class RectMatcher(val mode: Int)
