// Stand-ins for Facebook's on-device model internals that app.callbacks.ResourceLoadCallback (its model loader, merged
// into the app) reaches: RuleSpec for ModelManager.TaskHandler (a use case's name prefix, version name and rule-file
// URL; the loaded model, rule file and the run after both are ready), Vocabulary for ml.Model (the model's weights by
// name, which the served class takes only through its private constructor; weightNames is the served class's table
// renaming the file's weight names).
package ml

import E6.Tensor
import java.io.File

class RuleSpec(val prefix: String, val name: String, val url: String?) {
    var model: Vocabulary? = null
    var ruleFile: File? = null
    var onPostExecute: Runnable? = null
}

class Vocabulary(val weights: Map<String, Tensor>) {
    operator fun get(name: String): Tensor? = weights[name]

    companion object {
        @JvmField
        val weightNames: Map<String, String> = mapOf(
            "embedding.weight" to "embed.weight",
            "dense1.weight" to "fc1.weight",
            "dense2.weight" to "fc2.weight",
            "dense3.weight" to "fc3.weight",
            "dense1.bias" to "fc1.bias",
            "dense2.bias" to "fc2.bias",
            "dense3.bias" to "fc3.bias",
        )
    }
}
