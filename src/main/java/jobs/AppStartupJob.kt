package jobs

/**
 * The application's start-up job, launched in its scope on the main thread (`AppStartupJob(this, null, 13)`): the
 * merged coroutine ai.plan.CoroutineTask, whose task 13 requests the application's user rights.
 */
internal typealias AppStartupJob = ai.plan.CoroutineTask
