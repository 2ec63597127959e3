package app.coroutine.state

/** The prompt's screen chain, chosen by its remote-config [key]: the A screens or the B (gate) screens. */
enum class PromptChain(val key: String) {
    AChain("a_chain"),
    Gate("gate");

    val id: String get() = key
}
