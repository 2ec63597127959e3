package base

/** Marks the SDK's service types: the startup runner keeps the service bindings whose key is one. */
interface Service
