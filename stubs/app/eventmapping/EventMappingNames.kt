// Library names: the Facebook SDK's codeless event binding classes (com.facebook.appevents.codeless.internal) under app.eventmapping.
package app.eventmapping

typealias PathNode = com.facebook.appevents.codeless.internal.PathComponent
