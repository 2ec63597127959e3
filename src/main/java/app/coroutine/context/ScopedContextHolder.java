package app.coroutine.context;

/**
 * Marker interface that declares nothing beyond what Job already has.
 */
public interface ScopedContextHolder extends Job {
}
