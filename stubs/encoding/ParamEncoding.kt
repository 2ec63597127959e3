package encoding

// Library name: the plain lock object (kotlin.Any) that the user data store keeps.
typealias ParamEncoding = Any
