/*
 * Works out whether the Trustpilot prompt is available and with which settings. resolve first
 * waits for initialization, then reads three keys through readValue. The chain and entry mode fall
 * back to the companion defaults when they are absent or match no entry. A missing or unparsable
 * config string ends in an UnavailablePrompt that names the reason. Cancellation is rethrown, and
 * any other exception yields ReadError.
 */
package app.coroutine.state

import app.billing.SharedUtils
import app.coroutine.ComposeSlotBlock
import app.startup.AwaitInitialization
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.CancellationException

class TrustpilotPromptResolver {
    private val waitForInitialization = AwaitInitialization(1, null)
    private val readString = ComposeSlotBlock(20)

    suspend fun resolve(): PromptResult {
        try {
            // If initialization reports false, nothing is read and the result is
            // ClientApUnavailable.
            if (!waitForInitialization()) {
                return UnavailablePrompt(PromptFailure.ClientApUnavailable)
            }
            val chainName = readValue("trustpilot_prompt_chain")
            // An unmatched value is treated the same as an absent one, so it gets the default.
            val chain = chainName?.let { name ->
                PromptChain.entries.firstOrNull { it.key == name }
            } ?: defaultChain
            val entryName = readValue("trustpilot_prompt_entry_mode")
            val entryMode = entryName?.let { name ->
                PromptEntryMode.entries.firstOrNull { it.key == name }
            } ?: defaultEntryMode
            val configName = readValue("trustpilot_prompt_config")
                ?: return UnavailablePrompt(PromptFailure.MissingPromptConfig)
            val prompt = SharedUtils.parseConfig(configName)
                ?: return UnavailablePrompt(PromptFailure.InvalidPromptConfig)
            return AvailablePrompt(TrustpilotResolvedConfig(chain, entryMode, prompt))
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of turning into a
            // ReadError result.
            throw e
        } catch (e: Exception) {
        }
        return UnavailablePrompt(PromptFailure.ReadError)
    }

    // Reads the key with two different fallbacks; only a value that matches both counts as present.
    fun readValue(key: String): String? {
        // If readString returns something that is not a String, the cast throws, and resolve
        // reports this as ReadError.
        val first = readString("issue-a2489elit", key, "\u0001jf_trustpilot_missing_value_a") as String?
        val second = readString("issue-a2489elit", key, "\u0001jf_trustpilot_missing_value_b") as String?
        return if (first == second) first else null
    }

    /**
     * These defaults are used by resolve when the chain or entry mode is absent or unrecognized.
     */
    companion object {
        val defaultChain = PromptChain.AChain
        val defaultEntryMode = PromptEntryMode.DirectReview
        val knownKeys: List<String> = listOf("OSHJKQ", "QKSGAL")
        // k was GsonBuilder's date style field (3 = DateFormat.SHORT), set through its public setter.
        val gson: Gson = GsonBuilder().apply { setDateFormat(3) }.create()
    }
}
