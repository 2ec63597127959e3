// Library name: the Facebook SDK's com.facebook.appevents.AppEvent (name, isImplicit, JSON form) under the
// name app.ui2.AppEvent that the app-events code imports.
package app.ui2

typealias AppEvent = com.facebook.appevents.AppEvent
