package app.scroll

/** The interaction-state holder (its interactions' source and their bits) under the name UiEffectCoroutine's last kind reads. */
typealias ScrollState = state.ActivityState
