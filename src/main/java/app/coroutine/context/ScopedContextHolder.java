/*
 * Names a coroutine Job type and declares no members beyond those of Job.
 */
package app.coroutine.context;

import kotlinx.coroutines.Job;
public interface ScopedContextHolder extends Job {
}
