package app.fragment

/**
 * What a PageOperation does with its page's fragment (PageFragmentController): Show adds it, or shows
 * the one already under its tag; Hide hides it; Remove removes it
 * (the next Show adds a new one).
 */
enum class ViewEventType {
    Show,
    Hide,
    Remove,
}
