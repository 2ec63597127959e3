package app.screens

import app.holder.ResourceHolder

// MultiLambda kind 10 (the post-workout feedback question's save) reads the open feedback session: the decision
// WorkoutActivity keeps on the shared ReviewViewModel (feedbackSession, a ResourceHolder of kind 12 over the context).

/** The session is closed once it is finished (the question or solution page's close sets it). */
val ResourceHolder.closed: Boolean get() = flag

/** The workout's feedback context the decision was built over. */
val ResourceHolder.context: Any? get() = first
