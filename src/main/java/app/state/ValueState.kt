package app.state

/** A page's data state: Init until its first list is built, Normal once it is (the plan pages' uiState). */
enum class ValueState {
    Init,
    Normal,
}
