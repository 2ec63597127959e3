package workout2

/** How the countdown before an exercise is drawn: Enlarged uses the bigger text. */
enum class CountdownStyle {
    Default,
    Enlarged,
}
