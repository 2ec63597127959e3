package app.workout2

/**
 * One line of a workout's introduction as ContentRenderer kind 2 parses it from the description JSON: its type (1 title,
 * 2 and 4 icon rows, 3, 5 and 6 indented captions) and its text.
 */
data class IntroductionItem(val type: Int, val text: String)
