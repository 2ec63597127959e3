// Library names: the Facebook SDK's codeless event binding classes (com.facebook.appevents.codeless.internal) under app.eventmapping.
package app.eventmapping

typealias EventMapping = com.facebook.appevents.codeless.internal.EventBinding
typealias EventMethod = com.facebook.appevents.codeless.internal.EventBinding.MappingMethod
typealias EventType = com.facebook.appevents.codeless.internal.EventBinding.ActionType
typealias PathNode = com.facebook.appevents.codeless.internal.PathComponent
typealias ParameterMatch = com.facebook.appevents.codeless.internal.ParameterComponent
