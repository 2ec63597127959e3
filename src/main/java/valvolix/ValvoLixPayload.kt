package valvolix

/**
 * Filled by checkValvoLix2: msg holds the full JSON, msg5 a shorter JSON.
 */
data class ValvoLixPayload(
    val msg: String,
    val msg2: String,
    val msg3: String,
    val msg4: String,
    val msg5: String
)
