// Library name: Firebase components' inject Provider<T>.
package inject

typealias ProvidedValue<T> = com.google.firebase.inject.Provider<T>
