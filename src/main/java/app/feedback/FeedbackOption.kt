package app.feedback

/** One answer of a feedback question (app.guide.ComposeLambda kind 9 draws it with SelectFeedbackOption): its words and whether it is chosen. */
class FeedbackOption(@JvmField val text: String, @JvmField val selected: Boolean = false)
