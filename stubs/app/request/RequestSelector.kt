// Library name: the Facebook SDK's GraphRequest.Callback under app.request.
package app.request

typealias RequestSelector = com.facebook.GraphRequest.Callback
