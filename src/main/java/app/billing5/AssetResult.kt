package app.billing5

/** The outcome of a query of the user's assets on the app server. */
abstract class AssetResult
