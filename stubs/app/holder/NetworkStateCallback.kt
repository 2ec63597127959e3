// Library name: ConnectivityManager.NetworkCallback (Glide's connectivity monitor registers one).
package app.holder

typealias NetworkStateCallback = android.net.ConnectivityManager.NetworkCallback
