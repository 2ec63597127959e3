// Library name: Guava's Strings (lenientFormat: each %s takes the next argument, extra arguments go in brackets).
package strings

typealias Formatting = com.google.common.base.Strings
