/*
 * Abstract base for TypeDescriptor implementations that supplies no methods itself.
 */
package app.descriptor;

public abstract class TypeBase implements TypeDescriptor {
}
