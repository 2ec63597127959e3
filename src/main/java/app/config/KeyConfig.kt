package app.config

/** The sync manager's name for the SDK's config request component (its MessagingHandler's fetcher). */
typealias KeyConfig = fetch.ConfigFetcher
