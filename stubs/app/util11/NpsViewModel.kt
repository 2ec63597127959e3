// Stands in for the Facebook SDK's CloudBridgeCredentials (internal to AppEventsConversionsAPITransformerWebRequests), merged into
// app.util11.CapiTransformer under the name NpsViewModel: the Conversions API gateway's dataset id, URL and access key.
package app.util11

internal class NpsViewModel(val datasetID: String, val cloudBridgeURL: String, val accessKey: String)
