package app.util7

/** androidx.core's ContextCompat under the package StepCollector kinds 8/9 import it from (getColor). */
typealias ContextCompat = androidx.core.content.ContextCompat
