// Stand-in for a Firebase Messaging internal task body whose result a TaskCompletionSource receives (i = call).
package com.google.firebase.messaging

fun interface n_2 {
    fun i(): Any?
}
