// Library name: the property that a delegate's getValue/setValue receives (app.preference.FloatPreference).
package util.synthetic

typealias ConfigProperty = kotlin.reflect.KProperty<*>
