/*
 * Empty class with only the implicit no-argument constructor.
 */
package util.synthetic

class DefaultConstructorHolder
