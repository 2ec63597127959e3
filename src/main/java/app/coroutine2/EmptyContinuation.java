/*
 * Coroutine-context key shared through the static Instance singleton field.
 */
package app.coroutine2;

public final class EmptyContinuation implements kotlin.coroutines.CoroutineContext.Key {
    public static final EmptyContinuation Instance = new EmptyContinuation();
}
