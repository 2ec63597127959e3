// Library name: the Facebook SDK's LoggingBehavior under the name that app.util11.CapiTransformer (the SDK's
// Conversions API transformer, merged into the app) imports.
package core

typealias DeepLinkIdentity = com.facebook.LoggingBehavior
