package changes

import app.notify.ChangeNotifier
import base.WorkoutTemplateRepository
import java.util.concurrent.Callable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits [callable]'s value when collected and again after each change of one of [keys] in the
 * repository's notifier; the observer is removed when collection ends.
 */
fun <T> observeChanges(repository: WorkoutTemplateRepository, keys: Array<String>, callable: Callable<T>): Flow<T> = flow {
    val signals = Channel<Unit>(Channel.CONFLATED)
    val observer = ChangeNotifier.Observer(keys.toSet()) { signals.trySend(Unit) }
    signals.trySend(Unit)
    repository.notifier.addObserver(observer)
    try {
        for (signal in signals) {
            emit(callable.call())
        }
    } finally {
        repository.notifier.removeObserver(observer)
    }
}
