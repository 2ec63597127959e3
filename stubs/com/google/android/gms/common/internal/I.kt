// Library names: Play services' Preconditions.checkNotNull (com.google.android.gms.common.internal) under its short name I.g.
package com.google.android.gms.common.internal

object I {
    @JvmStatic fun <T> g(reference: T?): T = Preconditions.checkNotNull(reference)
}
