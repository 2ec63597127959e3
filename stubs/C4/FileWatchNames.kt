// Stands in for DataStore's file watch listener in compiled form (kind 1): a change to the watched file's name in its
// directory sends one signal to the producer.
package C4

import kotlinx.coroutines.channels.ProducerScope
import java.io.File

class a_2(private val kind: Int, private val file: File, private val producer: ProducerScope<Unit>) : (String?) -> Unit {
    override fun invoke(changed: String?) {
        if (changed == file.name) {
            producer.trySend(Unit)
        }
    }
}
