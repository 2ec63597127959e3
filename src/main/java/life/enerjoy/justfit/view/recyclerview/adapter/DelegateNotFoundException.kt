/*
 * Unchecked exception that carries only a message and no cause.
 */
package life.enerjoy.justfit.view.recyclerview.adapter

class DelegateNotFoundException(message: String) : RuntimeException(message)
