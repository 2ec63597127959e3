/*
 * Provides two coroutine context keys. They are separate instances, so a key lookup never treats
 * one as the other.
 */
package app.coroutine.context;

public final class DefaultContextElement implements kotlin.coroutines.CoroutineContext.Key {

    public static final DefaultContextElement DefaultInstance = new DefaultContextElement();

    public static final DefaultContextElement AlternateInstance = new DefaultContextElement();
}
