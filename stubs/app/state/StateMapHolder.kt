// Stands in for Compose runtime-saveable's private SaveableStateHolderImpl (the saved states by key), as
// app.guide3.AppSingletonFactory kind 26 makes a new one.
package app.state

class StateMapHolder(val savedStates: MutableMap<Any, Map<String, List<Any?>>>)
