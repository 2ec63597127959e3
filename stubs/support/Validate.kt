// Library name: the Facebook SDK's argument checks (com.facebook.internal.Validate).
package support

typealias Validate = com.facebook.internal.Validate
