// Library name: the value a Firebase component provider answers (any object).
package installations

typealias Payload = Any
