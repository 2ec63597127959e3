// Library name: a provider whose get() gives the value (Firebase components' com.google.firebase.inject.Provider).
package S5

typealias g_2 = com.google.firebase.inject.Provider<Any>
