package fetch

/** The fetch snapshot that MessagingHandler hands TaskRunnable kind 0 (its action queue and session state). */
typealias FetchResult = dispatch.FeedbackAnalytics
