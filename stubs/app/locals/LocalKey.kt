// Stand-in for a library's request key that app.ui2.ComposeUtils' abstract matchRequest/buildResponse take (the library is not named by the code; no member is touched).
package app.locals

open class LocalKey
