// Library names: Play services' Preconditions.checkNotNull and checkArgument (com.google.android.gms.common.internal) under their
// short names I.g and I.a.
package com.google.android.gms.common.internal

object I {
    @JvmStatic fun <T> g(reference: T?): T = Preconditions.checkNotNull(reference)
    @JvmStatic fun a(message: String, expression: Boolean) = Preconditions.checkArgument(expression, message)
}
