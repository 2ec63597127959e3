package email

/**
 * The action at the right of a sign-in or sign-up page's top bar (its "rightType" argument, by
 * name): none, close, or skip the sign-in. Pages read an unknown or missing name as None.
 */
enum class SheetSpec {
    None,
    Close,
    Skip,
}
